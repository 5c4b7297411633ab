/*
 * Token data from auth responses: the id token, the refresh token and the expiresIn value.
 */
package com.dranolio.gym.network.services.user.dranolio;

public class AuthDetails {
    public String idToken;
    public String refreshToken;
    public long expiresIn;
}
