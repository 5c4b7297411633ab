/*
 * Metric or imperial preference. mSerializedName holds the same string as the Gson name for each
 * constant.
 */
package com.dranolio.core.user.model;

import com.google.gson.annotations.SerializedName;

public enum MeasurementSystem {
	@SerializedName("metric")
	METRIC("metric"),
	@SerializedName("imperial")
	IMPERIAL("imperial");

	public final String mSerializedName;

	MeasurementSystem(String serializedName) {
		mSerializedName = serializedName;
	}
}
