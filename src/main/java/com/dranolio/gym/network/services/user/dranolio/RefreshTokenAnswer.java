/*
 * Result of the refresh call, holding only the new auth details.
 */
package com.dranolio.gym.network.services.user.dranolio;

public class RefreshTokenAnswer {
    public AuthDetails auth;
}
