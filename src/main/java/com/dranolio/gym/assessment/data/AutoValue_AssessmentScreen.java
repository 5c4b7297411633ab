/*
 * Concrete AssessmentScreen that adds Parcelable support. writeToParcel writes the type and then
 * the step with writeValue, and the private Parcel constructor reads them back in that same order
 * through CREATOR.
 */
package com.dranolio.gym.assessment.data;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_AssessmentScreen extends $AutoValue_AssessmentScreen {

    public AutoValue_AssessmentScreen(Type type, AssessmentStep assessmentStep) {
        super(type, assessmentStep);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the Parcel constructor; swapping either side would cast the
        // wrong value.
        dest.writeValue(type());
        dest.writeValue(assessmentStep());
    }

    private static final ClassLoader CL = AutoValue_AssessmentScreen.class.getClassLoader();

    /**
     * A null type read from the parcel throws NullPointerException in the superclass constructor.
     */
    private AutoValue_AssessmentScreen(Parcel in) {
        this((Type) in.readValue(CL),
                (AssessmentStep) in.readValue(CL));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AutoValue_AssessmentScreen> CREATOR = new Parcelable.Creator<AutoValue_AssessmentScreen>() {
        @Override
        public AutoValue_AssessmentScreen createFromParcel(Parcel source) {
            return new AutoValue_AssessmentScreen(source);
        }

        @Override
        public AutoValue_AssessmentScreen[] newArray(int size) {
            return new AutoValue_AssessmentScreen[size];
        }
    };

}
