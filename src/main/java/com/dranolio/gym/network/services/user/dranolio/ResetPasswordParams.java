/*
 * Body for a password reset request: a single-entry map with the address under the key "email".
 */
package com.dranolio.gym.network.services.user.dranolio;

import java.util.HashMap;
import java.util.Map;

public class ResetPasswordParams {
        protected Map<String,String> passwordReset = new HashMap<>();

        public ResetPasswordParams(String email){
                passwordReset.put("email",email);
        }

}
