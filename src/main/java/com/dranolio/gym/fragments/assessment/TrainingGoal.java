/*
 * Maps each training goal to three forms: the string Gson reads and writes, a preference key, and
 * a string resource id. Each constant's @SerializedName equals its backendValue, so JSON and the
 * field agree; for example, the JSON value "strength" deserializes to GAIN_MUSCLES.
 */
package com.dranolio.gym.fragments.assessment;

import com.dranolio.gym.R;
import com.google.gson.annotations.SerializedName;

@Deprecated
public enum TrainingGoal {
    @SerializedName("conditioning")
    LOSE_FAT("conditioning", "goal_lose_fat", R.string.profile_settings_coach_goal_lose_fat),
    @SerializedName("strength")
    GAIN_MUSCLES("strength", "goal_gain_muscles", R.string.profile_settings_coach_goal_gain_muscles),
    @SerializedName("general_fitness")
    RELIEVE_STRESS("general_fitness", "goal_relieve_stress", R.string.profile_settings_coach_relieve_stress),
    @SerializedName("strength_and_conditioning")
    LOSE_FAT_AND_GAIN_MUSCLES("strength_and_conditioning", "goal_lose_fat_and_gain_muscles",
            R.string.profile_settings_coach_goal_lose_fat_gain_muscles);

    public final String backendValue;
    public final String prefKey;
    /**
     * An Android string resource id, not display text; it must be resolved through a Context.
     */
    public final int uiValue;

    TrainingGoal(String backendValue, String prefKey, int uiValue) {
        this.backendValue = backendValue;
        this.prefKey = prefKey;
        this.uiValue = uiValue;
    }

}
