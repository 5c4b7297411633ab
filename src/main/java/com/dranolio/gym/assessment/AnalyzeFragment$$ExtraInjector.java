/*
 * Copies the fragment's argument extras into AnalyzeFragment fields. The coach flag is required
 * and throws IllegalStateException when absent; the first workout is optional and stays unchanged
 * when missing.
 */
package com.dranolio.gym.assessment;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.assessment.data.AssessmentFirstWorkout;

public class AnalyzeFragment$$ExtraInjector {
  public static void inject(final Dart.Finder finder, final AnalyzeFragment target, Object source) {
    Object value = null;
    value = finder.getExtra(source, "EXTRA_IS_COACH_USER");
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'EXTRA_IS_COACH_USER' for field 'isCoachUser' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The cast unboxes a Boolean, so a value of another type under this key fails with
    // ClassCastException.
    target.isCoachUser = (boolean) value;
    value = finder.getExtra(source, "EXTRA_FIRST_WORKOUT");
    if (value != null) {
      target.firstWorkout = (AssessmentFirstWorkout.FirstWorkout) value;
    }
  }
}
