/*
 * Gson-mapped token block from the server: a refresh token, the "id_token" value exposed as the
 * auth token, an expiry count and a temporary-password flag, each with a read-only getter.
 */
package com.dranolio.core.user.model;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings({"unused", "WeakerAccess"})
public class Auth {
	@SerializedName("refresh_token")
	private String mRefreshToken;
	@SerializedName("id_token")
	private String mAuthToken;
	@SerializedName("expires_in")
	private Long mExpires;
	@SerializedName("temporary_password")
	private Boolean mTemporaryPassword;

	public String getRefreshToken() {
		return mRefreshToken;
	}

	public String getAuthToken() {
		return mAuthToken;
	}

	public Long getExpires() {
		return mExpires;
	}

	public Boolean getTemporaryPassword() {
		return mTemporaryPassword;
	}
}
