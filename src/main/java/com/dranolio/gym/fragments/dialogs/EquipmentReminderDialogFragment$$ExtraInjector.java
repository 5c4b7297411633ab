/*
 * Copies the fragment's argument extras into its fields, looking each one up by key through the
 * given finder. ITEMS and arg_barbell_version are required and throw IllegalStateException when
 * absent. The three float-array extras are optional, and a missing or null one leaves its field as
 * it was, which on a fresh fragment is null.
 */
package com.dranolio.gym.fragments.dialogs;

import com.f2prateek.dart.Dart;

import java.util.ArrayList;

public class EquipmentReminderDialogFragment$$ExtraInjector {
  @SuppressWarnings("unchecked")
  public static void inject(final Dart.Finder finder, final com.dranolio.gym.fragments.dialogs.EquipmentReminderDialogFragment target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "ITEMS");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'ITEMS' for field 'equipmentItems' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.equipmentItems = (ArrayList) value;
    value = finder.getExtra(source, "arg_barbell_version");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'arg_barbell_version' for field 'isBarbellVersion' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The Boolean extra is unboxed into the primitive field.
    target.isBarbellVersion = (Boolean) value;
    value = finder.getExtra(source, "arg_barbell_weights");
    if (value != null) {
      target.barbellWeights = (float[]) value;
    }
    value = finder.getExtra(source, "arg_plate_weights");
    if (value != null) {
      target.plateWeights = (float[]) value;
    }
    value = finder.getExtra(source, "arg_one_barbell_configuration");
    if (value != null) {
      target.oneBarbellWeights = (float[]) value;
    }
  }
}
