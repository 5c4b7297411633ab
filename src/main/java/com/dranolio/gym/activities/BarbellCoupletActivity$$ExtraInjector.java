/*
 * Copies intent extras into a BarbellCoupletActivity: the shared WorkoutActivity extras first,
 * then the two coach counts, each left unchanged when its extra is absent.
 */
package com.dranolio.gym.activities;

import com.f2prateek.dart.Dart;

public class BarbellCoupletActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final BarbellCoupletActivity target, Object source) {
    WorkoutActivity$$ExtraInjector.inject(finder, target, source);
    Object temp;
    temp = finder.getExtra(source, "extra_work_sets");
    if (temp != null) {
      // An extra under this key that is not an Integer throws ClassCastException here.
      target.coachNrWorksets = (Integer) temp;
    }
    temp = finder.getExtra(source, "extra_coach_version");
    if (temp != null) {
      target.coachCoupletReps = (Integer) temp;
    }
  }
}
