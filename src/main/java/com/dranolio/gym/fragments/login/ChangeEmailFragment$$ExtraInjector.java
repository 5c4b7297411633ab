/*
 * Copies the String extra under arg_password into password, throwing an IllegalStateException that
 * names the key and the field when it is absent; ChangeEmailFragment.newInstance stores the value
 * under this key.
 */
package com.dranolio.gym.fragments.login;

import com.f2prateek.dart.Dart;

public class ChangeEmailFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, final ChangeEmailFragment target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "arg_password");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'arg_password' for field 'password' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.password = (String) value;
  }
}
