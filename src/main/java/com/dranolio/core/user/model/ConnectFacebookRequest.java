/*
 * Builds the JSON body {"facebook_user": {"access_token": ...}} from a single access token, for
 * Gson to serialize.
 */
package com.dranolio.core.user.model;

import com.google.gson.annotations.SerializedName;

public class ConnectFacebookRequest {
	@SerializedName("facebook_user")
	Content mContent = new Content();

	public ConnectFacebookRequest(String accessToken) {
		mContent.mAccessToken = accessToken;
	}

	private static class Content {
		@SerializedName("access_token")
		String mAccessToken;
	}
}
