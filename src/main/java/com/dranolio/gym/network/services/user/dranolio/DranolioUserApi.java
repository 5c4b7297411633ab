/*
 * Declares the user account endpoints as Retrofit calls returning RxJava Observables. They cover
 * registration and login by email or Facebook, token refresh, confirmation resend, password reset,
 * and profile read, update, picture upload and delete. The calls made before login take only a
 * body, while the profile calls take an Authorization value as a parameter. Paths start with a
 * slash, so Retrofit resolves them against the host of the base URL and drops any path the base
 * URL has.
 */
package com.dranolio.gym.network.services.user.dranolio;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

import rx.Observable;

public interface DranolioUserApi {
    /**
     * Takes a raw Map as the body, so whatever keys the caller puts in are serialized; the reply
     * is a user profile, not a LoginResponse with tokens.
     */
    @POST("/user/v1/auth/password/register")
    Observable<UserProfileResponse> createUserUsingEmail(@Body Map registerUserParams);

    @POST("/user/v1/auth/facebook/register")
    Observable<LoginResponse> createUserUsingFb(@Body FacebookRegistrationParams fbLoginParams);

    @POST("/user/v1/auth/password/login")
    Observable<LoginResponse> loginUsingEmail(@Body LoginEmailParams loginParams);

    @POST("/user/v1/auth/facebook/login")
    Observable<LoginResponse> loginUsingFb(@Body FacebookRegistrationParams fbLoginParams);

    @POST("/user/v1/auth/refresh")
    Observable<RefreshTokenAnswer> refreshToken(@Body RefreshParams refreshParams);

    @POST("/user/v1/auth/password/resend_confirmation")
    Observable<Void> resendConfirmation(@Body ResendConfirmationParams resendConfirmationParams);

    @POST("/user/v1/auth/password/reset")
    Observable<Void> resetPassword(@Body ResetPasswordParams resetPasswordParams);

    @PATCH("/user/v1/profile")
    Observable<UserProfileResponse> updateUserProfile(@Body UserUpdateParams userUpdateParams, @Header("Authorization") String authString);

    @GET("/user/v1/profile")
    Observable<UserProfileResponse> refreshUser(@Header("Authorization") String authString);

    /**
     * Sends the RequestBody as it is; its content type is whatever the caller set on it.
     */
    @PATCH("/user/v1/profile/update_picture")
    Observable<UserProfileResponse> updateUserPic(@Header("Authorization") String authHeader, @Body okhttp3.RequestBody imageFile);

    @DELETE("/user/v1/profile")
    Observable<Void> deleteAccount(@Header("Authorization") String authHeader);

}
