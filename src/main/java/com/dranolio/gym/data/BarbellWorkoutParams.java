/*
 * Abstract Parcelable contract for a variant, a weight index, a time and a flag. create builds the
 * generated implementation and widens the int time to the long the accessor returns.
 */
package com.dranolio.gym.data;

import android.os.Parcelable;

public abstract class BarbellWorkoutParams implements Parcelable {
    public abstract com.dranolio.gym.db.Variant variant();
    public abstract int weightIndex();
    public abstract long timeCurrentPb();
    public abstract boolean wasStaredPb();

    public BarbellWorkoutParams() {}

    public static BarbellWorkoutParams create(com.dranolio.gym.db.Variant variant, int weightIndex,
                                               int timeCurrentPb, boolean wasStaredPb) {
        return new AutoValue_BarbellWorkoutParams(variant, weightIndex, timeCurrentPb, wasStaredPb);
    }

}
