/*
 * Copies the fragment's arguments into its fields. It injects the parent class's extras first,
 * then reads the workout instance id and the workout params by key. If either key is absent it
 * throws IllegalStateException rather than leaving the field at its default.
 */
package com.dranolio.gym.fragments.details;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.data.BarbellWorkoutParams;

public class BarbellWorkoutDetailFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, com.dranolio.gym.fragments.details.BarbellWorkoutDetailFragment target, Object source) {
    AbstractWorkoutDetailFragment$$ExtraInjector.inject(finder, target, source);
    Object temp = null;
    temp = finder.getExtra(source, "extra_instance_id");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'extra_instance_id' for field 'barbellWorkoutId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The cast unboxes the stored Long into the primitive field, so the value put under this key
    // must be a long.
    target.barbellWorkoutId = (long) temp;
    temp = finder.getExtra(source, "extra_params");
    if (temp == null) {
      throw new IllegalStateException("Required extra with key 'extra_params' for field 'barbellWorkoutParams' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.barbellWorkoutParams = (BarbellWorkoutParams) temp;
  }
}
