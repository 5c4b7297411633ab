/*
 * Registration body for a Facebook account. The token, locale and email consent go under
 * "facebook_user" together with the fixed application and platform sources from Constants. Fitness
 * goal and level go separately as a one-element set under "extra_data".
 */
package com.dranolio.core.user.model;

import com.google.common.collect.Sets;
import com.google.gson.annotations.SerializedName;

import java.util.Set;

public class FacebookRegisterRequest {
	@SerializedName("facebook_user")
	private Content mContent = new Content();

	@SerializedName("extra_data")
	private Set<RegisterExtraData> mExtraDataSet;

	public FacebookRegisterRequest(String accessToken, Integer fitnessGoal, Integer fitnessLevel, boolean emailAllowed,
	                        String locale) {
		mContent.mAccessToken = accessToken;
		mContent.mEmailsAllowed = emailAllowed;
		mContent.mLocale = locale;
		// A fresh one-element set, so the "extra_data" JSON array always carries exactly one
		// entry.
		mExtraDataSet = Sets.newHashSet(new RegisterExtraData(fitnessGoal, fitnessLevel));
	}

	private static class Content {
		@SerializedName("access_token")
		String mAccessToken;

		@SerializedName("application_source")
		String mApplicationSource = Constants.APPLICATION_SOURCE_USER_V1;

		@SerializedName("platform_source")
		String mPlatformSource = Constants.PLATFORM_SOURCE_USER_V1;

		@SerializedName("locale")
		String mLocale;

		@SerializedName("emails_allowed")
		boolean mEmailsAllowed;
	}
}
