/*
 * Body for the token refresh call, pairing the numeric user id with the refresh token.
 */
package com.dranolio.gym.network.services.user.dranolio;

public class RefreshParams {
    public int userId;
    public String refreshToken;

    public RefreshParams(int userId, String refreshToken){
        this.userId = userId;
        this.refreshToken = refreshToken;
    }
}
