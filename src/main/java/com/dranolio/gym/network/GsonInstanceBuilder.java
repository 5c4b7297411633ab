/*
 * Builds the Gson setup shared by the app's JSON handling: snake_case field names, maps with
 * complex keys written as key/value arrays, the RoundDetailsSerializer adapter for RoundDetails,
 * and ISO 8601 dates. getConfiguredGsonBuilder returns a fresh builder each call so callers can
 * add settings. getDefaultGsonInstance creates one Gson from it on first use and returns that same
 * object afterwards.
 */
package com.dranolio.gym.network;

import com.dranolio.gym.fragments.save.RoundDetails;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.bind.util.ISO8601Utils;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Date;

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
        // A field named workoutId is read and written as workout_id.
        gsonBuilder.setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        gsonBuilder.registerTypeAdapter(RoundDetails.class, new RoundDetailsSerializer());
        // Dates are exchanged as yyyy-MM-dd'T'HH:mm:ss.SSS'Z', in UTC as the Z says, whatever the
        // device's time zone.
        gsonBuilder.registerTypeAdapter(Date.class, new TypeAdapter<Date>() {
            @Override
            public void write(JsonWriter out, Date date) throws IOException {
                out.value(ISO8601Utils.format(date, true));
            }

            @Override
            public Date read(JsonReader in) throws IOException {
                // Because of the nullSafe wrapper, JSON null becomes a null Date before this
                // method is reached, so nextString() only sees real values.
                String date = in.nextString();
                try {
                    return ISO8601Utils.parse(date, new ParsePosition(0));
                } catch (ParseException e) {
                    // A string that is not a valid date fails the whole parse with a
                    // JsonSyntaxException carrying the offending text.
                    throw new JsonSyntaxException(date, e);
                }
            }
        }.nullSafe());

        return gsonBuilder;
    }

    public static Gson getDefaultGsonInstance() {
        if (gsonInstance == null) {
            gsonInstance = getConfiguredGsonBuilder().create();
        }
        return gsonInstance;
    }
}
