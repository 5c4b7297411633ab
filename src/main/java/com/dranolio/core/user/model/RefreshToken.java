/*
 * Wraps one refresh token string and can be built only through create(). EMPTY holds the empty
 * string.
 */
package com.dranolio.core.user.model;

import com.google.gson.annotations.SerializedName;

public final class RefreshToken {

	public static final RefreshToken EMPTY = RefreshToken.create("");

	@SerializedName("refresh_token")
	private String mToken;

	private RefreshToken(String token) {
		mToken = token;
	}

	public String getToken() {
		return mToken;
	}

	public static RefreshToken create(String token) {
		return new RefreshToken(token);
	}
}
