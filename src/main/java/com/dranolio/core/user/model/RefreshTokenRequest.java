/*
 * Body for a token refresh, written as {"user_id": ..., "refresh_token": ...}.
 */
package com.dranolio.core.user.model;

import com.google.gson.annotations.SerializedName;

public class RefreshTokenRequest {
	@SerializedName("user_id")
	private int mUserId;
	@SerializedName("refresh_token")
	private String mRefreshToken;

	public RefreshTokenRequest(int userId, String refreshToken) {
		mUserId = userId;
		mRefreshToken = refreshToken;
	}

}
