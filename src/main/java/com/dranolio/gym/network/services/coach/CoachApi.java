/*
 * Declares the coach endpoints as a Retrofit interface returning RxJava Observables: a GET to read
 * the plan, a PATCH to change settings, and POSTs to finish the current week or reset. Each call
 * sends the token in the Authorization header and emits a NetworkCoachPlan.
 */
package com.dranolio.gym.network.services.coach;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;

import rx.Observable;

public interface CoachApi {

    @GET("coach")
    Observable<NetworkCoachPlan> getCoachPlan(@Header("Authorization") String authorizationToken);

    @PATCH("coach")
    Observable<NetworkCoachPlan> updateCoachSettings(
            @Body CoachAssessmentParams assessmentParams,
            @Header("Authorization") String authorizationToken);

    @POST("coach/finish_current_week")
    Observable<NetworkCoachPlan> finishCurrentWeek(@Header("Authorization") String authorizationToken);

    @POST("coach/reset")
    Observable<NetworkCoachPlan> resetCoach(@Header("Authorization") String authorizationToken);
}
