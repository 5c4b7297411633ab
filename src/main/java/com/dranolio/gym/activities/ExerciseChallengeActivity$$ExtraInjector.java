/*
 * Fills an ExerciseChallengeActivity's extras: the shared WorkoutActivity ones first, then
 * coachVariant, which stays unchanged when its extra is absent.
 */
package com.dranolio.gym.activities;

import com.f2prateek.dart.Dart;

public class ExerciseChallengeActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final ExerciseChallengeActivity target, Object source) {
    WorkoutActivity$$ExtraInjector.inject(finder, target, source);
    Object temp;
    temp = finder.getExtra(source, "extra_coach_variant");
    if (temp != null) {
      target.coachVariant = (Integer) temp;
    }
  }
}
