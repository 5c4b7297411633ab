/*
 * Declares the two Retrofit calls on the "assessment" endpoint: a GET that reads the stored
 * assessment and a PATCH that sends a map of changed fields. Each call takes an Authorization
 * header value and returns an rx Observable.
 */
package com.dranolio.gym.assessment.network;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.PATCH;

import rx.Observable;

public interface AssessmentApi {
    @GET("assessment") Observable<AssessmentResponse>
            getAssessmentData(@Header("Authorization") String auth);

    @PATCH("assessment") Observable<AssessmentResponse> updateAssessmentData(@Body Map<String, Object> update,
                                                                         @Header("Authorization") String auth);
}
