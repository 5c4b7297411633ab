/*
 * Five answer ranges for the dips question, each holding an index from 0 to 4 and a label
 * resource. The two static helpers build matching label and value arrays for a list preference.
 */
package com.dranolio.gym.fragments.settings;

import android.content.Context;

import com.dranolio.gym.R;

import java.util.ArrayList;
import java.util.List;

public enum Dips {

	RANGE_O_TO_4(0, R.string.fl_mob_gym_assessment_dips_answer_1),

	RANGE_5_TO_8(1, R.string.fl_mob_gym_assessment_dips_answer_2),

	RANGE_9_TO_12(2, R.string.fl_mob_gym_assessment_dips_answer_3),

	RANGE_13_TO_16(3, R.string.fl_mob_gym_assessment_dips_answer_4),

	RANGE_17_PLUS(4, R.string.fl_mob_gym_assessment_dips_answer_5);

	// ID
	public final int entryIndex;
	// Entries
	public final int entryDisplay;

	Dips(int id, int entry) {
		this.entryIndex = id;
		this.entryDisplay = entry;
	}

	/**
	 * Walks values() in declaration order, so label i pairs with value i from getEntryiesValue.
	 */
	public static CharSequence[] getEntriesToDisplay(Context context) {
		List<CharSequence> entries = new ArrayList<>();
		for (Dips dip : Dips.values()) {
			entries.add(context.getString(dip.entryDisplay));
		}
		return entries.toArray(new CharSequence[entries.size()]);
	}

	/**
	 * Values are the indices as strings, so RANGE_9_TO_12 sits at position 2 with the value "2".
	 */
	public static CharSequence[] getEntryiesValue() {
		List<CharSequence> values = new ArrayList<>();
		for (Dips dip : Dips.values()) {
			values.add(String.valueOf(dip.entryIndex));
		}

		return values.toArray(new CharSequence[values.size()]);
	}
}
