/*
 * Body for resending the sign-up confirmation: a single-entry map with the address under the key
 * "email".
 */
package com.dranolio.gym.network.services.user.dranolio;

import java.util.HashMap;
import java.util.Map;

public class ResendConfirmationParams {
    protected Map<String,String> resendConfirmation = new HashMap<>();

    public ResendConfirmationParams(String email){
        resendConfirmation.put("email",email);
    }

}
