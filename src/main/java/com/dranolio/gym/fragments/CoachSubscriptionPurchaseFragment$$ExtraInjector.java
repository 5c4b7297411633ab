package com.dranolio.gym.fragments;

import com.b.a.a_2;

public class CoachSubscriptionPurchaseFragment$$ExtraInjector {
    public static void inject(a_2.a_3 finder, CoachSubscriptionPurchaseFragment target, Object source) {
        // A missing argument leaves the field unchanged, so it stays false.
        Object value = finder.a(source, "ARG_IS_LOSE_WEIGHT");
        if (value != null) {
          target.hasLoseWeightTrainingGoal = (Boolean) value;
        }
    }
}
