/*
 * Saving parameters for a warm-up or cool-down, which earns zero points.
 */
package com.dranolio.gym.fragments.save;

import com.google.auto.value.AutoValue;

@AutoValue public abstract class WarmUpCoolDownSavingParams extends AbstractSavingParams {

    private static final int WARMUP_COOLDOWN_POINTS = 0;

    /**
     * Fixes both flags to false, points to zero and ratings to an empty array; only the coach
     * position, slug and name come from the caller.
     */
    public static WarmUpCoolDownSavingParams create(CoachArgs coachArgs, String exerciseSlug, String name) {
        return new AutoValue_WarmUpCoolDownSavingParams(false, false,
                WARMUP_COOLDOWN_POINTS, coachArgs, new int[0], exerciseSlug, name);
    }
}
