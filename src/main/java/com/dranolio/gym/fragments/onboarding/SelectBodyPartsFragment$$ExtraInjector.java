/*
 * Copies the settings-screen flag and the training goal from the fragment's arguments into its
 * fields. A field is left untouched when its key is absent, so a missing extra keeps the field's
 * default.
 */
package com.dranolio.gym.fragments.onboarding;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.fragments.assessment.TrainingGoal;

public class SelectBodyPartsFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, final SelectBodyPartsFragment target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "IS_FROM_SETTINGS_SCREEN");
    if (value != null) {
      target.isFromSettingsScreen = (Boolean) value;
    }
    value = finder.getExtra(source, "ARG_TRAINING_GOAL");
    if (value != null) {
      target.trainingGoal = (TrainingGoal) value;
    }
  }
}
