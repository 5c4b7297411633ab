/*
 * Declares the user calls for profile, weights, workout history, metrics and subscription state as
 * Retrofit endpoints that return RxJava observables. Each call takes the user id as a path
 * segment, or the full target URL, plus an Authorization header string. RetrofitGymUserService
 * implements this same interface and delegates to a plain instance of it.
 */
package com.dranolio.gym.network.services.user.gym;

import com.dranolio.gym.network.services.payment.GymPurchaseValidationResult;
import com.dranolio.gym.user.GymUser;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface GymUserApi {

    /**
     * Sends the GymUserUpdate map as the request body, so only the keys put into it are sent in
     * the PATCH.
     */
    @PATCH("users/{userId}")
    Observable<Void> updateUser(@Body GymUserUpdate gymUserUpdate,
                                       @Path("userId") int userId,
                                       @Header("Authorization") String authToken);

    @GET("users/{userId}")
    Observable<GymUser> getUserProfile(@Path("userId") int userId,
                                          @Header("Authorization") String authToken);

    @GET("users/{userId}/weights")
    Observable<WeightResponse> getWeightsForUser(@Path("userId") int userId,
                                                    @Header("Authorization") String authToken);

    @GET("users/{userId}/workout_history")
    Observable<List<NetworkWorkoutHistoryItem>> getWorkoutHistory(@Header("Authorization") String authToken,
                                                           @Path("userId") int userId,
                                                           @Query("per_page") int perPage
    );

    @GET
    Observable<List<TrainingVariant>> getMetrics(@Url String url, @Header("Authorization") String authToken);

    /**
     * A POST with no body, sent for the given user id.
     */
    @POST("users/{userId}/validate_subscription")
    Observable<GymPurchaseValidationResult> getSubscriptionState(@Path("userId") int userId, @Header("Authorization") String authToken);
}
