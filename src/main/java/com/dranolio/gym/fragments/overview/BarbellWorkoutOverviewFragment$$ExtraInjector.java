/*
 * Copies values found by Dart's Finder in the source's extras into a
 * BarbellWorkoutOverviewFragment. The workout is required and its absence throws; the coach
 * variant and coach params are optional and leave the field's existing value when missing.
 */
package com.dranolio.gym.fragments.overview;

import com.f2prateek.dart.Dart;

public class BarbellWorkoutOverviewFragment$$ExtraInjector {

  public static void inject(Dart.Finder finder, BarbellWorkoutOverviewFragment target, Object source) {
    Object object;

    object = finder.getExtra(source, "ARG_BARBELL_WORKOUT");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'ARG_BARBELL_WORKOUT' for field 'barbellWorkout' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.barbellWorkout = (com.dranolio.gym.db.BarbellWorkout) object;

    object = finder.getExtra(source, "arg_coach_variant");
    // When absent, volume keeps its field initializer of 1; when present the Integer is unboxed
    // into the int field.
    if (object != null) {
      target.volume = (java.lang.Integer) object;
    }

    object = finder.getExtra(source, "extra_coach_params");
    if (object != null) {
      target.coachArgs = (com.dranolio.gym.fragments.save.CoachArgs) object;
    }

  }

}
