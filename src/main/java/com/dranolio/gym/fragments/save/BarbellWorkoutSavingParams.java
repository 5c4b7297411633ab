/*
 * Values for saving a barbell workout: volume, weight and per-round details on top of the
 * time-based values. create assigns a random workout UUID. toBackendRepresentation adds keys to
 * the map built by the superclass.
 */
package com.dranolio.gym.fragments.save;

import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Map;
import java.util.UUID;

public abstract class BarbellWorkoutSavingParams extends TimeBasedExerciseSavingParams implements Parcelable {

    public abstract ArrayList<RoundDetails> roundDetails();

    public abstract int volume();

    public abstract float weight();

    public static BarbellWorkoutSavingParams create(boolean isPb, boolean isStared, int points, CoachArgs coachArgs, int[] rating, String completedWorkoutHref, int volume, float weight,
                                                    ArrayList<RoundDetails> roundDetails, int time) {
        // create takes time as its last argument, but the constructor takes it ahead of volume,
        // weight and roundDetails, so this call reorders the arguments.
        String workoutUuid = UUID.randomUUID().toString();
        return new AutoValue_BarbellWorkoutSavingParams(isPb, isStared, points, coachArgs, rating, workoutUuid, completedWorkoutHref, time, volume, weight, roundDetails);
    }

    @Override
    public Map<String, Object> toBackendRepresentation() {
        Map<String, Object> map = super.toBackendRepresentation();
        // The backend receives volume under the repetitions key.
        map.put("repetitions", volume());
        map.put("rounds", roundDetails());
        map.put("weight", weight());
        return map;
    }
}
