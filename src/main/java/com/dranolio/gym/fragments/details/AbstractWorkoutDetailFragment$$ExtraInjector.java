/*
 * Copies the coach arguments extra from the source into the fragment's coachArgs field, and leaves
 * the field unchanged when that extra is absent.
 */
package com.dranolio.gym.fragments.details;

import com.f2prateek.dart.Dart.Finder;
import com.dranolio.gym.fragments.save.CoachArgs;

public class AbstractWorkoutDetailFragment$$ExtraInjector {
  public static void inject(Finder finder, AbstractWorkoutDetailFragment target, Object source) {
    Object value = finder.getExtra(source, "extra_coach_args");
    if (value != null) {
      target.coachArgs = (CoachArgs) value;
    }
  }
}
