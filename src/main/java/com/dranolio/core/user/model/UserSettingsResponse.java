/*
 * Parses a "status" map from the backend. Two RxJava functions take the value of the map's first
 * entry and convert it to an Integer or a Boolean.
 */
package com.dranolio.core.user.model;

import com.google.common.base.Optional;
import com.google.common.base.Strings;
import com.google.gson.annotations.SerializedName;

import java.util.Map;

import rx.functions.Func1;

/**
 * class to parse the response from the backend
 */

public class UserSettingsResponse {

	public static final Func1<UserSettingsResponse, Integer> INTEGER_UNWRAP_FUNCTION = new
			Func1<UserSettingsResponse, Integer>() {
				@Override
				public Integer call(UserSettingsResponse userSettingsResponse) {
					// Only the first entry the iterator yields is used. With several entries the
					// map's order decides which one that is, and an empty map throws
					// NoSuchElementException.
					Optional<String> firstValue = Optional.fromNullable(
							userSettingsResponse.values.entrySet().iterator().next().getValue());

					// A null or empty value gives null. A non-numeric string lets
					// NumberFormatException propagate instead of falling back to a default.
					if (firstValue.isPresent() && !Strings.isNullOrEmpty(firstValue.get())) {
						return Integer.parseInt(firstValue.get());
					} else {
						return null;
					}
				}
			};

	public static final Func1<UserSettingsResponse, Boolean> BOOLEAN_UNWRAP_FUNCTION = new Func1<UserSettingsResponse,
			Boolean>() {
		@Override
		public Boolean call(UserSettingsResponse userSettingsResponse) {
			Optional<String> firstValue = Optional.fromNullable(
					userSettingsResponse.values.entrySet().iterator().next().getValue());

			// Any non-empty text other than "true", in any case, gives false.
			if (firstValue.isPresent() && !Strings.isNullOrEmpty(firstValue.get())) {
				return Boolean.parseBoolean(firstValue.get());
			} else {
				return null;
			}
		}
	};

	@SerializedName("status")
	Map<String, String> values;
}
