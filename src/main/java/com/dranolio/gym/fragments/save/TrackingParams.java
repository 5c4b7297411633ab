/*
 * Immutable, parcelable analytics data passed to the save screen: a fragment name and a volume
 * that may be null, with AutoValue generating the implementation.
 */
package com.dranolio.gym.fragments.save;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class TrackingParams implements Parcelable {

    public static TrackingParams create(String nameFragment, Integer volume) {
        return new AutoValue_TrackingParams(nameFragment, volume);

    }

    public abstract String nameFragment();

    @Nullable public abstract Integer volume();
}
