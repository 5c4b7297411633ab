/*
 * Marks an onboarding choice that can be serialized and reports which option category it belongs
 * to.
 */
package com.dranolio.gym.data.goals;

import com.dranolio.gym.fragments.onboarding.OnboardingOptionsListener;

import java.io.Serializable;

public interface SelectionOption extends Serializable {

    OnboardingOptionsListener.OptionType getOptionType();
}
