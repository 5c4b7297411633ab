/*
 * Holds the weights part of a user response and turns it into maps from a recommendation name to
 * its WeightRecommendation. Exercise entries already arrive as WeightRecommendation objects, while
 * barbell workouts arrive as untyped maps and are converted field by field. In both maps, an entry
 * whose name repeats replaces the earlier one.
 */
package com.dranolio.gym.network.services.user.gym;

import com.dranolio.gym.network.GsonInstanceBuilder;
import com.dranolio.gym.user.WeightRecommendation;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WeightResponse {
    public List<WeightRecommendation> exercises;
    /**
     * These are untyped maps, so Gson fills their JSON numbers in as Double;
     * getBarbellWorkoutRecommendations relies on that when it casts the weight.
     */
    public List<Map<String, Object>> barbellWorkouts;

    public Map<String, WeightRecommendation> getBarbellWorkoutRecommendations() {
        Gson gson = GsonInstanceBuilder.getDefaultGsonInstance();
        Map<String, WeightRecommendation> barbellWorkoutWeightRecommendations = new HashMap<>();

        // barbellWorkouts must be non-null; an empty list yields an empty map.
        for (int i = 0; i < barbellWorkouts.size(); i++) {
            Map<String, Object> barbellWorkout = barbellWorkouts.get(i);
            WeightRecommendation weightRecommendation = new WeightRecommendation();
            // The shared Gson instance parses the weight_type string into the OneRmType enum; when
            // the key is missing, null is passed and Gson returns null.
            weightRecommendation.oneRmType = gson.fromJson((String) barbellWorkout.get("weight_type"), WeightRecommendation.OneRmType.class);
            weightRecommendation.name = (String) barbellWorkout.get("name");
            // weight must be present and numeric: 82.5 becomes 82.5f, while a missing weight fails
            // on unboxing.
            weightRecommendation.oneRm = ((Double) barbellWorkout.get("weight")).floatValue();
            // Entries are keyed by name, so two workouts with the same name keep only the later
            // one; for example, weights 60.0 then 70.0 leave 70.0.
            barbellWorkoutWeightRecommendations.put(weightRecommendation.name, weightRecommendation);
        }

        return barbellWorkoutWeightRecommendations;
    }

    public Map<String, WeightRecommendation> getExerciseRecommendations() {
        Map<String, WeightRecommendation> exerciseRecommendations = new HashMap<>();

        // exercises must be non-null; each entry is stored as is, not copied.
        for (int i = 0; i < exercises.size(); i++) {
            WeightRecommendation weightRecommendation = exercises.get(i);
            exerciseRecommendations.put(weightRecommendation.name, weightRecommendation);
        }

        return exerciseRecommendations;
    }
}
