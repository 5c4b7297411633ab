/*
 * Base for the saving-params types. It declares the seven shared values as abstract accessors and
 * turns them into the map sent to the backend. toBackendRepresentation writes starred, the
 * bonus-adjusted points and rating, and adds the coach slot only when coach arguments exist.
 * Subclasses call it and add their own keys to the same map.
 */
package com.dranolio.gym.fragments.save;

import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public abstract class AbstractSavingParams implements Parcelable {

    public abstract boolean isPb();

    public abstract boolean isStared();

    public abstract int points();

    public abstract CoachArgs coachArgs();

    public abstract int[] rating();

    public abstract String workoutUuid();

    public abstract String completedWorkoutHref();

    public Map<String, Object> toBackendRepresentation() {
        Map<String, Object> map = new HashMap<>();
        map.put("starred", isStared());
        // Stores the adjusted total, not the raw points() value.
        map.put("points", calculateTotalPoints());
        map.put("rating", rating());

        CoachArgs coachArgs = coachArgs();
        // When coachArgs is null, the coach_schedule_slot key is left out of the map entirely.
        if (coachArgs != null) {
            map.put("coach_schedule_slot", coachArgs.toBackendRepresentation());
        }

        return map;
    }

    /**
     * Example: with points 47, and both PB and starred set, each bonus is round(9.4) = 9, so the
     * total is 47 + 9 + 9 = 65.
     */
    protected int calculateTotalPoints() {
        int basePoints = points();
        int pbPoints = getPbPoints();
        int staredPoints = getStaredPoints();
        return basePoints + pbPoints + staredPoints;
    }

    protected int getPbPoints() {
        return isPb() ? Math.round(points() * 0.2f) : 0;
    }

    protected int getStaredPoints() {
        return isStared() ? Math.round(points() * 0.2f) : 0;
    }

    public boolean wasCoachWorkout() {
        return coachArgs() != null;
    }
}
