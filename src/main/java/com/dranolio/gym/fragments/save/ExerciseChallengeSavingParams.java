/*
 * Saving parameters for an exercise challenge: a time-based save that also carries a volume and a
 * weight, with AutoValue generating the parcelable implementation.
 */
package com.dranolio.gym.fragments.save;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.Map;
import java.util.UUID;

@AutoValue public abstract class ExerciseChallengeSavingParams extends TimeBasedExerciseSavingParams
        implements Parcelable {

    /**
     * Each call generates a new random UUID string and passes it to the generated constructor
     * along with the caller's values.
     */
    public static ExerciseChallengeSavingParams create(boolean isPb, boolean isStared, int points,
            CoachArgs coachArgs, int[] ratings,
            String exerciseSlug, int time, float weight, int volume) {
        return new AutoValue_ExerciseChallengeSavingParams(isPb, isStared, points,
                coachArgs, ratings, UUID.randomUUID().toString(), exerciseSlug, volume, time, weight);
    }

    public abstract int volume();

    public abstract float weight();

    /**
     * Adds volume and weight to the map from the parent, which already holds time.
     */
    @Override public Map<String, Object> toBackendRepresentation() {
        Map<String, Object> save = super.toBackendRepresentation();
        save.put("volume", volume());
        save.put("weight", weight());
        return save;
    }
}
