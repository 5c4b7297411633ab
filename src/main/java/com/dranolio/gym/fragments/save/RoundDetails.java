/*
 * Immutable, parcelable time and weight of one round, generated by AutoValue; the weight is boxed,
 * so it can be null.
 */
package com.dranolio.gym.fragments.save;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RoundDetails implements Parcelable {

    public static RoundDetails create(int time, Float weight) {
        return new AutoValue_RoundDetails(time, weight);
    }

    public abstract int time();
    public abstract Float weight();
}
