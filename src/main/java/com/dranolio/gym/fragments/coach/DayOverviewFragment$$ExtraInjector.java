package com.dranolio.gym.fragments.coach;

import com.b.a.a_2;

/**
 * Copies the required "arg_day" extra into dayNr and throws if it is absent. The key must match
 * ARG_DAY.
 */
public class DayOverviewFragment$$ExtraInjector {
  public static void inject(a_2.a_3 finder, DayOverviewFragment target, Object source) {
    Object value;
    value = finder.a(source, "arg_day");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'arg_day' for field 'dayNr' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.dayNr = (Integer) value;
  }
}
