/*
 * Fills the dialog's argument fields from a source through Dart's Finder, using keys that match
 * the ARG_ constants in ChangedWeightsDialogFragment. The first exercise's name, weight labels and
 * selected index are required, and a missing one throws IllegalStateException. The second
 * exercise's values are optional and are left at their defaults when absent. Dart.inject in
 * onCreateDialog runs this, so the fields are set before the views are filled.
 */
package com.dranolio.gym.fragments.dialogs;

import com.f2prateek.dart.Dart;

public class ChangedWeightsDialogFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, ChangedWeightsDialogFragment target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "arg_name_workout_1");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'arg_name_workout_1' for field 'nameWorkout1' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.nameWorkout1 = (java.lang.String) value;

    value = finder.getExtra(source, "arg_name_workout_2");
    if (null != value) {
      target.nameWorkout2 = (java.lang.String) value;
    }

    value = finder.getExtra(source, "arg_weight_level_ex_1");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'arg_weight_level_ex_1' for field 'weightLevelsEx1' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.weightLevelsEx1 = (java.lang.String[]) value;

    value = finder.getExtra(source, "arg_weight_level_ex_2");
    if (null != value) {
      target.weightLevelsEx2 = (java.lang.String[]) value;
    }

    value = finder.getExtra(source, "arg_weight_index_ex_1");
    if (null == value) {
      throw new IllegalStateException("Required extra with key 'arg_weight_index_ex_1' for field 'selectedWeightIndex1' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The index was stored with putInt, so it comes back boxed as an Integer and is unboxed here.
    target.selectedWeightIndex1 = (int) (java.lang.Integer) value;

    value = finder.getExtra(source, "arg_weight_index_ex_2");
    if (null != value) {
      target.selectedWeightIndex2 = (int) (java.lang.Integer) value;
    }
  }
}
