/*
 * Declares the five values a movement training exposes. create builds each instance as the
 * Parcelable, null-checking implementation.
 */
package com.dranolio.gym.fragments.movementTraining;

import android.os.Parcelable;

import java.util.List;

public abstract class MovementTraining implements Parcelable {

    /**
     * Every argument except titleResId must be non-null, or construction throws
     * NullPointerException.
     */
    public static MovementTraining create(int titleResId, String pictureUrl, String videoUrl, List<TeachingStep> steps, String nameFragment) {
        return new AutoValue_MovementTraining(titleResId, pictureUrl, videoUrl, steps, nameFragment);
    }

    public abstract int titleResId();

    public abstract String pictureUrl();

    public abstract String videoUrl();

    public abstract List<TeachingStep> steps();

    public abstract String nameFragment();

}
