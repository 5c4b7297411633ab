/*
 * Final implementation that adds Parcelable. The four fields are written as type-tagged values in
 * order and read back in the same order by the private Parcel constructor, and CREATOR exposes
 * that constructor to Android.
 */
package com.dranolio.gym.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BarbellWorkoutParams extends $AutoValue_BarbellWorkoutParams {
    /**
     * Loader passed to readValue so that it can resolve the variant object's class.
     */
    private static final ClassLoader CL = AutoValue_BarbellWorkoutParams.class.getClassLoader();
    public static final Parcelable.Creator<AutoValue_BarbellWorkoutParams> CREATOR
            = new Parcelable.Creator<AutoValue_BarbellWorkoutParams>() {
        @Override
        public AutoValue_BarbellWorkoutParams createFromParcel(Parcel in) {
            return new AutoValue_BarbellWorkoutParams(
                    in
            );
        }

        @Override
        public AutoValue_BarbellWorkoutParams[] newArray(int size) {
            return new AutoValue_BarbellWorkoutParams[size];
        }
    };

    public AutoValue_BarbellWorkoutParams(
            com.dranolio.gym.db.Variant variant,
            int weightIndex,
            long timeCurrentPb,
            boolean wasStaredPb
    ) {
        super(variant, weightIndex, timeCurrentPb, wasStaredPb);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must match the reads in the Parcel constructor, because values carry no names.
        // timeCurrentPb is boxed as a Long.
        dest.writeValue(variant());
        dest.writeValue(weightIndex());
        dest.writeValue(timeCurrentPb());
        dest.writeValue(wasStaredPb());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private AutoValue_BarbellWorkoutParams(Parcel in) {
        // A null variant read here reaches the super constructor, which throws
        // NullPointerException.
        this(
                (com.dranolio.gym.db.Variant) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Long) in.readValue(CL),
                (Boolean) in.readValue(CL)
        );
    }
}
