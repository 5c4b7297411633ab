/*
 * Copies the IS_FROM_SETTINGS_SCREEN extra from the given source into the fragment's
 * isFromSettingsScreen field. If the extra is absent, the field keeps its current value.
 */
package com.dranolio.gym.fragments.onboarding;

import com.f2prateek.dart.Dart;

public class BaseOptionsOnboardingFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, BaseOptionsOnboardingFragment target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "IS_FROM_SETTINGS_SCREEN");
    if (value != null) {
      target.isFromSettingsScreen = (Boolean) value;
    }
  }
}
