package com.dranolio.gym.network.services.workouts;

import b.b_2;

import com.dranolio.gym.network.CheckAuthTokenObservableProvider;

import javax.a.a_2;

/**
 * Sets both fields from their providers. Nothing happens at construction time; the work is done
 * only in injectMembers.
 */
public final class RetrofitWorkoutService_MembersInjector implements b_2<RetrofitWorkoutService> {
  private final a_2<WorkoutService> pureWorkoutServiceProvider;
  private final a_2<CheckAuthTokenObservableProvider> providerProvider;

  public RetrofitWorkoutService_MembersInjector(a_2<WorkoutService> pureWorkoutServiceProvider, a_2<CheckAuthTokenObservableProvider> providerProvider) {
    this.pureWorkoutServiceProvider = pureWorkoutServiceProvider;
    this.providerProvider = providerProvider;
  }

  public static b_2<RetrofitWorkoutService> create(a_2<WorkoutService> pureWorkoutServiceProvider, a_2<CheckAuthTokenObservableProvider> providerProvider) {
    return new RetrofitWorkoutService_MembersInjector(pureWorkoutServiceProvider, providerProvider);
  }

  @Override
  public void injectMembers(RetrofitWorkoutService instance) {
    // Fails at once on null rather than at the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The providers are read again on each call, so each injected instance gets whatever they
    // return at that moment.
    instance.pureWorkoutService = pureWorkoutServiceProvider.get();
    instance.provider = providerProvider.get();
  }

  /**
   * Unlike injectMembers, these set a single field and do not check the instance for null first.
   */
  public static void injectPureWorkoutService(RetrofitWorkoutService instance, a_2<WorkoutService> pureWorkoutServiceProvider) {
    instance.pureWorkoutService = pureWorkoutServiceProvider.get();
  }

  public static void injectProvider(RetrofitWorkoutService instance, a_2<CheckAuthTokenObservableProvider> providerProvider) {
    instance.provider = providerProvider.get();
  }
}
