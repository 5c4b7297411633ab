/*
 * Gender choices for onboarding. Each constant pairs a string resource id for display with a
 * backend value, and Gson accepts either a one-letter code or the full word. getOptionType marks
 * every constant as a GENDER option.
 */
package com.dranolio.gym.network.services.user;

import com.dranolio.gym.R;
import com.dranolio.gym.data.goals.SelectionOption;
import com.dranolio.gym.fragments.onboarding.OnboardingOptionsListener;
import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess")
public enum Gender implements SelectionOption {
    /**
     * Gson writes "m" and reads either "m" or "male"; FEMALE works the same way with "f" and
     * "female".
     */
    @SerializedName(value = "m", alternate = Gender.MALE_ALTERNATIVE)
    MALE(R.string.registration_gender_male, "male"),
    @SerializedName(value = "f", alternate = Gender.FEMALE_ALTERNATIVE)
    FEMALE(R.string.registration_gender_female, "female"),
    ;
    /**
     * These are compile-time constants, so the annotations above can refer to them before their
     * declaration.
     */
    private static final String FEMALE_ALTERNATIVE = "female";
    private static final String MALE_ALTERNATIVE = "male";

    public final int uiRepresentation;
    public final String backendValue;

    Gender(int uiRepresentation, String backendValue) {
        this.uiRepresentation = uiRepresentation;
        this.backendValue = backendValue;
    }

    @Override
    public OnboardingOptionsListener.OptionType getOptionType() {
        return OnboardingOptionsListener.OptionType.GENDER;
    }

    /**
     * For both constants this returns the same word as backendValue, e.g. FEMALE gives "female".
     */
    public String getAlternative() {
        return this == MALE ? MALE_ALTERNATIVE : FEMALE_ALTERNATIVE;
    }
}
