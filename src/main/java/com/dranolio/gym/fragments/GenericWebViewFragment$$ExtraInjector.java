/*
 * Reads the required 'arg_url' extra from the source through Dart's finder into the fragment's url
 * field; a missing or null value throws IllegalStateException.
 */
package com.dranolio.gym.fragments;

import com.f2prateek.dart.Dart;

public class GenericWebViewFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, GenericWebViewFragment target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "arg_url");
    if (value != null) {
      target.url = (java.lang.String) value;
    } else {
      throw new IllegalStateException("Required extra with key 'arg_url' for field 'url' was not found. If this extra is optional add '@Nullable' annotation.");
    }
  }
}
