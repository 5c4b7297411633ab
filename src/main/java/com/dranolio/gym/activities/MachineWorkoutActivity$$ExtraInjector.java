/*
 * Copies intent extras into MachineWorkoutActivity: the WorkoutActivity extras first, then the
 * coach variant, which keeps its current value when the extra is absent.
 */
package com.dranolio.gym.activities;

import com.f2prateek.dart.Dart;

public class MachineWorkoutActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, MachineWorkoutActivity target, Object source) {
    WorkoutActivity$$ExtraInjector.inject(finder, target, source);
    Object temp_coachVariant = finder.getExtra(source, "extra_coach_variant");
    if (temp_coachVariant != null) {
      target.coachVariant = (java.lang.Integer) temp_coachVariant;
    }
  }
}
