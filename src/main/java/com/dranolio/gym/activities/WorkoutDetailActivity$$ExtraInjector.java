/*
 * Copies intent extras from source into WorkoutDetailActivity fields through the Dart finder,
 * reading one key after another. The workout type, workout id and name fragment are required: a
 * missing one throws IllegalStateException before any later field is set. The parameter, coach and
 * warm-up extras are optional and are assigned only when present, so an absent one leaves its
 * field at its previous value.
 */
package com.dranolio.gym.activities;

import com.f2prateek.dart.Dart;

public class WorkoutDetailActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.dranolio.gym.activities.WorkoutDetailActivity target, Object source) {
    Object obj;

    obj = finder.getExtra(source, "extra_workout_type");
    if (obj == null) {
      throw new IllegalStateException("Required extra with key 'extra_workout_type' for field 'workoutType' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.workoutType = (java.lang.String) obj;

    obj = finder.getExtra(source, "extra_workout_key");
    if (obj == null) {
      throw new IllegalStateException("Required extra with key 'extra_workout_key' for field 'workoutId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The Object is cast straight to long, so the extra must hold a boxed Long; an Integer or
    // other numeric box fails here with ClassCastException.
    target.workoutId = (long) obj;

    obj = finder.getExtra(source, "extra_name_fragment");
    if (obj == null) {
      throw new IllegalStateException("Required extra with key 'extra_name_fragment' for field 'nameFragment' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.nameFragment = (java.lang.String) obj;

    obj = finder.getExtra(source, "extra_barbell_couplet_params");
    // A null result skips the assignment instead of throwing, so none of the keys from here on can
    // abort injection by being absent.
    if (obj != null) {
      target.barbellCoupletParams = (com.dranolio.gym.data.BarbellCoupletParams) obj;
    }

    obj = finder.getExtra(source, "extra_coach_args");
    if (obj != null) {
      target.coachArgs = (com.dranolio.gym.fragments.save.CoachArgs) obj;
    }

    obj = finder.getExtra(source, "extra_warm_up_id");
    if (obj != null) {
      target.warmUpUUID = (java.lang.String) obj;
    }

    obj = finder.getExtra(source, "extra_exercise_challenge_params");
    if (obj != null) {
      target.exerciseChallengeParams = (com.dranolio.gym.data.ExerciseChallengeParams) obj;
    }

    obj = finder.getExtra(source, "extra_barbell_workout_params");
    if (obj != null) {
      target.barbellWorkoutParams = (com.dranolio.gym.data.BarbellWorkoutParams) obj;
    }

    obj = finder.getExtra(source, "extra_machine_workout_params");
    if (obj != null) {
      target.machineWorkoutParams = (com.dranolio.gym.data.MachineWorkoutParams) obj;
    }
  }
}
