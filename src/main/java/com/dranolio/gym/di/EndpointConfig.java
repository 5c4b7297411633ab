/*
 * Abstract value type for an environment name, two base URLs and a Facebook app id. create passes
 * gymServerBaseUrl to gymBaseUrl and dranolioServerBaseUrl to dranolioBaseUrl, and a null argument
 * is rejected.
 */
package com.dranolio.gym.di;

public abstract class EndpointConfig {
    public static EndpointConfig create(String envName, String gymServerBaseUrl, String dranolioServerBaseUrl,
        String facebookAppId) {
        return new AutoValue_EndpointConfig(envName, gymServerBaseUrl, dranolioServerBaseUrl, facebookAppId);
    }

    public abstract String envName();

    public abstract String gymBaseUrl();

    public abstract String dranolioBaseUrl();

    public abstract String facebookAppId();
}
