/*
 * Maps a stored setting string to a pull-up or dip level by matching it against each constant's
 * entryIndex written as text. A null or unmatched value yields 0; for example, "3" yields 3 only
 * if some constant has entryIndex 3.
 */
package com.dranolio.gym.assessment;

import com.dranolio.gym.fragments.settings.Dips;
import com.dranolio.gym.fragments.settings.Pullups;

public final class AssessmentUtils {

    private AssessmentUtils() {
    }

    public static int getPullupLevel(String entryValue) {
        for (Pullups pullups : Pullups.values()) {
            if (String.valueOf(pullups.entryIndex).equals(entryValue)) {
                return pullups.entryIndex;
            }
        }
        return 0;
    }

    public static int getDipLevel(String entryValue) {
        for (Dips dips : Dips.values()) {
            if (String.valueOf(dips.entryIndex).equals(entryValue)) {
                return dips.entryIndex;
            }
        }
        return 0;
    }
}
