/*
 * Copies the required "year", "month" and "day" extras from a source into a
 * DatePickerDialogFragment's int fields through the given Dart finder. The keys are read,
 * null-checked and assigned one after another, so a missing key throws IllegalStateException after
 * any earlier fields were already set.
 */
package com.dranolio.gym.assessment.fragments.dialog;

import com.f2prateek.dart.Dart;

public class DatePickerDialogFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, DatePickerDialogFragment target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "year");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'year' for field 'year' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The value is cast to Integer and unboxed into the int field, so a value of another type
    // throws ClassCastException.
    target.year = (Integer) (value);
    value = finder.getExtra(source, "month");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'month' for field 'month' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.month = (Integer) (value);
    value = finder.getExtra(source, "day");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'day' for field 'day' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.day = (Integer) (value);
  }
}
