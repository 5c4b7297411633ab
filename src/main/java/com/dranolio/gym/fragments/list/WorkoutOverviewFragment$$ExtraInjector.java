/*
 * Reads the extra stored under arg_coach_user from the source and assigns it to isCoachUser; when
 * it is absent, an IllegalStateException naming the key and the field stops the injection.
 */
package com.dranolio.gym.fragments.list;

import com.f2prateek.dart.Dart;

public class WorkoutOverviewFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, final WorkoutOverviewFragment target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "arg_coach_user");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'arg_coach_user' for field 'isCoachUser' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The cast and auto-unboxing mean a value of any other type ends in a ClassCastException.
    target.isCoachUser = (Boolean) value;
  }
}
