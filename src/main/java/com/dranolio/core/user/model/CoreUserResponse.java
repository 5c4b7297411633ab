package com.dranolio.core.user.model;

import com.google.gson.annotations.SerializedName;

import rx.Single;
import rx.functions.Func1;

public class CoreUserResponse {

	@SerializedName("user")
	private CoreUser mCoreUser;

	@SerializedName("auth")
	private Auth mAuth;

	/**
	 * Drops the auth part and emits only the user, for use in flatMap on a
	 * Single<CoreUserResponse>.
	 */
	public static final Func1<CoreUserResponse, Single<CoreUser>> UNWRAP_FUNCTION = new Func1<CoreUserResponse, Single<CoreUser>>() {
		@Override
		public Single<CoreUser> call(CoreUserResponse coreUserResponse) {
			return Single.just(coreUserResponse.getCoreUser());
		}
	};

	public CoreUser getCoreUser() {
		return mCoreUser;
	}

	public Auth getAuth() {
		return mAuth;
	}
}
