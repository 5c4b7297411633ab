/*
 * Stores each WorkoutType as its dbRepresentation integer and maps stored integers back. The
 * Object overloads cast and delegate, so a value of the wrong type throws ClassCastException.
 */
package com.dranolio.gym.db.converter;

import com.dranolio.gym.db.enums.WorkoutType;

public class WorkoutTypeConverter {
	public Object convertToDatabaseValue(Object entityProperty) {
		return convertToDatabaseValue((WorkoutType) entityProperty);
	}

	public Object convertToEntityProperty(Object databaseValue) {
		return convertToEntityProperty((Integer) databaseValue);
	}

	public WorkoutType convertToEntityProperty(Integer databaseValue) {
		// A stored 2 maps to CARDIO, while 5 matches no constant and gives null. A null argument
		// throws when it is unboxed.
		for (WorkoutType weekType : WorkoutType.values()) {
			if (weekType.getDbRepresentation() == databaseValue) {
				return weekType;
			}
		}
		return null;
	}

	public Integer convertToDatabaseValue(WorkoutType entityProperty) {
		return entityProperty.getDbRepresentation();
	}
}
