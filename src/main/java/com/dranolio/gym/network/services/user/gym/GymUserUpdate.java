/*
 * Builds a profile update as a map of field keys to values, which updateUser sends as its request
 * body. Levels are written under their enum's key, gender as "male" or "female", and weight as a
 * Float that getWeight reads back.
 */
package com.dranolio.gym.network.services.user.gym;

import com.dranolio.gym.network.services.user.Gender;

import java.util.HashMap;

public class GymUserUpdate extends HashMap<String, Object> {


    public enum Field {
        CONDITIONING_LEVEL("conditioning_level"),
        STRENGTH_LEVEL("strength_level"),
        BARBELL_LEVEL("barbell_level");
        public final String jsonKey;

        Field(String key) {
            jsonKey = key;
        }
    }

    public void putLevel(Field field, int value) {
        this.put(field.jsonKey, value);
    }


    /**
     * Any value other than MALE, null included, is stored as "female".
     */
    public void setGender(Gender selectedGender) {
        if (selectedGender == Gender.MALE) {
            this.put("gender", "male");
        } else {
            this.put("gender", "female");
        }
    }

    public void setWeight(float weight) {
        this.put("weight", weight);
    }

    /**
     * Returns null when no weight was set.
     */
    public Float getWeight() {
        return (Float) this.get("weight");
    }
}
