/*
 * Copies the dialog's arguments into WeightLevelSelectionDialogFragment fields by key, looking
 * each one up through the Dart finder when the fragment calls Dart.inject. The options, title,
 * request id and measurement system are required, and a missing one stops injection with an
 * IllegalStateException. The default selection and hint flag are assigned only when present, so a
 * missing or null value leaves the fragment's initial -1 and false in place.
 */
package com.dranolio.gym.fragments.dialogs;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.user.MeasurementSystem;

import java.util.ArrayList;

public class WeightLevelSelectionDialogFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, WeightLevelSelectionDialogFragment target, Object source) {
    Object object;
    object = finder.getExtra(source, "OPTIONS");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'OPTIONS' for field 'options' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // Unchecked cast: the value is stored by create with putStringArrayList, so an ArrayList is
    // expected here.
    target.options = (ArrayList<String>) object;
    object = finder.getExtra(source, "TITLE");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'TITLE' for field 'title' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.title = (String) object;
    object = finder.getExtra(source, "REQUEST_ID");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'REQUEST_ID' for field 'requestId' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // Unboxed into the int field, which is safe only because the null case threw above.
    target.requestId = (Integer) object;
    object = finder.getExtra(source, "extra_measurement_system");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'extra_measurement_system' for field 'measurementSystem' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.measurementSystem = (MeasurementSystem) object;
    object = finder.getExtra(source, "DEFAULT_SELECTION");
    // create stores a null Integer when no default was given, so this check is what keeps
    // currentSelection at -1.
    if (object != null) {
      target.currentSelection = (Integer) object;
    }
    object = finder.getExtra(source, "extra_show_weight_hint");
    if (object != null) {
      target.showWeightHint = (Boolean) object;
    }
  }
}
