/*
 * Wraps a raw CoachApi so that each coach request first passes an authentication check. Every
 * method subscribes to the Observable from CheckAuthTokenObservableProvider. For each
 * UserCredentials it emits, the method builds the Authorization string with
 * AuthManager.createAuthString and calls the matching method on pureCoachApi. The
 * authorizationToken argument is never read; the header always comes from the checked credentials.
 * Both fields must be injected before any method is called.
 */
package com.dranolio.gym.network.services.coach;

import com.dranolio.gym.di.PureRetrofitService;
import com.dranolio.gym.network.CheckAuthTokenObservableProvider;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.UserCredentials;

import retrofit2.http.Header;

import rx.functions.Func1;
import rx.Observable;

public class RetrofitCoachService implements CoachApi {

    /**
     * The underlying CoachApi, selected by the PureRetrofitService qualifier; every request goes
     * to it with the header built here.
     */
    @PureRetrofitService
    protected CoachApi pureCoachApi;

    /**
     * Supplies the credentials; if its Observable fails, flatMap passes the error on and no
     * request is made.
     */
    protected CheckAuthTokenObservableProvider provider;

    @Override
    public Observable<NetworkCoachPlan> getCoachPlan(String authorizationToken) {
        return provider.getCheckAuthObservable()
                .flatMap(new Func1<UserCredentials, Observable<NetworkCoachPlan>>() {
                    @Override
                    public Observable<NetworkCoachPlan> call(UserCredentials credentials) {
                        return pureCoachApi.getCoachPlan(AuthManager.createAuthString(credentials));
                    }
                });
    }

    @Override
    public Observable<NetworkCoachPlan> updateCoachSettings(
            final CoachAssessmentParams assessmentParams, String authorizationToken) {
        return provider.getCheckAuthObservable()
                .flatMap(new Func1<UserCredentials, Observable<NetworkCoachPlan>>() {
                    @Override
                    public Observable<NetworkCoachPlan> call(UserCredentials credentials) {
                        return pureCoachApi.updateCoachSettings(assessmentParams,
                                AuthManager.createAuthString(credentials));
                    }
                });
    }

    @Override
    public Observable<NetworkCoachPlan> finishCurrentWeek(String authorizationToken) {
        return provider.getCheckAuthObservable()
                .flatMap(new Func1<UserCredentials, Observable<NetworkCoachPlan>>() {
                    @Override
                    public Observable<NetworkCoachPlan> call(UserCredentials credentials) {
                        return pureCoachApi.finishCurrentWeek(AuthManager.createAuthString(credentials));
                    }
                });
    }

    @Override
    public Observable<NetworkCoachPlan> resetCoach(@Header("Authorization") String authorizationToken) {
        return provider.getCheckAuthObservable()
                .flatMap(new Func1<UserCredentials, Observable<NetworkCoachPlan>>() {
                    @Override
                    public Observable<NetworkCoachPlan> call(UserCredentials credentials) {
                        return pureCoachApi.resetCoach(AuthManager.createAuthString(credentials));
                    }
                });
    }
}
