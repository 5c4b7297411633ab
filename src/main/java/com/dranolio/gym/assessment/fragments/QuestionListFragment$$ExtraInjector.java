/*
 * Reads the required "step" extra from the source through Dart's finder and stores it on the
 * target fragment, cast to AssessmentStep. A missing value throws IllegalStateException rather
 * than leaving step null.
 */
package com.dranolio.gym.assessment.fragments;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.assessment.data.AssessmentStep;

public class QuestionListFragment$$ExtraInjector {
  public static void inject(final Dart.Finder finder, final com.dranolio.gym.assessment.fragments.QuestionListFragment target, Object source) {
    Object extra;
    extra = finder.getExtra(source, "step");
    if (extra == null) {
      throw new IllegalStateException("Required extra with key 'step' for field 'step' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.step = ((com.dranolio.gym.assessment.data.AssessmentStep) (extra));
  }
}
