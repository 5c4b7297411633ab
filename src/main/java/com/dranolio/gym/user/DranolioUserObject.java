/*
 * Mutable user profile with public fields. It also acts as an avatar source: it reports no active
 * coach and no featured athlete, derives the gender flag and image URL from its fields, and merges
 * in partial updates.
 */
package com.dranolio.gym.user;

import com.dranolio.gym.network.services.user.Gender;
import com.dranolio.view.UserAvatarView;

import java.util.Map;

public class DranolioUserObject implements UserAvatarView.Avatar {

    public int id;

    public String email;

    public String firstName;

    public String lastName;

    public Boolean emailsAllowed;

    public String locale;

    public Gender gender;

    public Map<String, String> profilePictures;

    public Integer height;

    public String heightUnit;

    public Integer weight;

    public String weightUnit;

    public MeasurementSystem measurementSystem;

    /**
     * The only field with a non-default initial value, and it is never changed by
     * updateFromPartial.
     */
    public boolean personalizedMarketingConsent = true;

    @Override
    public boolean hasActiveCoach() {
        return false;
    }

    @Override
    public boolean isFeaturedAthlete() {
        return false;
    }

    @Override
    public boolean isMale() {
        // A null gender counts as not male.
        return gender != null && gender.equals(Gender.MALE);
    }

    @Override
    public String getImageUrl() {
        String url = null;
        if (profilePictures != null) {
            // Only the "large" entry is used. A missing map or a missing key both give null.
            url = profilePictures.get("large");
        }
        return url;
    }

    public String getCompleteName() {
        // String.format prints a null part as "null", so a first name with no last name gives
        // "<first> null".
        return String.format("%s %s", firstName, lastName);
    }

    /**
     * Copies each non-null field of user over this one, so null in the partial means "keep
     * current". The id and personalizedMarketingConsent are never copied because, as primitives,
     * they cannot signal absence. A null user throws a NullPointerException.
     */
    public void updateFromPartial(DranolioUserObject user) {
        if (user.emailsAllowed != null) {
            this.emailsAllowed = user.emailsAllowed;
        }
        if (user.email != null) {
            this.email = user.email;
        }
        if (user.firstName != null) {
            this.firstName = user.firstName;
        }
        if (user.gender != null) {
            this.gender = user.gender;
        }
        if (user.height != null) {
            this.height = user.height;
        }
        if (user.heightUnit != null) {
            this.heightUnit = user.heightUnit;
        }
        if (user.lastName != null) {
            this.lastName = user.lastName;
        }
        if (user.locale != null) {
            this.locale = user.locale;
        }
        if (user.measurementSystem != null) {
            this.measurementSystem = user.measurementSystem;
        }
        if (user.profilePictures != null) {
            this.profilePictures = user.profilePictures;
        }
        if (user.weight != null) {
            this.weight = user.weight;
        }
        if (user.weightUnit != null) {
            this.weightUnit = user.weightUnit;
        }

    }
}
