/*
 * Result of login or Facebook registration: the auth tokens plus the user object.
 */
package com.dranolio.gym.network.services.user.dranolio;

import com.dranolio.gym.user.DranolioUserObject;

public class LoginResponse {
    public AuthDetails auth;
    public DranolioUserObject user;
}
