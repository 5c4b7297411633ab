/*
 * Copies the fragment's arguments into its fields by key: the couplet is required, while the coach
 * args, work-set count and repetitions are optional.
 */
package com.dranolio.gym.fragments.overview;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.db.BarbellCouplet;
import com.dranolio.gym.fragments.save.CoachArgs;

public class BarbellCoupletOverviewFragment$$ExtraInjector {
  public static void inject(Dart.Finder finder, BarbellCoupletOverviewFragment target, Object source) {
    Object value;

    value = finder.getExtra(source, "ARG_BARBELL_COUPLET");
    // A missing couplet stops injection with IllegalStateException before any field is set.
    if (value == null) {
      throw new IllegalStateException("Required extra with key 'ARG_BARBELL_COUPLET' for field 'barbellCouplet' was not found. If this extra is optional add '@Nullable' annotation.");
    }
    // Each cast assumes the stored type; a value of another type throws ClassCastException.
    target.barbellCouplet = (BarbellCouplet) value;

    // The coach values are optional, and the fields stay null when absent.
    value = finder.getExtra(source, "extra_coach_params");
    if (value != null) {
      target.coachArgs = (CoachArgs) value;
    }

    value = finder.getExtra(source, "arg_coach_nr_worksets");
    if (value != null) {
      target.coachNrWorksets = (Integer) value;
    }

    value = finder.getExtra(source, "arg_coach_reps");
    if (value != null) {
      target.coachCoupletReps = (Integer) value;
    }
  }
}
