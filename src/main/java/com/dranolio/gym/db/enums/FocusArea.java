/*
 * Lists the body areas a workout can target. Each carries the integer that FocusAreaConverter
 * stores, the JSON name Gson reads and writes, and an Android string resource for its label.
 */
package com.dranolio.gym.db.enums;

import com.dranolio.gym.R;
import com.google.gson.annotations.SerializedName;

public enum FocusArea {
	@SerializedName("lower") LOWER_BODY(1, R.string.all_overviews_volume_label_lower_body),
	@SerializedName("upper") UPPER_BODY(2, R.string.all_overviews_volume_label_upper_body),
	@SerializedName("core") CORE(3, R.string.all_overviews_volume_label_core),
	@SerializedName("full") FULL(4, R.string.all_overviews_volume_label_full);

	/**
	 * Stored values run from 1 to 4, so a stored 0 maps to no constant.
	 */
	private final int dbValue;
	/**
	 * Holds a string resource id, not text, so it must be resolved through Android resources
	 * before display.
	 */
	private final int uiRepresentation;

	private FocusArea(int dbValue, int uiRepresentation) {
		this.dbValue = dbValue;
		this.uiRepresentation = uiRepresentation;
	}

	public int getDbValue() {
		return dbValue;
	}

	public int getUiRepresentation() {
		return uiRepresentation;
	}
}
