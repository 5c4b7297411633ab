/*
 * Reads the fragment's two required arguments from a source through the Dart finder and stores
 * them on the fragment, after the parent detail fragment's extras are filled.
 */
package com.dranolio.gym.fragments.details;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.db.enums.WarmUpCoolDownType;

/**
 * Field injector for com.dranolio.gym.fragments.details.WarmUpCoolDownFragment
 */
public class WarmUpCoolDownFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, final com.dranolio.gym.fragments.details.WarmUpCoolDownFragment target, Object source) {
    // The parent's extras are filled first, so base fields are set before this class's own ones.
    com.dranolio.gym.fragments.details.AbstractWorkoutDetailFragment$$ExtraInjector.inject(finder, target, source);
    Object object;
    object = finder.getExtra(source, "arg_type");
    // A missing key throws IllegalStateException instead of leaving the field null.
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'arg_type' for field 'warmUpCoolDownType' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The cast holds because newInstance stores the type with putSerializable under this same key.
    target.warmUpCoolDownType = (WarmUpCoolDownType) object;
    object = finder.getExtra(source, "arg_warm_up_uuid");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'arg_warm_up_uuid' for field 'warmUpUUID' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.warmUpUUID = (java.lang.String)object;
  }
}
