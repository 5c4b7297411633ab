/*
 * String-to-string settings map read from the "status" JSON field, which can also be passed
 * between Android components as a Parcelable. The typed getters parse values on each read. They
 * fall back to the caller's default when a key is missing or empty, and the integer getter also
 * falls back when the value is not a number.
 */
package com.dranolio.core.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.common.base.Strings;
import com.google.common.collect.ImmutableMap;
import com.google.gson.annotations.SerializedName;

import timber.log.Timber;

import java.util.HashMap;
import java.util.Map;

public class UserSettings implements Parcelable {

	public static final Creator<UserSettings> CREATOR = new Creator<UserSettings>() {
		public UserSettings createFromParcel(Parcel in) {
			return new UserSettings(in);
		}

		public UserSettings[] newArray(int size) {
			return new UserSettings[size];
		}
	};
	@SerializedName("status")
	private Map<String, String> content;

	public UserSettings() {
		content = new HashMap<>();
	}

	protected UserSettings(Parcel in) {
		content = new HashMap<>();
		// Fills a fresh map from the parcel in the form that writeToParcel wrote it.
		in.readMap(content, HashMap.class.getClassLoader());
	}

	/**
	 * Example: "12" returns 12, "abc" logs an error and returns defaultValue, and "" returns
	 * defaultValue without logging.
	 */
	public Integer getIntegerField(String fieldName, Integer defaultValue) {
		String value = content.get(fieldName);
		if (!Strings.isNullOrEmpty(value)) {
			try {
				return Integer.parseInt(value);
			} catch (NumberFormatException e) {
				Timber.e(e, "UserSettings invalid integer parsing format for field: %s, value: %s",
						fieldName, value);
			}
		}

		return defaultValue;
	}

	public Boolean getBooleanField(String fieldName, Boolean defaultValue) {
		String value = content.get(fieldName);
		if (!Strings.isNullOrEmpty(value)) {
			// Any non-empty value other than "true", ignoring case, gives false rather than the
			// default. For example, "yes" gives false.
			return Boolean.parseBoolean(value);
		}
		return defaultValue;
	}

	/**
	 * Returns a copy, so later changes to this object don't show in it.
	 */
	public ImmutableMap<String, String> getAll() {
		return ImmutableMap.copyOf(content);
	}

	@Override
	public String toString() {
		return content.toString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeMap(content);
	}
}
