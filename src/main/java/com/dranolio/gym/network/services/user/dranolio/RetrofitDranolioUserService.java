/*
 * Implements DranolioUserApi on top of an injected plain Retrofit client. Registration, login,
 * token refresh, confirmation resend, password reset and refreshUser go straight through, and
 * refreshUser keeps the caller's Authorization value. updateUserProfile, updateUserPic and
 * deleteAccount instead wait for UserCredentials from the auth token provider and build the
 * Authorization value from them with AuthManager.createAuthString. Both fields must be injected
 * before use.
 */
package com.dranolio.gym.network.services.user.dranolio;

import com.dranolio.gym.di.PureRetrofitService;
import com.dranolio.gym.network.CheckAuthTokenObservableProvider;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.UserCredentials;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Header;

import rx.functions.Func1;
import rx.Observable;

public class RetrofitDranolioUserService implements DranolioUserApi {

    /**
     * Receives every call, either straight away or after credentials arrive.
     */
    @PureRetrofitService
    protected DranolioUserApi pureFlUserApi;
    /**
     * Only the three calls that change the account use this field.
     */
    protected CheckAuthTokenObservableProvider provider;

    @Override
    public Observable<UserProfileResponse> createUserUsingEmail(@Body Map registerUserParams) {
        return pureFlUserApi.createUserUsingEmail(registerUserParams);
    }

    @Override
    public Observable<LoginResponse> loginUsingEmail(@Body LoginEmailParams loginParams) {
        return pureFlUserApi.loginUsingEmail(loginParams);
    }

    @Override
    public Observable<UserProfileResponse> updateUserProfile(@Body final UserUpdateParams params, @Header("Authorization") String authheader) {
        // The header is built inside flatMap, so the request starts only after the provider emits;
        // if the provider errors, no request is made and the error passes downstream.
        return provider.getCheckAuthObservable().flatMap(new Func1<UserCredentials, Observable<UserProfileResponse>>() {
            @Override
            public Observable<UserProfileResponse> call(UserCredentials item) {
                return pureFlUserApi.updateUserProfile(params, AuthManager.createAuthString(item));
            }
        });

    }

    @Override
    public Observable<UserProfileResponse> refreshUser(@Header("Authorization") String authString) {
        // Unlike the profile updates, this skips the credentials step and sends authString as
        // given, so the caller must supply a current value.
        return pureFlUserApi.refreshUser(authString);
    }

    @Override
    public Observable<LoginResponse> createUserUsingFb(@Body FacebookRegistrationParams params) {
        return pureFlUserApi.createUserUsingFb(params);
    }

    @Override
    public Observable<LoginResponse> loginUsingFb(@Body FacebookRegistrationParams params) {
        return pureFlUserApi.loginUsingFb(params);
    }

    @Override
    public Observable<RefreshTokenAnswer> refreshToken(@Body RefreshParams refreshTokenParams) {
        // Goes straight through: the body carries the refresh token itself, and no Authorization
        // header is sent.
        return pureFlUserApi.refreshToken(refreshTokenParams);
    }

    @Override
    public Observable<Void> resendConfirmation(@Body ResendConfirmationParams resendConfirmationParams) {
        return pureFlUserApi.resendConfirmation(resendConfirmationParams);
    }

    @Override
    public Observable<Void> resetPassword(@Body ResetPasswordParams resetPasswordParams) {
        return pureFlUserApi.resetPassword(resetPasswordParams);
    }

    @Override
    public Observable<UserProfileResponse> updateUserPic(@Header("Authorization") String authHeader, @Body final okhttp3.RequestBody imageToUpload) {

        // imageToUpload is final so the inner function can capture it; the same body object is
        // sent for each credentials emission.
        return provider.getCheckAuthObservable().flatMap(new Func1<UserCredentials, Observable<UserProfileResponse>>() {
            @Override
            public Observable<UserProfileResponse> call(UserCredentials userCredentials) {
                return pureFlUserApi.updateUserPic(AuthManager.createAuthString(userCredentials), imageToUpload);
            }
        });

    }

    @Override
    public Observable<Void> deleteAccount(@Header("Authorization") String authHeader) {
        // Same credentials-first pattern; the result only signals completion or an error.
        return provider.getCheckAuthObservable().flatMap(new Func1<UserCredentials, Observable<Void>>() {
            @Override
            public Observable<Void> call(UserCredentials userCredentials) {
                return pureFlUserApi.deleteAccount(AuthManager.createAuthString(userCredentials));
            }
        });
    }
}
