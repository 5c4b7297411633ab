package com.dranolio.gym.network;

import com.dranolio.gym.fragments.save.RoundDetails;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonInstanceBuilder {

    private static Gson gsonInstance;
    
    /**
     * Returns a configured GsonBuilder for the GymApp
     *
     * @return GsonBuilder
     */
    public static GsonBuilder getConfiguredGsonBuilder() {
        GsonBuilder gsonBuilder = new GsonBuilder();

        gsonBuilder.enableComplexMapKeySerialization();
        // Field names map to lower-case, underscore-separated JSON keys; for example, coachWeek
        // becomes coach_week.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        gsonBuilder.registerTypeAdapter(RoundDetails.class, new RoundDetailsSerializer());
        // The Z is a quoted literal in the pattern, so the pattern itself applies no zone
        // conversion.
        gsonBuilder.setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

        return gsonBuilder;
    }

    /**
     * Created on first use and reused afterwards, so all callers share one instance.
     */
    public static Gson getDefaultGsonInstance() {
        if (gsonInstance == null) {
            gsonInstance = getConfiguredGsonBuilder().create();
        }
        return gsonInstance;
    }
}
