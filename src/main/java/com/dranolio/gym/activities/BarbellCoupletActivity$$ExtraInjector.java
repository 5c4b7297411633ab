package com.dranolio.gym.activities;

import com.b.a.a_2;

/**
 * Copies intent extras into the activity. An absent extra leaves its field null.
 */
public class BarbellCoupletActivity$$ExtraInjector {
  public static void inject(a_2.a_3 finder, final BarbellCoupletActivity target, Object source) {
    // Base-class extras are copied first.
    WorkoutActivity$$ExtraInjector.inject(finder, target, source);
    Object temp;
    temp = finder.a(source, "extra_work_sets");
    if (temp != null) {
      target.coachNrWorksets = (Integer) temp;
    }
    temp = finder.a(source, "extra_coach_version");
    if (temp != null) {
      target.coachCoupletReps = (Integer) temp;
    }
  }
}
