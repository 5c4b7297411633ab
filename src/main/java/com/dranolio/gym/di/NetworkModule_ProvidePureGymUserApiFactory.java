/*
 * Produces GymUserApi from a Retrofit by way of NetworkModule.providePureGymUserApi, failing fast
 * with a NullPointerException if that method returns null.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.network.services.user.gym.GymUserApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePureGymUserApiFactory implements Factory<GymUserApi> {
  private final NetworkModule module;

  /**
   * Read only inside get(), so no Retrofit is requested until a GymUserApi is first asked for.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePureGymUserApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public GymUserApi get() {
    return Preconditions.checkNotNull(
        module.providePureGymUserApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor; storing the module and provider is all it does.
   */
  public static Factory<GymUserApi> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePureGymUserApiFactory(module, retrofitProvider);
  }
}
