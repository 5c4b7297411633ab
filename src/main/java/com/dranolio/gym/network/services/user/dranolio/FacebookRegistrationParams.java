package com.dranolio.gym.network.services.user.dranolio;

import java.util.HashMap;
import java.util.Map;

public class FacebookRegistrationParams {

    /**
     * This map is the body's only field. A null token or locale is stored as is.
     */
    Map<String, Object> facebookUser = new HashMap<>();

    /**
     * Terms acceptance is always sent as true.
     *
     * @param accessToken accessToken from FB user
     * @param locale
     */
    public FacebookRegistrationParams(String accessToken, String locale) {
        facebookUser.put("access_token", accessToken);
        // These source values are fixed for every request.
        facebookUser.put("application_source", "gym");
        facebookUser.put("platform_source", "android");
        facebookUser.put("locale", locale);
        facebookUser.put("terms_acceptance", true);
    }
}
