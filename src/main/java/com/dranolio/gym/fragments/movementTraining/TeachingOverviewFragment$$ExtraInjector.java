/*
 * Copies the required movement-training argument from a fragment's extras into its
 * movementTraining field, and fails when the argument is absent.
 */
package com.dranolio.gym.fragments.movementTraining;

import com.f2prateek.dart.Dart;

public class TeachingOverviewFragment$$ExtraInjector
{
  public static void inject(Dart.Finder finder, TeachingOverviewFragment target, Object source)
  {
    Object object;

    object = finder.getExtra(source, "arg_movement_teaching");
    // A missing key stops injection at once.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'arg_movement_teaching' for field 'movementTraining' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.movementTraining = ((MovementTraining) object);
  }
}
