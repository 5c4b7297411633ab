package com.dranolio.gym.user;

import com.dranolio.gym.network.services.user.dranolio.AuthDetails;

/**
 * The tokens of the logged in user, stored as JSON by {@link UserObjectStore}.
 */
public class UserCredentials {

    private String authToken;
    private String refreshToken;
    /**
     * Absolute time in millis at which the auth token expires.
     */
    private long expiryTime;

    public UserCredentials() {
    }

    public UserCredentials(AuthDetails auth) {
        this.authToken = auth.idToken;
        this.refreshToken = auth.refreshToken;
        // expiresIn is in seconds from now
        this.expiryTime = auth.expiresIn * 1000L + System.currentTimeMillis();
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public long getExpiryTime() {
        return expiryTime;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }
}
