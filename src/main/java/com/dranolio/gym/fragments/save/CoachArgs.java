/*
 * Immutable value object for one position in a coach plan (week, day, slot and coach indices) plus
 * the week type. AutoValue generates the implementation, and toBackendRepresentation turns the
 * four indices into a map for sending.
 */
package com.dranolio.gym.fragments.save;

import android.os.Parcelable;

import com.dranolio.gym.db.enums.WeekType;
import com.google.auto.value.AutoValue;

import java.util.HashMap;
import java.util.Map;

@AutoValue public abstract class CoachArgs implements Parcelable {

    public static CoachArgs create(int weekIndex, int dayIndex, int slotIndex, int coachIndex, WeekType weekType) {
        return new AutoValue_CoachArgs(weekIndex, dayIndex, slotIndex, coachIndex, weekType);
    }

    public abstract int weekIndex();

    public abstract int dayIndex();

    public abstract int slotIndex();

    public abstract int coachIndex();

    public abstract WeekType weekType();

    /**
     * Builds a fresh map under the keys week, day, slot and coach; weekType is not put into the
     * map.
     */
    public Map<String, Integer> toBackendRepresentation() {
        HashMap<String, Integer> coachParams = new HashMap<>();
        coachParams.put("week", weekIndex());
        coachParams.put("day", dayIndex());
        coachParams.put("slot", slotIndex());
        coachParams.put("coach", coachIndex());
        return coachParams;
    }
}
