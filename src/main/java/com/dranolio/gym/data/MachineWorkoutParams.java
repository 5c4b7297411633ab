/*
 * Abstract Parcelable contract. create takes primitive ints, so autoboxing means volume and points
 * are never null when built through this path.
 */
package com.dranolio.gym.data;

import android.os.Parcelable;

public abstract class MachineWorkoutParams implements Parcelable {
    public abstract Integer volume();
    public abstract Integer points();
    public abstract long timeCurrentPb();
    public abstract boolean wasStaredPb();

    public MachineWorkoutParams() {}

    public static MachineWorkoutParams create(int volume, int points, int timeCurrentPb, boolean wasStaredPb) {
        return new AutoValue_MachineWorkoutParams(volume, points, timeCurrentPb, wasStaredPb);
    }

}
