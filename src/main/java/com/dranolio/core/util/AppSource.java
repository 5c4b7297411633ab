/*
 * Enumerates app sources, each carrying a fixed lowercase string in apiValue.
 */
package com.dranolio.core.util;

public enum AppSource {
    BODYWEIGHT("bodyweight"),
    GYM("gym"),
    NUTRITION("nutrition"),
    RUNNING("running");

    public final String apiValue;

    AppSource(String value) {
        apiValue = value;
    }
}
