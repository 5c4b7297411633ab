/*
 * Converts a RoundDetails into a Gson JSON object that always has a "time" entry and has a
 * "weight" entry only when a weight is set; a null RoundDetails gives null instead of an object.
 */
package com.dranolio.gym.network;

import com.dranolio.gym.fragments.save.RoundDetails;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

class RoundDetailsSerializer implements JsonSerializer<RoundDetails> {

    @Override
    public JsonElement serialize(RoundDetails roundDetails, Type typeOfSrc, JsonSerializationContext context) {
        if (roundDetails == null) {
            return null;
        }

        JsonObject result = new JsonObject();
        result.add("time", new JsonPrimitive(roundDetails.time()));

        // A null weight leaves the key out of the object entirely rather than writing a JSON null.
        if (roundDetails.weight() != null) {
            result.add("weight", new JsonPrimitive(roundDetails.weight()));
        }

        return result;
    }
}
