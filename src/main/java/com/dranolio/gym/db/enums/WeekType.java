/*
 * Week kinds, each with the integer that WeekTypeConverter stores, numbered 0 to 2 in declaration
 * order.
 */
package com.dranolio.gym.db.enums;

public enum WeekType {
	STANDARD(0),
	HELL_WEEK(1),
	TECHNIQUE_WEEK(2);

	private final int dbRepresentation;

	WeekType(int dbRepresentation) {
		this.dbRepresentation = dbRepresentation;
	}

	public int getDbRepresentation() {
		return dbRepresentation;
	}
}
