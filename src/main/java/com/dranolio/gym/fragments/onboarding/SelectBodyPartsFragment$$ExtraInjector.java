package com.dranolio.gym.fragments.onboarding;

import com.b.a.a_2;
import com.dranolio.gym.fragments.assessment.TrainingGoal;

public class SelectBodyPartsFragment$$ExtraInjector {
  /**
   * A missing key leaves the field at its default, false or null. Keys must equal the ARG_
   * constant values.
   */
  public static void inject(a_2.a_3 finder, final SelectBodyPartsFragment target, Object source) {
    Object value = null;
    value = finder.a(source, "IS_FROM_SETTINGS_SCREEN");
    if (value != null) {
      target.isFromSettingsScreen = (Boolean) value;
    }
    value = finder.a(source, "ARG_TRAINING_GOAL");
    if (value != null) {
      target.trainingGoal = (TrainingGoal) value;
    }
  }
}
