package com.dranolio.gym.activities;

import com.b.a.a_2;

/**
 * Copies base extras, then coachVariant. An absent extra leaves the field null.
 */
public class BarbellWorkoutActivity$$ExtraInjector {
  public static void inject(a_2.a_3 finder, final BarbellWorkoutActivity target, Object source) {
    WorkoutActivity$$ExtraInjector.inject(finder, target, source);
    Object temp;
    temp = finder.a(source, "extra_coach_variant");
    if (temp != null) {
      target.coachVariant = (Integer) temp;
    }
  }
}
