/*
 * Dagger members injector for RetrofitWorkoutService: it holds providers for the plain
 * WorkoutService and for CheckAuthTokenObservableProvider and writes their values into the
 * instance's fields. injectMembers sets both fields in one call, while the two static methods each
 * set a single field.
 */
package com.dranolio.gym.network.services.workouts;

import dagger.MembersInjector;

import com.dranolio.gym.network.CheckAuthTokenObservableProvider;

import javax.inject.Provider;

public final class RetrofitWorkoutService_MembersInjector implements MembersInjector<RetrofitWorkoutService> {
  private final Provider<WorkoutService> pureWorkoutServiceProvider;
  private final Provider<CheckAuthTokenObservableProvider> providerProvider;

  public RetrofitWorkoutService_MembersInjector(Provider<WorkoutService> pureWorkoutServiceProvider, Provider<CheckAuthTokenObservableProvider> providerProvider) {
    this.pureWorkoutServiceProvider = pureWorkoutServiceProvider;
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<RetrofitWorkoutService> create(Provider<WorkoutService> pureWorkoutServiceProvider, Provider<CheckAuthTokenObservableProvider> providerProvider) {
    return new RetrofitWorkoutService_MembersInjector(pureWorkoutServiceProvider, providerProvider);
  }

  @Override
  public void injectMembers(RetrofitWorkoutService instance) {
    // A null instance fails at once with a NullPointerException, before either provider is asked
    // for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get on both providers, so the instance receives whatever those
    // providers hand out at that moment.
    instance.pureWorkoutService = pureWorkoutServiceProvider.get();
    instance.provider = providerProvider.get();
  }

  /**
   * Sets only pureWorkoutService and skips the null check, so a null instance fails on the field
   * write instead.
   */
  public static void injectPureWorkoutService(RetrofitWorkoutService instance, Provider<WorkoutService> pureWorkoutServiceProvider) {
    instance.pureWorkoutService = pureWorkoutServiceProvider.get();
  }

  public static void injectProvider(RetrofitWorkoutService instance, Provider<CheckAuthTokenObservableProvider> providerProvider) {
    instance.provider = providerProvider.get();
  }
}
