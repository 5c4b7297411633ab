/*
 * Copies the fragment's required arguments into its fields. It first runs the parent class's
 * injector for the inherited extras, then reads the challenge parameters and the instance id, and
 * throws IllegalStateException when either key is absent.
 */
package com.dranolio.gym.fragments.details;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.data.ExerciseChallengeParams;

public class ExerciseChallengeDetailFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, ExerciseChallengeDetailFragment target, Object source) {
    AbstractWorkoutDetailFragment$$ExtraInjector.inject(finder, target, source);
    Object value = null;

    value = finder.getExtra(source, "arg_exercise_challenge_params");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'arg_exercise_challenge_params' for field 'exerciseChallengeParams' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.exerciseChallengeParams = (ExerciseChallengeParams) value;

    value = finder.getExtra(source, "extra_instance_id");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'extra_instance_id' for field 'exerciseChallengeId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The value arrives as a boxed Long and is unboxed into the primitive field; newInstance
    // stores this key with putLong, so a fragment built there always carries it.
    target.exerciseChallengeId = (Long) value;

  }
}
