/*
 * Fills the height dialog's two optional fields from its arguments: a fixed measurement system and
 * a default height in centimetres. A missing key leaves its field untouched, so both stay null.
 */
package com.dranolio.gym.fragments.dialogs;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.user.MeasurementSystem;

public class HeightSelectionDialogFragment$$ExtraInjector {
    public static void inject(Dart.Finder finder, HeightSelectionDialogFragment target, Object source) {
        Object value;
        value = finder.getExtra(source, "arg_fixed_measurement_system");
        if (value != null) {
            target.measurementSystem = (MeasurementSystem) value;
        }
        value = finder.getExtra(source, "arg_default_height_in_cm");
        if (value != null) {
            target.defaultHeight = (Integer) value;
        }
    }
}
