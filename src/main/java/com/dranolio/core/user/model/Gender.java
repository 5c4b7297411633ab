/*
 * Gender codes as the server sends them, each paired with its API string and a string resource id
 * for display.
 */
package com.dranolio.core.user.model;

import com.dranolio.core.user.R;
import com.google.gson.annotations.SerializedName;

public enum Gender {
	@SerializedName("m")
	MALE("m", R.string.fl_core_user_gender_male),
	/**
	 * "w" is also accepted when reading JSON and maps to FEMALE, while writing always produces
	 * "f".
	 */
	@SerializedName(value = "f", alternate = {"w", "f"})
	FEMALE("f", R.string.fl_core_user_gender_female),
	@SerializedName("u")
	UNSPECIFIED("u", R.string.fl_core_user_gender_unspecified);

	public final String apiValue;

	public final int mTextResId;

	Gender(String apiValue, int textResId) {
		this.apiValue = apiValue;
		mTextResId = textResId;
	}
}
