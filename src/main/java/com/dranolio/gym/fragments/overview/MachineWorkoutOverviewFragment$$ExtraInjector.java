/*
 * Copies the arguments of a MachineWorkoutOverviewFragment from a source object into its fields,
 * using Dart's finder to look up each key; the keys match the ones newInstance writes into the
 * bundle.
 */
package com.dranolio.gym.fragments.overview;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.db.MachineWorkout;
import com.dranolio.gym.fragments.save.CoachArgs;

public class MachineWorkoutOverviewFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, MachineWorkoutOverviewFragment target, Object source) {
    Object value;
    value = finder.getExtra(source, "ARG_MACHINE_WORKOUT");
    // The machine workout is required, so a missing value throws instead of leaving the field
    // null.
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'ARG_MACHINE_WORKOUT' for field 'machineWorkout' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.machineWorkout = (MachineWorkout)value;

    value = finder.getExtra(source, "extra_coach_params");
    // The coach arguments are optional: when absent the field is left untouched, so it keeps its
    // default of null.
    if (value != null) {
      target.coachArgs = (CoachArgs)value;
    }

    value = finder.getExtra(source, "arg_coach_variant");
    if (value != null) {
      // The coach variant is boxed, so an absent key leaves it null and the fragment then falls
      // back to a volume of 1.
      target.coachVariant = (Integer)value;
    }
  }
}
