/*
 * Token-refresh reply. The getters read the id token, expiry and refresh token from its nested
 * "auth" object.
 */
package com.dranolio.core.user.model;

import com.google.gson.annotations.SerializedName;

public class RefreshResponse {
	@SerializedName("auth")
	private Auth mAuth;

	public String getIdToken() {
		return mAuth.mAuthToken;
	}

	public long getExpires() {
		// The Long is unboxed here, so a missing "expires_in" throws NullPointerException.
		return mAuth.mExpires;
	}

	public String getRefreshToken() {
		return mAuth.mRefreshToken;
	}

	private static class Auth {
		@SerializedName("id_token")
		private String mAuthToken;
		@SerializedName("expires_in")
		private Long mExpires;
		@SerializedName("temporary_password")
		private Boolean mTemporaryPassword;
		@SerializedName("refresh_token")
		private String mRefreshToken;
	}
}
