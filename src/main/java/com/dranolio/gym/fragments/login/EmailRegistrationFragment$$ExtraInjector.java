/*
 * Copies the required arg_personalized value from the fragment's arguments into its personalized
 * field, and fails early when the key is absent.
 */
package com.dranolio.gym.fragments.login;

import com.f2prateek.dart.Dart;

public class EmailRegistrationFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, EmailRegistrationFragment target, Object source) {
    Object value;
    value = finder.getExtra(source, "arg_personalized");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'arg_personalized' for field 'personalized' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The cast unboxes the value, so a value that is not a Boolean throws ClassCastException.
    target.personalized = (boolean) value;
  }
}
