/*
 * Makes TeachingStep Parcelable by writing its four values with writeValue and reading them back
 * in the same order through CREATOR.
 */
package com.dranolio.gym.fragments.movementTraining;

import android.os.Parcel;

final class AutoValue_TeachingStep extends $AutoValue_TeachingStep {

    private static final ClassLoader CL = AutoValue_TeachingStep.class.getClassLoader();

    public static final Creator<AutoValue_TeachingStep> CREATOR
            = new Creator<AutoValue_TeachingStep>() {
        @Override
        public AutoValue_TeachingStep createFromParcel(Parcel in) {
            return new AutoValue_TeachingStep(in);
        }

        @Override
        public AutoValue_TeachingStep[] newArray(int size) {
            return new AutoValue_TeachingStep[size];
        }
    };

    public AutoValue_TeachingStep(
            int titleResId,
            int textResId,
            Integer taskResId,
            String imageName) {
        super(titleResId, textResId, taskResId, imageName);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(titleResId());
        dest.writeValue(textResId());
        // writeValue records a null taskResId as null, so it reads back as null rather than 0.
        dest.writeValue(taskResId());
        dest.writeValue(imageName());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The first two reads are unboxed into int parameters, while the third stays an Integer and
     * may be null.
     */
    private AutoValue_TeachingStep(Parcel in) {
        this(
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (Integer) in.readValue(CL),
                (String) in.readValue(CL)
        );
    }
}
