/*
 * Implements WorkoutService by forwarding to a second WorkoutService instance, the one injected
 * under @PureRetrofitService. The five fetch methods return that instance's observable unchanged.
 * The two save methods first wait for the observable from CheckAuthTokenObservableProvider and
 * then post with an Authorization value built from the credentials it emits. Both fields are
 * filled by RetrofitWorkoutService_MembersInjector, so any call made before injection dereferences
 * a null field.
 */
package com.dranolio.gym.network.services.workouts;

import com.dranolio.gym.di.PureRetrofitService;
import com.dranolio.gym.network.CheckAuthTokenObservableProvider;
import com.dranolio.gym.network.services.coach.NetworkCooldown;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.UserCredentials;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Url;

import rx.functions.Func1;
import rx.Observable;

public class RetrofitWorkoutService implements WorkoutService {
    /**
     * Set by injection; every network request made by this class ends up on this instance.
     */
    @PureRetrofitService
    protected WorkoutService pureWorkoutService;

    /**
     * Supplies the credentials observable that gates both save methods.
     */
    protected CheckAuthTokenObservableProvider provider;

    /**
     * The cacheControl value travels unchanged to the Cache-Control header declared on
     * WorkoutService.
     */
    @Override
    public Observable<List<NetworkBarbellCouplet>> fetchBarbellCouplets(String cacheControl) {
        return pureWorkoutService.fetchBarbellCouplets(cacheControl);
    }

    @Override
    public Observable<List<NetworkBarbellWorkout>> fetchBarbellWorkouts(String cacheControl) {
        return pureWorkoutService.fetchBarbellWorkouts(cacheControl);
    }

    @Override
    public Observable<List<NetworkMachineWorkout>> fetchMachineWorkouts(String cacheControl) {
        return pureWorkoutService.fetchMachineWorkouts(cacheControl);
    }

    @Override
    public Observable<List<NetworkExerciseChallenge>> fetchExerciseWorkouts(String cacheControl) {
        return pureWorkoutService.fetchExerciseWorkouts(cacheControl);
    }

    @Override
    public Observable<List<NetworkCooldown>> fetchCoolDown(String cacheControl) {
        return pureWorkoutService.fetchCoolDown(cacheControl);
    }

    @Override
    public Observable<Void> saveFinishedWorkout(@Url final String completedWorkoutHref,
            @Header("Authorization") final String authorization,
            @Body final Map<String, Object> body) {
        // The request is built inside flatMap, so nothing is posted until the auth observable
        // emits credentials; each emission produces one POST, and an error from the auth step
        // reaches the subscriber without any POST.
        return provider.getCheckAuthObservable().flatMap(
                new Func1<UserCredentials, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(UserCredentials credentials) {
                        return pureWorkoutService.saveFinishedWorkout(completedWorkoutHref,
                                AuthManager.createAuthString(credentials), body);
                    }
                });

    }

    /**
     * Same flow as saveFinishedWorkout, with the caller's acceptHeader also forwarded as the
     * Accept header.
     */
    @Override
    public Observable<Void> saveFinishedWorkoutWithHeader(@Url final String completedWorkoutHref,
            @Header("Authorization") final String authorization,
            @Header("Accept") final String acceptHeader,
            @Body final Map<String, Object> body) {
        return provider.getCheckAuthObservable().flatMap(
                new Func1<UserCredentials, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(UserCredentials credentials) {
                        return pureWorkoutService.saveFinishedWorkoutWithHeader(
                                completedWorkoutHref, AuthManager
                                        .createAuthString(credentials), acceptHeader, body);
                    }
                });
    }
}
