/*
 * Implements the user API by wrapping each call of an injected plain GymUserApi so that it runs
 * only after credentials are obtained. Every method subscribes to the check-auth observable from
 * the injected provider. For each UserCredentials it emits, the method builds the Authorization
 * header with AuthManager.createAuthString and flatMaps into the matching plain call, passing the
 * other arguments on unchanged. The authToken argument of every method is ignored. Both fields
 * must be injected before any method is called.
 */
package com.dranolio.gym.network.services.user.gym;

import com.dranolio.gym.di.PureRetrofitService;
import com.dranolio.gym.network.CheckAuthTokenObservableProvider;
import com.dranolio.gym.network.services.payment.GymPurchaseValidationResult;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUser;
import com.dranolio.gym.user.UserCredentials;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.functions.Func1;
import rx.Observable;

public class RetrofitGymUserService implements GymUserApi {
    /**
     * The qualifier selects which GymUserApi binding is injected here; every method forwards its
     * request to this instance.
     */
    @PureRetrofitService
    protected GymUserApi pureGymUserApi;

    /**
     * Supplies the observable whose emitted credentials become each request's header.
     */
    protected CheckAuthTokenObservableProvider provider;

    @Override
    public Observable<Void> updateUser(@Body final GymUserUpdate userUpdate, @Path("userId") final int userId, @Header("Authorization") final String authToken) {
        // The update is sent only once credentials arrive. If the check-auth observable fails
        // before emitting, the error reaches the subscriber and no request is made.
        return provider.getCheckAuthObservable().flatMap(new Func1<UserCredentials, Observable<Void>>() {
            @Override
            public Observable<Void> call(UserCredentials userCredentials) {
                return pureGymUserApi.updateUser(userUpdate, userId, AuthManager.createAuthString(userCredentials));
            }
        });
    }

    @Override
    public Observable<GymUser> getUserProfile(@Path("userId") final int userId, @Header("Authorization") final String authToken) {
        // Each credentials value the provider emits triggers one request, so the result stream
        // emits as many profiles as credentials are emitted.
        return provider.getCheckAuthObservable().flatMap(new Func1<UserCredentials, Observable<GymUser>>() {
            @Override
            public Observable<GymUser> call(UserCredentials userCredentials) {
                return pureGymUserApi.getUserProfile(userId, AuthManager.createAuthString(userCredentials));
            }
        });
    }

    @Override
    public Observable<WeightResponse> getWeightsForUser(@Path("userId") final int userId, @Header("Authorization") final String authToken) {
        return provider.getCheckAuthObservable().flatMap(new Func1<UserCredentials, Observable<WeightResponse>>() {
            @Override
            public Observable<WeightResponse> call(UserCredentials userCredentials) {
                return pureGymUserApi.getWeightsForUser(userId, AuthManager.createAuthString(userCredentials));
            }
        });
    }

    @Override
    public Observable<List<NetworkWorkoutHistoryItem>> getWorkoutHistory(@Header("Authorization") final String authToken, @Path("userId") final int userId, @Query("per_page") final int perPage) {
        return provider.getCheckAuthObservable().flatMap(new Func1<UserCredentials, Observable<List<NetworkWorkoutHistoryItem>>>() {
            @Override
            public Observable<List<NetworkWorkoutHistoryItem>> call(UserCredentials userCredentials) {
                // The header comes first in this call, matching the argument order of the
                // interface declaration.
                return pureGymUserApi.getWorkoutHistory(AuthManager.createAuthString(userCredentials), userId, perPage);
            }
        });
    }

    @Override
    public Observable<List<TrainingVariant>> getMetrics(@Url final String query, @Header("Authorization") String authToken) {
        return provider.getCheckAuthObservable().flatMap(new Func1<UserCredentials, Observable<List<TrainingVariant>>>() {
            @Override
            public Observable<List<TrainingVariant>> call(UserCredentials userCredentials) {
                return pureGymUserApi.getMetrics(query, AuthManager.createAuthString(userCredentials));
            }
        });
    }

    @Override
    public Observable<GymPurchaseValidationResult> getSubscriptionState(@Path("userId") final int userId, @Header("Authorization") String authToken) {
        return provider.getCheckAuthObservable().flatMap(new Func1<UserCredentials, Observable<GymPurchaseValidationResult>>() {
            @Override
            public Observable<GymPurchaseValidationResult> call(UserCredentials userCredentials) {
                return pureGymUserApi.getSubscriptionState(userId, AuthManager.createAuthString(userCredentials));
            }
        });
    }
}
