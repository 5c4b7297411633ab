/*
 * Reads the required boolean extra "arg_coach_user" from the source through the finder and stores
 * it in the fragment's coachUser field, throwing when the extra is absent.
 */
package com.dranolio.gym.fragments.settings;

import com.f2prateek.dart.Dart;

public class SettingsFragment$$ExtraInjector {

  public static void inject(Dart.Finder finder, SettingsFragment target, Object source) {
    Object extra;
    extra = finder.getExtra(source, "arg_coach_user");
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'arg_coach_user' for field 'coachUser' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.coachUser = (boolean) extra;
  }
}
