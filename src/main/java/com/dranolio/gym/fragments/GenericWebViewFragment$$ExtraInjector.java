package com.dranolio.gym.fragments;

import com.b.a.a_2;

public class GenericWebViewFragment$$ExtraInjector {
  /**
   * arg_url is mandatory: a missing or null value throws IllegalStateException instead of leaving
   * url unset.
   */
  public static void inject(a_2.a_3 finder, GenericWebViewFragment target, Object source) {
    Object value = null;
    value = finder.a(source, "arg_url");
    if (value != null) {
      target.url = (java.lang.String) value;
    } else {
      throw new IllegalStateException("Required extra with key 'arg_url' for field 'url' was not found. If this extra is optional add '@Nullable' annotation.");
    }
  }
}
