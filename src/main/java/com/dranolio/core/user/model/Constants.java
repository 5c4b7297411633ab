/*
 * Holds the fixed platform and application source strings that the registration bodies and extra
 * data send.
 */
package com.dranolio.core.user.model;

public final class Constants {

	public static final String PLATFORM_SOURCE_USER_V1 = "android";
	public static final String APPLICATION_SOURCE_USER_V1 = "bodyweight";

	private Constants() {

	}
}
