package com.dranolio.gym.network.services.user.dranolio;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

import rx.c_2;

/**
 * Paths start with "/", so Retrofit resolves them against the host root and drops any path in the
 * base URL.
 */
public interface DranolioUserApi {
    /**
     * Takes a raw Map, not EmailRegistrationParams; the map is sent as is.
     */
    @POST("/user/v1/auth/password/register")
    c_2<UserProfileResponse> createUserUsingEmail(@Body Map registerUserParams);

    /**
     * Facebook registration and login share the same params class and both answer with
     * LoginResponse.
     */
    @POST("/user/v1/auth/facebook/register")
    c_2<LoginResponse> createUserUsingFb(@Body FacebookRegistrationParams fbLoginParams);

    @POST("/user/v1/auth/password/login")
    c_2<LoginResponse> loginUsingEmail(@Body LoginEmailParams loginParams);

    @POST("/user/v1/auth/facebook/login")
    c_2<LoginResponse> loginUsingFb(@Body FacebookRegistrationParams fbLoginParams);

    @POST("/user/v1/auth/refresh")
    c_2<RefreshTokenAnswer> refreshToken(@Body RefreshParams refreshParams);

    @POST("/user/v1/auth/password/resend_confirmation")
    c_2<Void> resendConfirmation(@Body ResendConfirmationParams resendConfirmationParams);

    @POST("/user/v1/auth/password/reset")
    c_2<Void> resetPassword(@Body ResetPasswordParams resetPasswordParams);

    @PATCH("/user/v1/profile")
    c_2<UserProfileResponse> updateUserProfile(@Body UserUpdateParams userUpdateParams, @Header("Authorization") String authString);

    @GET("/user/v1/profile")
    c_2<UserProfileResponse> refreshUser(@Header("Authorization") String authString);

    @PATCH("/user/v1/profile/update_picture")
    c_2<UserProfileResponse> updateUserPic(@Header("Authorization") String authHeader, @Body okhttp3.RequestBody imageFile);

    @DELETE("/user/v1/profile")
    c_2<Void> deleteAccount();

}
