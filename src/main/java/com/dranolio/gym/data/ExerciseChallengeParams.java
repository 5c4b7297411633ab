/*
 * Abstract Parcelable contract for five primitive values. create passes its arguments unchanged to
 * the generated implementation, which gives value-based equality over all five.
 */
package com.dranolio.gym.data;

import android.os.Parcelable;

public abstract class ExerciseChallengeParams implements Parcelable {
    public abstract int weightIndex();
    public abstract int repsIndex();
    public abstract int reps();
    public abstract long timeCurrentPb();
    public abstract boolean wasStaredPb();

    public ExerciseChallengeParams() {}

    public static ExerciseChallengeParams create(int weightIndex, int repsIndex,
                                                 int reps, long timeCurrentPb, boolean wasStaredPb) {
        return new AutoValue_ExerciseChallengeParams(weightIndex, repsIndex, reps, timeCurrentPb,
                wasStaredPb);
    }

}
