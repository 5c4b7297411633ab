/*
 * Email-and-password login body that Gson writes as {"login": {"email": ..., "password": ...}}.
 */
package com.dranolio.core.user.model;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {
	@SerializedName("login")
	private Credentials mCredentials = new Credentials();

	public LoginRequest(String email, String password) {
		mCredentials.mEmail = email;
		mCredentials.mPassword = password;
	}

	private static class Credentials {
		@SerializedName("email")
		private String mEmail;

		@SerializedName("password")
		private String mPassword;
	}
}
