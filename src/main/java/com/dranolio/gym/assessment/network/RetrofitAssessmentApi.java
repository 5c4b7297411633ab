/*
 * Wraps the plain Retrofit AssessmentApi so that each request carries the current user's
 * credentials. Both methods ignore the auth argument they receive. They wait for the auth-check
 * observable to emit UserCredentials, turn them into a header value with
 * AuthManager.createAuthString, and only then make the real call, so callers may pass null.
 */
package com.dranolio.gym.assessment.network;

import com.dranolio.gym.di.PureRetrofitService;
import com.dranolio.gym.network.CheckAuthTokenObservableProvider;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.UserCredentials;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;

import rx.functions.Func1;
import rx.Observable;

public class RetrofitAssessmentApi implements AssessmentApi {

    /**
     * The qualifier picks the raw Retrofit implementation that performs the HTTP calls. This
     * wrapper also implements AssessmentApi, so the qualifier is what tells the two apart.
     */
    @PureRetrofitService protected AssessmentApi pureAssessmentApi;
    protected CheckAuthTokenObservableProvider provider;

    @Override
    public Observable<AssessmentResponse> updateAssessmentData(@Body final Map<String, Object> params,
                                                           @Header("Authorization")
                                                           String auth) {
        // flatMap makes one request for each credential the auth check emits. If the auth check
        // fails, its error passes through and no request is made.
        return provider.getCheckAuthObservable().flatMap(
                new Func1<UserCredentials, Observable<AssessmentResponse>>() {
            @Override
            public Observable<AssessmentResponse> call(UserCredentials userCredentials) {
                return pureAssessmentApi
                        .updateAssessmentData(params, AuthManager.createAuthString(userCredentials));
            }
        });
    }

    @Override
    public Observable<AssessmentResponse> getAssessmentData(@Header("Authorization") String auth) {
        return provider.getCheckAuthObservable().flatMap(
                new Func1<UserCredentials, Observable<AssessmentResponse>>() {
            @Override
            public Observable<AssessmentResponse> call(UserCredentials userCredentials) {
                return pureAssessmentApi
                        .getAssessmentData(AuthManager.createAuthString(userCredentials));
            }
        });
    }
}
