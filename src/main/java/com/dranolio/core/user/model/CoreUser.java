/*
 * Gson-mapped user profile read from server JSON, with getters that cover gaps in that JSON. A
 * null gender falls back to UNSPECIFIED, the units come wrapped in Optional, and login methods are
 * looked up by name in the authentications map. Equality and hashing use only the numeric id, so
 * two snapshots of the same user with different fields count as the same key in sets and maps.
 * EMPTY_USER is one shared placeholder instance.
 */
package com.dranolio.core.user.model;

import com.google.common.base.Optional;
import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class CoreUser {
	public static final CoreUser EMPTY_USER;

	public static final int PROFILE_PICTURE_TARGET_SIZE = 1920;

	private static final String FACEBOOK_AUTHENTICATION_NAME = "facebook";
	private static final String PASSWORD_AUTHENTICATION_NAME = "password";

	static {
		// Placeholder values: getName() on this user returns " " (a single space), since both
		// names are empty.
		EMPTY_USER = new CoreUser();
		// equals and hashCode compare only this id, so any user whose id is -999 equals
		// EMPTY_USER.
		EMPTY_USER.mId = -999;
		EMPTY_USER.mFirstName = "";
		EMPTY_USER.mLastName = "";
		EMPTY_USER.mEmail = "";
		EMPTY_USER.mLocale = "de";
		EMPTY_USER.mGender = Gender.UNSPECIFIED;
	}

	@SerializedName("id")
	protected int mId;

	@SerializedName("email")
	protected String mEmail;

	@SerializedName("first_name")
	protected String mFirstName;

	@SerializedName("last_name")
	protected String mLastName;

	@SerializedName("gender")
	protected Gender mGender;

	@SerializedName("emails_allowed")
	protected Boolean mEmailsAllowed;

	/**
	 * A primitive double reads as 0.0 when the JSON lacks height, so a zero value can't be told
	 * apart from a missing one. The same holds for weight.
	 */
	@SerializedName("height")
	protected double mHeight;

	@SerializedName("created_at")
	protected Date mCreatedAt;

	@SerializedName("height_unit")
	protected HeightUnit mHeightUnit;

	@SerializedName("weight_unit")
	protected WeightUnit mWeightUnit;

	@SerializedName("weight")
	protected double mWeight;

	@SerializedName("measurement_system")
	protected MeasurementSystem mMeasurementSystem;

	@SerializedName("locale")
	protected String mLocale;

	@SerializedName("application_source")
	protected String mApplicationSource;

	@SerializedName("platform_source")
	protected String mPlatformSource;

	@SerializedName("profile_pictures")
	protected ProfilePicture mProfilePictures;

	@SuppressWarnings("FieldCanBeLocal")
	@SerializedName("authentications")
	protected Map<String, Boolean> mAuthentications = new HashMap<>();

	/**
	 * Joins the first and last name with one space. A null part prints as "null", so first "Ann"
	 * with a null last name gives "Ann null".
	 */
	public String getName() {
		return String.format("%1$s %2$s", mFirstName, mLastName);
	}

	public int getId() {
		return mId;
	}

	public String getEmail() {
		return mEmail;
	}

	public String getFirstName() {
		return mFirstName;
	}

	public String getLastName() {
		return mLastName;
	}

	public Boolean getEmailsAllowed() {
		return mEmailsAllowed;
	}

	public double getHeight() {
		return mHeight;
	}

	/**
	 * Gson leaves the unit fields null when they are absent or hold an unknown code, so both
	 * getters return Optional.absent() in those cases.
	 */
	public Optional<WeightUnit> getWeightUnit() {
		return Optional.fromNullable(mWeightUnit);
	}

	public Optional<HeightUnit> getHeightUnit() {
		return Optional.fromNullable(mHeightUnit);
	}

	public double getWeight() {
		return mWeight;
	}

	public MeasurementSystem getMeasurementSystem() {
		return mMeasurementSystem;
	}

	public String getApplicationSource() {
		return mApplicationSource;
	}

	public String getPlatformSource() {
		return mPlatformSource;
	}

	public String getLocale() {
		return mLocale;
	}

	public Gender getGender() {
		// Gson leaves this field null when gender is missing or unrecognised, and this getter
		// turns that into UNSPECIFIED.
		return mGender == null ? Gender.UNSPECIFIED : mGender;
	}

	public ProfilePicture getProfilePictures() {
		return mProfilePictures;
	}

	public Map<String, Boolean> getAuthentications() {
		return mAuthentications;
	}

	/**
	 * Compares the raw field, so a null gender makes both isMale and isFemale return false.
	 */
	public boolean isMale() {
		return Gender.MALE.equals(mGender);
	}

	public boolean isFemale() {
		return Gender.FEMALE.equals(mGender);
	}

	public boolean isFacebookAuthenticated() {
		return isAuthenticated(FACEBOOK_AUTHENTICATION_NAME);
	}

	public boolean isPasswordAuthenticated() {
		return isAuthenticated(PASSWORD_AUTHENTICATION_NAME);
	}

	/**
	 * Returns true only when the map exists, holds the name and maps it to true. A stored false
	 * gives false.
	 */
	private boolean isAuthenticated(String authName) {
		return mAuthentications != null && mAuthentications.containsKey(authName) && mAuthentications.get(authName);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		CoreUser user = (CoreUser) o;
		// Only ids are compared. Name, email and every other field are ignored.
		return mId == user.mId;
	}

	@Override
	public int hashCode() {
		// Uses the id itself as the hash, which keeps hashing consistent with equals.
		return mId;
	}
}
