/*
 * Turns a Retrofit into a WorkoutService through providePureWorkoutService;
 * NetworkModule_ProvideWorkoutServiceFactory makes the same type from a RetrofitWorkoutService
 * instead.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.network.services.workouts.WorkoutService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePureWorkoutServiceFactory implements Factory<WorkoutService> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePureWorkoutServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public WorkoutService get() {
    // Order per call is retrofitProvider.get() first, then the module method, then the null check;
    // an exception from either of the first two propagates unchanged.
    return Preconditions.checkNotNull(
        module.providePureWorkoutService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores its arguments.
   */
  public static Factory<WorkoutService> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePureWorkoutServiceFactory(module, retrofitProvider);
  }
}
