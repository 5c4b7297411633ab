/*
 * Workout kinds with Gson JSON names and the integer WorkoutTypeConverter stores. The values start
 * at 2, so none of them equals its constant's ordinal.
 */
package com.dranolio.gym.db.enums;

import com.google.gson.annotations.SerializedName;

public enum WorkoutType {
	@SerializedName("cardio") CARDIO(2),
	@SerializedName("mixed") MIXED(3),
	@SerializedName("strength") STRENGTH(4);

	private final int dbRepresentation;

	WorkoutType(int dbRepresentation) {
		this.dbRepresentation = dbRepresentation;
	}

	public int getDbRepresentation() {
		return dbRepresentation;
	}
}
