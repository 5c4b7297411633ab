/*
 * Password-reset body, written as {"password_reset": {"email": ...}}.
 */
package com.dranolio.core.user.model;

import com.google.gson.annotations.SerializedName;

public class UserPasswordResetRequest {
	@SerializedName("password_reset")
	Content mContent = new Content();

	public UserPasswordResetRequest(String email) {
		mContent.email = email;
	}

	private static class Content {
		@SerializedName("email")
		String email;
	}
}
