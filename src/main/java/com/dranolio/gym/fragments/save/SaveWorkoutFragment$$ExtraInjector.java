/*
 * Copies the fragment's argument values into SaveWorkoutFragment fields by key, reading each one
 * through the Dart finder.
 */
package com.dranolio.gym.fragments.save;

import com.f2prateek.dart.Dart;

public class SaveWorkoutFragment$$ExtraInjector {
  /**
   * The saving params, tracking params and training type are required, and a missing one throws
   * IllegalStateException. The two Boolean extras are optional, so a missing key keeps the field's
   * initializer value: starable stays true and movement training stays false.
   */
  public static void inject(Dart.Finder finder, final SaveWorkoutFragment target, Object source) {
    Object temp;
    temp = finder.getExtra(source, "arg_saving_params");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'arg_saving_params' for field 'savingParams' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.savingParams = (com.dranolio.gym.fragments.save.AbstractSavingParams) temp;
    temp = finder.getExtra(source, "arg_tracking_params");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'arg_tracking_params' for field 'trackingParams' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.trackingParams = (com.dranolio.gym.fragments.save.TrackingParams) temp;
    temp = finder.getExtra(source, "arg_training_type");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'arg_training_type' for field 'trainingType' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.trainingType = (com.dranolio.gym.network.services.workouts.TrainingType) temp;
    temp = finder.getExtra(source, "arg_starable");
    if (temp != null) {
      // Unboxes into the primitive field; a stored value that is not a Boolean fails the cast.
      target.isStarable = (java.lang.Boolean) temp;
    }
    temp = finder.getExtra(source, "arg_show_movement_training");
    if (temp != null) {
      target.directToMovementTraining = (java.lang.Boolean) temp;
    }
  }
}
