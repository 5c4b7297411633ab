/*
 * Wraps a Facebook access token for login in the same {"facebook_user": {"access_token": ...}}
 * shape that ConnectFacebookRequest builds.
 */
package com.dranolio.core.user.model;

import com.google.gson.annotations.SerializedName;

public class FacebookLoginRequest {
	@SerializedName("facebook_user")
	private AccessTokenHolder mAccessTokenHolder = new AccessTokenHolder();

	public FacebookLoginRequest(String accessToken) {
		mAccessTokenHolder.mAccessToken = accessToken;
	}

	private static class AccessTokenHolder {
		@SerializedName("access_token")
		private String mAccessToken;
	}

}
