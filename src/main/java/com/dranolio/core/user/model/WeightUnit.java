/*
 * Weight units for the user profile. Each carries its serialized code, a format resource and a
 * label resource, and a minimum, maximum and default weight in that unit. For example, KG spans 40
 * to 150 with a default of 65, and LBS spans 85 to 350 with a default of 143. getAllDisplayStrings
 * resolves the labels through a Context in declaration order.
 */
package com.dranolio.core.user.model;

import android.content.Context;

import com.dranolio.core.user.R;
import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public enum WeightUnit {

	@SuppressWarnings("unused")
	@SerializedName("kg")
	KG("kg", R.string.fl_core_user_kg_format, R.string.fl_core_user_kg, 40, 150, 65),

	@SuppressWarnings("unused")
	@SerializedName("lbs")
	LBS("lbs", R.string.fl_core_user_lbs_format, R.string.fl_core_user_lbs, 85, 350, 143);

	public final String serializedName;
	public final int formatTextResId;
	public final int textResId;
	public final int maxValue;
	public final int minValue;
	public final int defaultValue;

	/**
	 * The arguments run min, max, default, unlike the field order above, so keep that order when
	 * adding a unit.
	 */
	WeightUnit(String weightUnitStrings, int formatTextResId, int textResId, int minValue, int maxValue, int defaultValue) {
		this.serializedName = weightUnitStrings;
		this.formatTextResId = formatTextResId;
		this.textResId = textResId;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.defaultValue = defaultValue;
	}

	/**
	 * Returns a two-element array with the KG label first and the LBS label second, each resolved
	 * from its textResId.
	 */
	public static String[] getAllDisplayStrings(final Context context) {
		return FluentIterable.from(Arrays.asList(WeightUnit.values()))
				.transform(new Function<WeightUnit, String>() {
					@Override
					public String apply(WeightUnit input) {
						return context.getString(input.textResId);
					}
				}).toArray(String.class);
	}
}
