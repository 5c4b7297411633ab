/*
 * Defines five pull-up count ranges for an assessment answer, each pairing an index used as the
 * stored value with a string resource for its label. The two static methods build parallel arrays
 * in declaration order, in the shape a ListPreference takes for its entries and entry values.
 */
package com.dranolio.gym.fragments.settings;

import android.content.Context;

import com.dranolio.gym.R;

import java.util.ArrayList;
import java.util.List;

public enum Pullups {
    RANGE_O_TO_4(0, R.string.fl_mob_gym_assessment_pullups_answer_1),
    RANGE_5_TO_8(1, R.string.fl_mob_gym_assessment_pullups_answer_2),
    RANGE_9_TO_12(2, R.string.fl_mob_gym_assessment_pullups_answer_3),
    RANGE_13_TO_16(3, R.string.fl_mob_gym_assessment_pullups_answer_4),
    RANGE_17_PLUS(4, R.string.fl_mob_gym_assessment_pullups_answer_5);

    public final int entryIndex;
    public final int entryDisplay;

    Pullups(int entryIndex, int entryDisplay) {
        this.entryIndex = entryIndex;
        this.entryDisplay = entryDisplay;
    }

    public static CharSequence[] getEntriesToDisplay(Context context) {
        List<String> entriesToDisplay = new ArrayList<>();
        // values() returns the constants in declaration order, so label i here matches value i
        // from getEntriesValue; for example, RANGE_9_TO_12 is at position 2 in both.
        for (Pullups pullups : Pullups.values()) {
            entriesToDisplay.add(context.getString(pullups.entryDisplay));
        }
        return entriesToDisplay.toArray(new CharSequence[entriesToDisplay.size()]);
    }

    public static CharSequence[] getEntriesValue() {
        List<String> values = new ArrayList<>();
        for (Pullups pullups : Pullups.values()) {
            // The stored value is entryIndex written as text, such as "2". It matches the position
            // only because the indices are declared in order, not because they are derived from
            // it.
            values.add(String.valueOf(pullups.entryIndex));
        }
        return values.toArray(new CharSequence[values.size()]);
    }
}
