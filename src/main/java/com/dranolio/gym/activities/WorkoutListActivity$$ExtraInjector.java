/*
 * Copies the required training-type and coach-flag extras from source into WorkoutListActivity,
 * throwing IllegalStateException for the first one missing; the flag is cast to boolean, so it
 * must arrive as a boxed Boolean.
 */
package com.dranolio.gym.activities;

import com.f2prateek.dart.Dart;

public class WorkoutListActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.dranolio.gym.activities.WorkoutListActivity target, Object source) {
    Object obj;

    obj = finder.getExtra(source, "extra_training_type");
    if (obj == null) {
      throw new IllegalStateException("Required extra with key 'extra_training_type' for field 'exerciseType' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.exerciseType = (com.dranolio.gym.activities.MainActivity.ExerciseType) obj;

    obj = finder.getExtra(source, "extra_coach_user");
    if (obj == null) {
      throw new IllegalStateException("Required extra with key 'extra_coach_user' for field 'isCoachUser' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.isCoachUser = (boolean) obj;
  }
}
