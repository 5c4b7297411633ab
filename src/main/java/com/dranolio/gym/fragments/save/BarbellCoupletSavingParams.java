/*
 * Values for saving a two-exercise barbell workout: repetitions, two one-rep-max weights, two real
 * weights and a time. create builds an instance with a fresh random workout UUID.
 * toBackendRepresentation extends the shared backend map with the couplet-specific keys.
 */
package com.dranolio.gym.fragments.save;

import android.os.Parcelable;

import java.util.Map;
import java.util.UUID;

public abstract class BarbellCoupletSavingParams extends AbstractSavingParams implements Parcelable {

    public abstract int repetitions();

    public abstract float oneRmEx1();

    public abstract float oneRmEx2();

    public abstract float realWeightEx1();

    public abstract float realWeightEx2();

    public abstract int time();

    public static BarbellCoupletSavingParams create(
        boolean isPb,
        boolean isStared,
        int points,
        CoachArgs coachArgs,
        int[] rating,
        String completedWorkoutHref,
        int repetitions,
        float oneRmEx1,
        float oneRmEx2,
        float realWeightEx1,
        float realWeightEx2,
        int time) {

        // Every create call draws a new random UUID, so two calls with the same arguments still
        // get different workoutUuid values.
        String workoutUuid = UUID.randomUUID().toString();
        return new AutoValue_BarbellCoupletSavingParams(isPb, isStared, points, coachArgs, rating, workoutUuid, completedWorkoutHref, repetitions, oneRmEx1, oneRmEx2, realWeightEx1, realWeightEx2, time);
    }

    @Override
    public Map<String, Object> toBackendRepresentation() {
        // The base class returns a new HashMap, which this method extends in place.
        Map<String, Object> map = super.toBackendRepresentation();
        // weight_ex1 and weight_ex2 carry the one-rep-max values, while the real weights go under
        // their own keys.
        map.put("weight_ex1", oneRmEx1());
        map.put("weight_ex2", oneRmEx2());
        map.put("real_weight_ex1", realWeightEx1());
        map.put("real_weight_ex2", realWeightEx2());
        map.put("repetitions", repetitions());
        return map;
    }
}
