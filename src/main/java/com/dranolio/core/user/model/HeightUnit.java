/*
 * Height units for the user profile. Each carries its serialized code, a format resource and a
 * label resource, and a minimum, maximum and default height in that unit. For example, CM spans
 * 130 to 250 with a default of 165, and IN spans 52 to 98 with a default of 65.
 * getAllDisplayStrings resolves the labels through a Context.
 */
package com.dranolio.core.user.model;

import android.content.Context;

import com.dranolio.core.user.R;
import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/**
 * The serialized names are used to match the names that the JSON coming from the server uses
 */
public enum HeightUnit {
	@SuppressWarnings("unused")
	@SerializedName("cm")
	CM("cm", R.string.fl_core_user_cm_format, R.string.fl_core_user_cm, 130, 250, 165),

	@SuppressWarnings("unused")
	@SerializedName("in")
	IN("in", R.string.fl_core_user_in_format, R.string.fl_core_user_in, 52, 98, 65);

	public final String serializedName;
	public final int maxValue;
	public final int formatTextResId;
	public final int textResId;
	public final int minValue;
	public final int defaultValue;

	/**
	 * The arguments run min, max, default, even though the fields above declare max first, so
	 * follow this parameter order when adding a unit.
	 */
	HeightUnit(String heightUnitStrings, int formatTextResId, int textResId, int minValue, int maxValue, int defaultValue) {
		this.serializedName = heightUnitStrings;
		this.formatTextResId = formatTextResId;
		this.textResId = textResId;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.defaultValue = defaultValue;
	}

	/**
	 * Resolves each unit's label resource through the given Context in declaration order. The
	 * result is a two-element array: the CM label first, then the IN label.
	 */
	public static String[] getAllDisplayStrings(final Context context) {
		return FluentIterable.from(Arrays.asList(HeightUnit.values()))
				.transform(new Function<HeightUnit, String>() {
					@Override
					public String apply(HeightUnit input) {
						return context.getString(input.textResId);
					}
				}).toArray(String.class);
	}
}
