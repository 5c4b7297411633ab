/*
 * Copies the fragment's arguments into its fields. The challenge is required, and a missing one
 * throws IllegalStateException. The coach arguments and coach variant are assigned only when
 * present, so absent keys leave those fields untouched.
 */
package com.dranolio.gym.fragments.overview;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.db.ExerciseChallenge;
import com.dranolio.gym.fragments.save.CoachArgs;

public class ExerciseChallengeOverviewFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, ExerciseChallengeOverviewFragment target, Object source) {
    Object value;

    value = finder.getExtra(source, "ARG_EXERCISE_CHALLENGE");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'ARG_EXERCISE_CHALLENGE' for field 'exerciseChallenge' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.exerciseChallenge = (ExerciseChallenge) value;

    value = finder.getExtra(source, "extra_coach_params");
    if (value != null) {
      target.coachArgs = (CoachArgs) value;
    }

    value = finder.getExtra(source, "arg_coach_variant");
    if (value != null) {
      // A missing variant leaves coachVariant null, which the fragment reads as "no volume
      // override".
      target.coachVariant = (Integer) value;
    }

  }
}
