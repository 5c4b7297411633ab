/*
 * Wraps the user object returned by email registration and by the profile read, update and picture
 * calls.
 */
package com.dranolio.gym.network.services.user.dranolio;

import com.dranolio.gym.user.DranolioUserObject;

public class UserProfileResponse {
    public DranolioUserObject user;
}
