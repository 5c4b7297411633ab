/*
 * Identifies one screen of the assessment flow by its kind and the optional step it shows. create
 * builds the parcelable implementation.
 */
package com.dranolio.gym.assessment.data;

import android.os.Parcelable;

@SuppressWarnings("WeakerAccess")
public abstract class AssessmentScreen implements Parcelable {

    public enum Type {
        QUESTION,
        HEIGHT_AND_WEIGHT,
        TRAINING_DAYS,
        ANALYZE,
    }

    public static AssessmentScreen create(Type type, AssessmentStep step) {
        return new AutoValue_AssessmentScreen(type, step);
    }

    public abstract Type type();

    public abstract AssessmentStep assessmentStep();

}
