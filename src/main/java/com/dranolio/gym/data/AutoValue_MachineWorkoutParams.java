/*
 * Final implementation that adds Parcelable. The four fields go out as type-tagged values in order
 * and come back through a private Parcel constructor that reads them in the same order. CREATOR
 * lets Android call that constructor.
 */
package com.dranolio.gym.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_MachineWorkoutParams extends $AutoValue_MachineWorkoutParams {
    private static final ClassLoader CL = AutoValue_MachineWorkoutParams.class.getClassLoader();
    public static final Parcelable.Creator<AutoValue_MachineWorkoutParams> CREATOR
            = new Parcelable.Creator<AutoValue_MachineWorkoutParams>() {
        @Override
        public AutoValue_MachineWorkoutParams createFromParcel(Parcel in) {
            return new AutoValue_MachineWorkoutParams(
                    in
            );
        }

        @Override
        public AutoValue_MachineWorkoutParams[] newArray(int size) {
            return new AutoValue_MachineWorkoutParams[size];
        }
    };

    public AutoValue_MachineWorkoutParams(
            Integer volume,
            Integer points,
            long timeCurrentPb,
            boolean wasStaredPb
    ) {
        super(volume, points, timeCurrentPb, wasStaredPb);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the reads below, because values are matched by position
        // only.
        dest.writeValue(volume());
        dest.writeValue(points());
        dest.writeValue(timeCurrentPb());
        dest.writeValue(wasStaredPb());
    }

    @Override
    public int describeContents() {
        // Returns 0 because nothing here needs special handling by the parcel.
        return 0;
    }

    private AutoValue_MachineWorkoutParams(Parcel in) {
        // volume and points stay boxed as Integer, and if either is null the super constructor
        // throws NullPointerException.
        this(
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Long) in.readValue(CL),
                (Boolean) in.readValue(CL)
        );
    }
}
