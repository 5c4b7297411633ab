/*
 * Fills WeightSelectionDialogFragment's fixed measurement system and default weight in kg from its
 * arguments; both are optional, so a missing key leaves the field null.
 */
package com.dranolio.gym.fragments.dialogs;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.user.MeasurementSystem;

public class WeightSelectionDialogFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, WeightSelectionDialogFragment target, Object source) {
    Object object;
    object = finder.getExtra(source, "arg_fixed_measurement_system");
    if (object != null) {
      target.measurementSystem = (MeasurementSystem) object;
    }
    object = finder.getExtra(source, "arg_default_weight_in_kg");
    if (object != null) {
      target.defaultWeight = (Integer) object;
    }
  }
}
