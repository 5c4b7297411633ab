/*
 * Stores each WeekType as its dbRepresentation integer rather than its ordinal, and maps stored
 * integers back. The Object overloads cast and delegate to the typed methods.
 */
package com.dranolio.gym.db.converter;

import com.dranolio.gym.db.enums.WeekType;

public class WeekTypeConverter {
	public Object convertToDatabaseValue(Object entityProperty) {
		return convertToDatabaseValue((WeekType) entityProperty);
	}

	public Object convertToEntityProperty(Object databaseValue) {
		return convertToEntityProperty((Integer) databaseValue);
	}

	public WeekType convertToEntityProperty(Integer databaseValue) {
		// Scans all constants and returns null for an unmatched value. A null argument throws,
		// because it is unboxed for the int comparison.
		for (WeekType weekType : WeekType.values()) {
			if (weekType.getDbRepresentation() == databaseValue) {
				return weekType;
			}
		}
		return null;
	}

	public Integer convertToDatabaseValue(WeekType entityProperty) {
		return entityProperty.getDbRepresentation();
	}
}
