/*
 * Holds a named one-rep-max value and whether it is initial or custom, mapped from lowercase JSON
 * strings by Gson.
 */
package com.dranolio.gym.user;

import com.google.gson.annotations.SerializedName;

public class WeightRecommendation {

	public static enum OneRmType {
		@SerializedName("initial") INITIAL,
		@SerializedName("custom") CUSTOM
	}

	public float oneRm;
	public String name;
	public OneRmType oneRmType;
}
