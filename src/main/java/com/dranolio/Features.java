/*
 * Holds compile-time feature switches; only the rate-app popup is defined.
 */
package com.dranolio;

/**
 * Feature toggles
 */
public final class Features {

    public static final boolean RATE_APP_POPUP = true;

    private Features() {
    }

}
