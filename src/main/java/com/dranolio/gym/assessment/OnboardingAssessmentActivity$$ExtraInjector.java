/*
 * Copies the launch extras of OnboardingAssessmentActivity into its fields. The screen list and
 * the coach flag are required and throw IllegalStateException when absent, while the first-workout
 * extra is optional and leaves the field untouched when missing.
 */
package com.dranolio.gym.assessment;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.assessment.data.AssessmentFirstWorkout;

import java.util.ArrayList;

public class OnboardingAssessmentActivity$$ExtraInjector {
  public static void inject(Dart.Finder finder, OnboardingAssessmentActivity target, Object source) {
    Object object;
    object = finder.getExtra(source, "EXTRA_SCREENS_LIST");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'EXTRA_SCREENS_LIST' for field 'screensList' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    target.screensList = (ArrayList) object;
    object = finder.getExtra(source, "EXTRA_IS_COACH_USER");
    if (object == null) {
      throw new IllegalStateException("Required extra with key 'EXTRA_IS_COACH_USER' for field 'isCoachUser' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // The cast yields a Boolean, which is auto-unboxed into the activity's primitive boolean
    // field.
    target.isCoachUser = (Boolean) object;
    object = finder.getExtra(source, "EXTRA_FIRST_WORKOUT");
    if (object != null) {
      target.firstWorkout = (AssessmentFirstWorkout.FirstWorkout) object;
    }
  }
}
