/*
 * Body asking the server to resend a confirmation, written as {"resend_confirmation": {"email":
 * ...}}.
 */
package com.dranolio.core.user.model;

import com.google.gson.annotations.SerializedName;

public class ResendConfirmationRequest {

	@SerializedName("resend_confirmation")
	Content mContent = new Content();

	public ResendConfirmationRequest(String email) {
		mContent.email = email;
	}

	private static class Content {
		@SerializedName("email")
		String email;
	}
}
