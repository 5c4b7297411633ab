/*
 * Copies two intent extras into a WorkoutActivity: the workout id is required, and the coach
 * arguments are optional.
 */
package com.dranolio.gym.activities;

import com.f2prateek.dart.Dart;

public class WorkoutActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.dranolio.gym.activities.WorkoutActivity target, Object source) {
    Object temp;
    temp = finder.getExtra(source, "extra_workout_id");
    // A missing id stops injection; an id stored under another type would instead fail with
    // ClassCastException at the Long cast.
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'extra_workout_id' for field 'workoutId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.workoutId = (java.lang.Long) temp;
    temp = finder.getExtra(source, "extra_coach_params");
    // When the extra is absent, coachArgs keeps its current value, which is null by default.
    if (null != temp) {
      target.coachArgs = (com.dranolio.gym.fragments.save.CoachArgs) temp;
    }
  }
}
