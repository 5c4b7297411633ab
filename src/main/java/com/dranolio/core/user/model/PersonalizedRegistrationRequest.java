/*
 * Email registration body. Names, email, password, gender, consent and locale go under "user" with
 * the fixed sources from Constants, while fitness goal and level go as a single RegisterExtraData
 * under "extra_data". The getters read these stored values back. Content and RegisterExtraData are
 * also Serializable, so the whole request can pass through Java serialization.
 */
package com.dranolio.core.user.model;

import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Set;

public class PersonalizedRegistrationRequest implements Serializable {

	@SerializedName("user")
	private Content mContent = new Content();

	@SerializedName("extra_data")
	private Set<RegisterExtraData> mExtraDataSet;


	/**
	 * The username argument is stored and sent as the email.
	 */
	public PersonalizedRegistrationRequest(String firstname,
	                                       String lastname,
	                                       String username,
	                                       String password,
	                                       Gender gender,
	                                       Integer fitnessGoal,
	                                       Integer fitnessLevel,
	                                       boolean emailAllowed,
	                                       boolean isFacebookAccount,
	                                       String locale) {
		mContent.mFirstName = firstname;
		mContent.mLastName = lastname;
		mContent.mEmail = username;
		mContent.mPassword = password;
		mContent.mGender = gender;
		mContent.mEmailsAllowed = emailAllowed;
		mContent.isFacebookAccount = isFacebookAccount;
		mContent.mLocale = locale;

		// Exactly one element goes in here. getFitnessGoal and getFitnessLevel depend on that,
		// because Iterables.getOnlyElement throws when the set has zero or several elements.
		mExtraDataSet = Sets.newHashSet(new RegisterExtraData(fitnessGoal, fitnessLevel));
	}


	public String getFirstName() {
		return mContent.mFirstName;
	}

	public boolean isFacebookAccount() {
		return mContent.isFacebookAccount;
	}

	public String getEmail() {
		return mContent.mEmail;
	}

	public String getPassword() {
		return mContent.mPassword;
	}

	public String getLastName() {
		return mContent.mLastName;
	}


	/**
	 * Example: built with fitnessGoal 2, this returns 2, and a null goal comes back as null.
	 */
	public Integer getFitnessGoal() {
		return Iterables.getOnlyElement(mExtraDataSet).getFitnessGoal();
	}

	public Integer getFitnessLevel() {
		return Iterables.getOnlyElement(mExtraDataSet).getFitnessLevel();
	}

	public Gender getGender() {
		return mContent.mGender;
	}

	public Content getContent() {
		return mContent;
	}

	public boolean isEmailAllowed() {
		return mContent.mEmailsAllowed;
	}

	private static class Content implements Serializable {
		@SerializedName("email")
		String mEmail;

		@SerializedName("first_name")
		public String mFirstName;

		@SerializedName("gender")
		Gender mGender;

		@SerializedName("last_name")
		String mLastName;

		@SerializedName("password")
		String mPassword;

		@SerializedName("application_source")
		String mApplicationSource = Constants.APPLICATION_SOURCE_USER_V1;

		@SerializedName("platform_source")
		String mPlatformSource = Constants.PLATFORM_SOURCE_USER_V1;

		@SerializedName("locale")
		String mLocale;

		@SerializedName("emails_allowed")
		boolean mEmailsAllowed;

		/**
		 * transient keeps the flag out of Gson's JSON. Java serialization drops it as well, so it
		 * reads back as false after deserialization.
		 */
		transient boolean isFacebookAccount;
	}
}
