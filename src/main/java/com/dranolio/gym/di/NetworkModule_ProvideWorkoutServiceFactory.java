/*
 * Supplies WorkoutService from a RetrofitWorkoutService via provideWorkoutService;
 * NetworkModule_ProvidePureWorkoutServiceFactory instead derives the same type from a Retrofit, so
 * bindings decide which path a consumer takes.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.network.services.workouts.RetrofitWorkoutService;
import com.dranolio.gym.network.services.workouts.WorkoutService;

import javax.inject.Provider;

public final class NetworkModule_ProvideWorkoutServiceFactory implements Factory<WorkoutService> {
  private final NetworkModule module;

  private final Provider<RetrofitWorkoutService> implProvider;

  public NetworkModule_ProvideWorkoutServiceFactory(
      NetworkModule module, Provider<RetrofitWorkoutService> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public WorkoutService get() {
    // implProvider.get() runs on every call, so each WorkoutService returned is new unless that
    // provider or the module method returns a shared one.
    return Preconditions.checkNotNull(
        module.provideWorkoutService(implProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkoutService> create(
      NetworkModule module, Provider<RetrofitWorkoutService> implProvider) {
    return new NetworkModule_ProvideWorkoutServiceFactory(module, implProvider);
  }
}
