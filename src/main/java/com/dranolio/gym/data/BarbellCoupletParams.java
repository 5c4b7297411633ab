/*
 * Abstract contract for eight workout values, which is Parcelable through its implementation.
 * create builds the generated AutoValue_BarbellCoupletParams. Passing a null version makes
 * construction throw NullPointerException, and equality and hashing cover all eight fields.
 */
package com.dranolio.gym.data;

import android.os.Parcelable;

public abstract class BarbellCoupletParams implements Parcelable{
    public abstract float oneRmExercise1();
    public abstract float oneRmExercise2();
    public abstract int weightIndex1();
    public abstract int weightIndex2();
    public abstract com.dranolio.gym.db.Version version();
    public abstract float weightCurrentPb();
    public abstract boolean wasStaredPb();
    public abstract int nrWorkSets();

    public BarbellCoupletParams() {}

    /**
     * Arguments pass straight through in the same order, so callers must keep the two exercise
     * values and the two weight indexes paired.
     */
    public static BarbellCoupletParams create(float oneRmExercise1, float oneRmExercise2,
                                              int weightIndex1, int weightIndex2, com.dranolio.gym.db.Version version,
                                              float weightCurrentPb, boolean wasStaredPb, int nrWorkSets) {
        return new AutoValue_BarbellCoupletParams(oneRmExercise1, oneRmExercise2, weightIndex1,
                weightIndex2, version, weightCurrentPb, wasStaredPb, nrWorkSets);
    }

}
