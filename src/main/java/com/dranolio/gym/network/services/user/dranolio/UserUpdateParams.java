/*
 * Collects the user attributes for a profile update in one map, keyed by the string constants
 * below. Callers fill the map through the setters, then read it back through the has and get
 * methods. The typed setters and the gender and measurement-system helpers all write into that
 * same map, so a later call with the same key replaces the earlier value. The getters cast what
 * they read, so each key must be written with the type its getter expects.
 */
package com.dranolio.gym.network.services.user.dranolio;

import com.dranolio.gym.network.services.user.Gender;
import com.dranolio.gym.user.MeasurementSystem;

import java.util.HashMap;
import java.util.Map;

public class UserUpdateParams {
    public static final String FIRST_NAME = "first_name";
    public static final String LAST_NAME = "last_name";
    public static final String EMAIL_ADDRESS = "email";
    public static final String LOCALE = "locale";
    public static final String PERSONALIZED_MARKETING = "personalized_marketing_consent";

    public static final String WEIGHT_UNIT = "weight_unit";
    public static final String WEIGHT_UNIT_LBS = "lbs";    // pounds
    public static final String WEIGHT_UNIT_KG = "kg";

    public static final String WEIGHT = "weight";
    protected static final String GENDER = "gender";

    public static final String HEIGHT = "height";
    public static final String HEIGHT_UNIT = "height_unit";
    public static final String HEIGHT_UNIT_IN = "in";   // inch
    public static final String HEIGHT_UNIT_CM = "cm";

    public static final String EMAILS_ALLOWED = "emails_allowed";

    /**
     * Holds only the keys that were set; an empty map means there is nothing to update, which
     * hasEntries reports as false.
     */
    protected Map<String, Object> user;

    public UserUpdateParams() {
        user = new HashMap<>();
    }

    public void setUpdateAttribute(String attribute, boolean value) {
        user.put(attribute, value);
    }

    public void setUpdateAttribute(String attribute, String value) {
        user.put(attribute, value);
    }

    public void setUpdateAttribute(String attribute, int value) {
        user.put(attribute, value);
    }

    /**
     * Any value other than FEMALE, null included, is stored as "m". getUpdatedGender maps anything
     * but "f" back to MALE, so FEMALE and MALE both round-trip.
     */
    public void updateGender(Gender gender) {
        String selected;

        if (gender == Gender.FEMALE) {
            selected = "f";
        } else {
            selected = "m";
        }

        user.put(GENDER, selected);
    }

    /**
     * system must not be null, because its backendValue is read directly.
     */
    public void updateMeasurementSystem(MeasurementSystem system) {
        user.put("measurement_system", system.backendValue);
    }

    public boolean hasEntries() {
        return !user.isEmpty();
    }

    public boolean hasUpdateGender() {
        return user.containsKey(GENDER);
    }

    public boolean hasUpdateWeight() {
        return user.containsKey(WEIGHT);
    }

    public Gender getUpdatedGender() {
        return "f".equals(user.get(GENDER)) ? Gender.FEMALE : Gender.MALE;
    }

    public String getWeightUnit() {
        return user.containsKey(WEIGHT_UNIT) ? (String) user.get(WEIGHT_UNIT) : null;
    }

    /**
     * Returns 0 when no weight was set; a weight stored through the String or boolean overload
     * fails the int cast.
     */
    public int getWeight() {
        return user.containsKey(WEIGHT) ? (int) user.get(WEIGHT) : 0;
    }

    /**
     * Same rule as getWeight: 0 when absent, and the value must have been stored through the int
     * overload.
     */
    public int getHeight() {
        return user.containsKey(HEIGHT) ? (int) user.get(HEIGHT) : 0;
    }

    public void setPersonalizedMarketing(boolean selected) {
        setUpdateAttribute(PERSONALIZED_MARKETING, selected);
    }
}
