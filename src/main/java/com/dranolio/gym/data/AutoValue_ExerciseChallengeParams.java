/*
 * Final implementation that adds Parcelable. It writes the five fields as boxed, type-tagged
 * values in declaration order and rebuilds them through a private Parcel constructor that reads in
 * the same order. CREATOR is the entry point Android uses for unparceling.
 */
package com.dranolio.gym.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_ExerciseChallengeParams extends $AutoValue_ExerciseChallengeParams {
    private static final ClassLoader CL = AutoValue_ExerciseChallengeParams.class.getClassLoader();
    public static final Parcelable.Creator<AutoValue_ExerciseChallengeParams> CREATOR
            = new Parcelable.Creator<AutoValue_ExerciseChallengeParams>() {
        @Override
        public AutoValue_ExerciseChallengeParams createFromParcel(Parcel in) {
            return new AutoValue_ExerciseChallengeParams(
                    in
            );
        }

        @Override
        public AutoValue_ExerciseChallengeParams[] newArray(int size) {
            return new AutoValue_ExerciseChallengeParams[size];
        }
    };

    public AutoValue_ExerciseChallengeParams(
            int weightIndex,
            int repsIndex,
            int reps,
            long timeCurrentPb,
            boolean wasStaredPb
    ) {
        super(weightIndex, repsIndex, reps, timeCurrentPb, wasStaredPb);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The sequence must stay identical to the reads in the Parcel constructor, since positions
        // are the only link between a written value and its field.
        dest.writeValue(weightIndex());
        dest.writeValue(repsIndex());
        dest.writeValue(reps());
        // The long is written and read back as a Long.
        dest.writeValue(timeCurrentPb());
        dest.writeValue(wasStaredPb());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are included.
        return 0;
    }

    private AutoValue_ExerciseChallengeParams(Parcel in) {
        this(
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Long) in.readValue(CL),
                (Boolean) in.readValue(CL)
        );
    }
}
