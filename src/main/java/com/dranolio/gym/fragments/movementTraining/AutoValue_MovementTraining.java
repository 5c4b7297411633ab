/*
 * Makes MovementTraining Parcelable. writeToParcel writes the five values with writeValue in a
 * fixed order. The Parcel constructor used by CREATOR reads them back in that same order and
 * passes them to the null-checking constructor. Adding or reordering a field means changing both
 * lists together.
 */
package com.dranolio.gym.fragments.movementTraining;

import android.os.Parcel;

import java.util.List;

final class AutoValue_MovementTraining extends $AutoValue_MovementTraining {

    /**
     * Passed to readValue so that the TeachingStep objects inside the steps list can be found and
     * rebuilt.
     */
    private static final ClassLoader CL = AutoValue_MovementTraining.class.getClassLoader();

    public static final Creator<AutoValue_MovementTraining> CREATOR
            = new Creator<AutoValue_MovementTraining>() {
        @Override
        public AutoValue_MovementTraining createFromParcel(Parcel in) {
            return new AutoValue_MovementTraining(in);
        }

        @Override
        public AutoValue_MovementTraining[] newArray(int size) {
            return new AutoValue_MovementTraining[size];
        }
    };

    public AutoValue_MovementTraining(
            int titleResId,
            String pictureUrl,
            String videoUrl,
            List<TeachingStep> steps,
            String nameFragment) {
        super(titleResId, pictureUrl, videoUrl, steps, nameFragment);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue boxes titleResId to an Integer and tags every value with its type, which
        // readValue needs in order to restore it.
        dest.writeValue(titleResId());
        dest.writeValue(pictureUrl());
        dest.writeValue(videoUrl());
        dest.writeValue(steps());
        dest.writeValue(nameFragment());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private AutoValue_MovementTraining(Parcel in) {
        this(
                (Integer) in.readValue(CL),
                (String) in.readValue(CL),
                (String) in.readValue(CL),
                (List<TeachingStep>) in.readValue(CL),
                (String) in.readValue(CL)
        );
    }
}
