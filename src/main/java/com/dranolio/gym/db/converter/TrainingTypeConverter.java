/*
 * Maps TrainingType constants to stored integers through their dbValue field, and back. The Object
 * overloads cast and delegate, so a value of the wrong type throws ClassCastException.
 */
package com.dranolio.gym.db.converter;

import com.dranolio.gym.network.services.workouts.TrainingType;

public class TrainingTypeConverter {
	public Object convertToDatabaseValue(Object entityProperty) {
		return convertToDatabaseValue((TrainingType) entityProperty);
	}

	public Object convertToEntityProperty(Object databaseValue) {
		return convertToEntityProperty((Integer) databaseValue);
	}

	public TrainingType convertToEntityProperty(Integer databaseValue) {
		// Returns the first constant whose dbValue matches the stored value, or null when none
		// does.
		for (TrainingType trainingType : TrainingType.values()) {
			if (trainingType.dbValue == databaseValue) {
				return trainingType;
			}
		}
		return null;
	}

	public Integer convertToDatabaseValue(TrainingType entityProperty) {
		return entityProperty.dbValue;
	}
}
