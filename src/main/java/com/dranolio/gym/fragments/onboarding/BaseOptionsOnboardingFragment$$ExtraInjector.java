package com.dranolio.gym.fragments.onboarding;

import com.b.a.a_2;

public class BaseOptionsOnboardingFragment$$ExtraInjector {
  public static void inject(a_2.a_3 finder, BaseOptionsOnboardingFragment target, Object source) {
    Object value = null;
    value = finder.a(source, "IS_FROM_SETTINGS_SCREEN");
    // A missing argument leaves isFromSettingsScreen at its default of false.
    if (value != null) {
      target.isFromSettingsScreen = (Boolean) value;
    }
  }
}
