/*
 * Concrete final implementation that adds Parcelable to the value class. writeToParcel writes each
 * field as a boxed, type-tagged value in declaration order. The private Parcel constructor reads
 * the fields back in the same order, casts them and passes them to the main constructor. Android
 * rebuilds instances through CREATOR.
 */
package com.dranolio.gym.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BarbellCoupletParams extends $AutoValue_BarbellCoupletParams {
    /**
     * Class loader handed to readValue so that it can resolve class-based values, such as the
     * version object.
     */
    private static final ClassLoader CL = AutoValue_BarbellCoupletParams.class.getClassLoader();
    public static final Parcelable.Creator<AutoValue_BarbellCoupletParams> CREATOR
            = new Parcelable.Creator<AutoValue_BarbellCoupletParams>() {
        @Override
        public AutoValue_BarbellCoupletParams createFromParcel(Parcel in) {
            return new AutoValue_BarbellCoupletParams(
                    in
            );
        }

        @Override
        public AutoValue_BarbellCoupletParams[] newArray(int size) {
            return new AutoValue_BarbellCoupletParams[size];
        }
    };

    public AutoValue_BarbellCoupletParams(
            float oneRmExercise1,
            float oneRmExercise2,
            int weightIndex1,
            int weightIndex2,
            com.dranolio.gym.db.Version version,
            float weightCurrentPb,
            boolean wasStaredPb,
            int nrWorkSets
    ) {
        super(oneRmExercise1, oneRmExercise2, weightIndex1, weightIndex2, version, weightCurrentPb, wasStaredPb, nrWorkSets);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must exactly match the read order in the Parcel constructor. Adding or
        // reordering fields in only one place shifts every later value and breaks the casts.
        dest.writeValue(oneRmExercise1());
        dest.writeValue(oneRmExercise2());
        dest.writeValue(weightIndex1());
        dest.writeValue(weightIndex2());
        dest.writeValue(version());
        dest.writeValue(weightCurrentPb());
        dest.writeValue(wasStaredPb());
        dest.writeValue(nrWorkSets());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    private AutoValue_BarbellCoupletParams(Parcel in) {
        // The casts unbox into primitives, so a null Float, Integer or Boolean would throw
        // NullPointerException. A null version reaches the super constructor, which throws.
        this(
                (Float) in.readValue(CL),
                (Float) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (com.dranolio.gym.db.Version) in.readValue(CL),
                (Float) in.readValue(CL),
                (Boolean) in.readValue(CL),
                (Integer) in.readValue(CL)
        );
    }
}
