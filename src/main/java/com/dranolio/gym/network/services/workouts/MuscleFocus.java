/*
 * Maps muscle-group strings in workout JSON to constants through Gson's @SerializedName, for the
 * muscleFocus lists of couplets and challenges.
 */
package com.dranolio.gym.network.services.workouts;

import com.dranolio.gym.R;
import com.google.gson.annotations.SerializedName;

public enum MuscleFocus {
    @SerializedName("glutes")
    GLUTES(R.string.muscle_focus_glutes),
    @SerializedName("chest")
    CHEST(R.string.muscle_focus_chest),
    @SerializedName("upper_back")
    UPPER_BACK(R.string.muscle_focus_upper_back),
    @SerializedName("abs")
    ABS(R.string.muscle_focus_abs),
    @SerializedName("shoulders")
    SHOULDERS(R.string.muscle_focus_shoulders),
    @SerializedName("lower_back")
    LOWER_BACK(R.string.muscle_focus_lower_back),
    @SerializedName("front_thigh")
    FRONT_THIGH(R.string.muscle_focus_front_thigh),
    @SerializedName("biceps")
    BICEPS(R.string.muscle_focus_biceps),
    @SerializedName("triceps")
    TRICEPS(R.string.muscle_focus_triceps),
    @SerializedName("thighs")
    THIGHS(R.string.muscle_focus_thighs);

    /**
     * Android string resource id for the label shown to the user, for example
     * R.string.muscle_focus_chest for CHEST; it must be resolved through resources to get text.
     */
    public final int uiRepresentation;

    MuscleFocus(int uiRepresentation) {
        this.uiRepresentation = uiRepresentation;
    }
}
