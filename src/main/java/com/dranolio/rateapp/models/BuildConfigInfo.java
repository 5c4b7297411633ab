/*
 * Abstract value type for the build details that MailFeedback.create writes into a feedback body,
 * exposed only through accessors.
 */
package com.dranolio.rateapp.models;

public abstract class BuildConfigInfo {

    public static BuildConfigInfo create(String version, String device, String osVersion) {
        return new AutoValue_BuildConfigInfo(version, device, osVersion);
    }

    public abstract String version();

    public abstract String device();

    public abstract String osVersion();

}
