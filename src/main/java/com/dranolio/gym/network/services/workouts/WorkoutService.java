/*
 * Retrofit interface: each fetch method issues a GET on the workouts path with a fixed type query
 * and returns the parsed list as an Observable, and both save methods POST a map body to a URL
 * given per call. RetrofitWorkoutService wraps an instance of it to add credentials before saving.
 */
package com.dranolio.gym.network.services.workouts;

import com.dranolio.gym.network.services.coach.NetworkCooldown;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface WorkoutService {
    /**
     * The path is resolved against the Retrofit base URL; a null cacheControl leaves the
     * Cache-Control header out.
     */
    @GET("workouts?type=barbell_couplet")
    Observable<List<NetworkBarbellCouplet>> fetchBarbellCouplets(@Header("Cache-Control") String cacheControl);

    @GET("workouts?type=barbell_workout")
    Observable<List<NetworkBarbellWorkout>> fetchBarbellWorkouts(@Header("Cache-Control") String cacheControl);

    @GET("workouts?type=machine_workout")
    Observable<List<NetworkMachineWorkout>> fetchMachineWorkouts(@Header("Cache-Control") String cacheControl);

    @GET("workouts?type=exercise_challenge")
    Observable<List<NetworkExerciseChallenge>> fetchExerciseWorkouts(@Header("Cache-Control") String cacheControl);

    @GET("workouts?type=warmup_cooldown")
    Observable<List<NetworkCooldown>> fetchCoolDown(@Header("Cache-Control") String cacheControl);


    /**
     * completedWorkoutHref is resolved against the base URL as the request target, and the map is
     * written by the configured converter; Void means only completion or error matters.
     */
    @POST
    Observable<Void> saveFinishedWorkout(@Url String completedWorkoutHref,
            @Header("Authorization") String authorization,
            @Body Map<String, Object> body);

    @POST
    Observable<Void> saveFinishedWorkoutWithHeader(@Url String completedWorkoutHref,
            @Header("Authorization") String authorization,
            @Header("Accept") String acceptHeader,
            @Body Map<String, Object> body);
}
