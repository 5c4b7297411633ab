package com.dranolio.core.user.model;

import com.google.gson.annotations.SerializedName;

import rx.Observable;
import rx.functions.Func1;

public class CoreUserResponse {

	@SerializedName("user")
	private CoreUser mCoreUser;

	@SerializedName("auth")
	private Auth mAuth;

	/**
	 * Drops the auth part and emits only the user, for use in flatMap on a
	 * Observable<CoreUserResponse>.
	 */
	public static final Func1<CoreUserResponse, Observable<CoreUser>> UNWRAP_FUNCTION = new Func1<CoreUserResponse, Observable<CoreUser>>() {
		@Override
		public Observable<CoreUser> call(CoreUserResponse coreUserResponse) {
			return Observable.just(coreUserResponse.getCoreUser());
		}
	};

	public CoreUser getCoreUser() {
		return mCoreUser;
	}

	public Auth getAuth() {
		return mAuth;
	}
}
