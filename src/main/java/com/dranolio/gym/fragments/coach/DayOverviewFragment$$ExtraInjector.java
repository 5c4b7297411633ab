/*
 * Copies the required "arg_day" extra into the fragment's dayNr. It throws IllegalStateException
 * when the extra is absent, and a non-Integer value fails the cast.
 */
package com.dranolio.gym.fragments.coach;

import com.f2prateek.dart.Dart;

public class DayOverviewFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, DayOverviewFragment target, Object source) {
    Object value;
    value = finder.getExtra(source, "arg_day");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'arg_day' for field 'dayNr' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.dayNr = (Integer) value;
  }
}
