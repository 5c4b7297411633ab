// Part of the stand-in for the app's two REST backends (which cannot be had): the data file
// catalog.json (workout catalog, static texts, start weights, subscription products).
package com.dranolio.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/** Read from the class path resource beside this class. */
final class Catalog {

    static final String[] TYPES = {
            "barbell_couplet", "barbell_workout", "machine_workout", "exercise_challenge", "warmup_cooldown"};

    private final JsonObject data;
    /** Every catalog item by its handle. */
    private final Map<String, JsonObject> byHandle = new LinkedHashMap<>();
    /** The training type (query value) of every handle. */
    private final Map<String, String> typeOfHandle = new LinkedHashMap<>();

    private Catalog(JsonObject data, String gymBaseUrl) {
        this.data = data;
        JsonObject workouts = data.getAsJsonObject("workouts");
        for (String type : TYPES) {
            for (JsonElement element : workouts.getAsJsonArray(type)) {
                JsonObject item = element.getAsJsonObject();
                String handle = item.get("handle").getAsString();
                item.addProperty("href", gymBaseUrl + "workouts/" + handle);
                item.addProperty("completed_workout_href", gymBaseUrl + "workouts/" + handle + "/completed");
                byHandle.put(handle, item);
                typeOfHandle.put(handle, type);
            }
        }
    }

    static Catalog load(String gymBaseUrl) {
        try {
            InputStream in = Catalog.class.getResourceAsStream("catalog.json");
            String text;
            try {
                text = new String(BackendServers.readAll(in), StandardCharsets.UTF_8);
            } finally {
                in.close();
            }
            String host = gymBaseUrl.endsWith("/") ? gymBaseUrl.substring(0, gymBaseUrl.length() - 1) : gymBaseUrl;
            JsonObject data = JsonParser.parseString(text.replace("{gym}", host)).getAsJsonObject();
            return new Catalog(data, gymBaseUrl);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read the backend data file catalog.json", e);
        }
    }

    /** The items of one training type, or null for an unknown type. */
    JsonArray workouts(String type) {
        return data.getAsJsonObject("workouts").getAsJsonArray(type);
    }

    JsonObject item(String handle) {
        return byHandle.get(handle);
    }

    String typeOf(String handle) {
        return typeOfHandle.get(handle);
    }

    /**
     * The texts for the first language of an Accept-Language value; English when there are none.
     */
    JsonObject texts(String acceptLanguage) {
        JsonObject texts = data.getAsJsonObject("texts");
        if (acceptLanguage != null) {
            String language = acceptLanguage.split(",")[0].split("[-_;]")[0].trim().toLowerCase(Locale.US);
            if (texts.has(language)) {
                return texts.getAsJsonObject(language);
            }
        }
        return texts.getAsJsonObject("en");
    }

    /**
     * Starting weight for a name key ("exercises" or "barbell_workouts" section) and gender
     * ("m"/"f"), or null when the data file has none.
     */
    Float initialWeight(String section, String name, String gender) {
        JsonObject weights = data.getAsJsonObject("initial_weights").getAsJsonObject(section);
        if (!weights.has(name)) {
            return null;
        }
        JsonObject byGender = weights.getAsJsonObject(name);
        return byGender.get("f".equals(gender) ? "f" : "m").getAsFloat();
    }

    Iterable<Map.Entry<String, JsonElement>> initialWeights(String section) {
        return data.getAsJsonObject("initial_weights").getAsJsonObject(section).entrySet();
    }

    JsonArray products() {
        return data.getAsJsonArray("products");
    }

    /** The key after '#' of a text href, e.g. ".../static/texts#deadlift" gives "deadlift". */
    static String nameKey(String href) {
        return href.substring(href.indexOf('#') + 1);
    }
}
