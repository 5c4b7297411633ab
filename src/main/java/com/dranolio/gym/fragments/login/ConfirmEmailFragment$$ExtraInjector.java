/*
 * Copies the two required string extras, keyed "arg_email" and "arg_password", from the argument
 * source into the fragment's email and password fields. A missing key raises
 * IllegalStateException, so both must be present.
 */
package com.dranolio.gym.fragments.login;

import com.f2prateek.dart.Dart;

public class ConfirmEmailFragment$$ExtraInjector
{
  public static void inject(Dart.Finder finder, ConfirmEmailFragment target, Object source)
  {
    Object view;
    view = finder.getExtra(source, "arg_email");
    if (view == null) 
    {
      throw new IllegalStateException("Required extra with key 'arg_email' for field 'email' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The cast assumes the stored value is a String; any other type fails with ClassCastException.
    target.email = (String) view;
    view = finder.getExtra(source, "arg_password");
    if (view == null) 
    {
      throw new IllegalStateException("Required extra with key 'arg_password' for field 'password' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.password = (String) view;
  }
}
