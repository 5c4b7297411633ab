/*
 * Maps FocusArea constants to the integers stored in the database and back. The Object overloads
 * cast their argument and pass it to the typed methods, so a value of the wrong type throws
 * ClassCastException.
 */
package com.dranolio.gym.db.converter;

import com.dranolio.gym.db.enums.FocusArea;

public class FocusAreaConverter {
	public Object convertToDatabaseValue(Object entityProperty) {
		return convertToDatabaseValue((FocusArea) entityProperty);
	}

	public Object convertToEntityProperty(Object databaseValue) {
		return convertToEntityProperty((Integer) databaseValue);
	}

	public FocusArea convertToEntityProperty(Integer databaseValue) {
		// Scans every constant in turn and returns null for an unknown value. Because getDbValue
		// returns an int, a null argument is unboxed for the comparison and throws.
		for (FocusArea trainingType : FocusArea.values()) {
			if (trainingType.getDbValue() == databaseValue) {
				return trainingType;
			}
		}
		return null;
	}

	public Integer convertToDatabaseValue(FocusArea entityProperty) {
		return entityProperty.getDbValue();
	}
}
