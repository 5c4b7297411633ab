package com.dranolio.gym.di;

import android.content.Context;

import com.dranolio.gym.R;

public class EnvironmentConfigModule {

    /**
     * Always reads the production resources. The gym server fills gymBaseUrl and the API server
     * fills dranolioBaseUrl.
     */
    EndpointConfig provideEndpoint(Context context) {

        String gymBackendServer = context.getResources().getString(R.string.production_gym_backend_server);
        String apiServer = context.getResources().getString(R.string.production_api_server);
        String envName = context.getResources().getString(R.string.production_env_name);
        String facebookAppId = context.getResources().getString(R.string.production_facebook_app_id);

        return EndpointConfig.create(envName, gymBackendServer, apiServer, facebookAppId);
    }
}
