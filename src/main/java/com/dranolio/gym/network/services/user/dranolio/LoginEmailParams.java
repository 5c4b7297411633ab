/*
 * Login request body: create puts the email and password into a map held in the login field, and
 * getLoginMap returns that map.
 */
package com.dranolio.gym.network.services.user.dranolio;

import java.util.HashMap;
import java.util.Map;

public class LoginEmailParams {
    protected Map<String,String> login;

    /**
     * userName is stored under the key "email"; an instance made with the plain constructor has a
     * null login until create fills it.
     */
    public static LoginEmailParams create(String userName, String password){
        LoginEmailParams lp = new LoginEmailParams();
        Map<String,String> spec = new HashMap<>();
        spec.put("email",userName);
        spec.put("password",password);
        lp.login = spec;
        return lp;
    }

    public Map<String, String> getLoginMap(){
        return login;
    }

}
