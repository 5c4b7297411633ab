/*
 * Copies the "ARG_IS_LOSE_WEIGHT" extra from the source into the fragment's
 * hasLoseWeightTrainingGoal, and only when that extra is present.
 */
package com.dranolio.gym.fragments;

import com.f2prateek.dart.Dart;

public class CoachSubscriptionPurchaseFragment$$ExtraInjector {
    public static void inject(Dart.Finder finder, CoachSubscriptionPurchaseFragment target, Object source) {
        Object value = finder.getExtra(source, "ARG_IS_LOSE_WEIGHT");
        if (value != null) {
          target.hasLoseWeightTrainingGoal = (Boolean) value;
        }
    }
}
