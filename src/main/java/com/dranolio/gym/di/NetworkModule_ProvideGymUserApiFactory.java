/*
 * Supplies GymUserApi by reading a RetrofitGymUserService from the provider and passing it through
 * the module, which returns it unchanged as the interface.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.network.services.user.gym.GymUserApi;
import com.dranolio.gym.network.services.user.gym.RetrofitGymUserService;

import javax.inject.Provider;

public final class NetworkModule_ProvideGymUserApiFactory implements Factory<GymUserApi> {
  private final NetworkModule module;

  private final Provider<RetrofitGymUserService> apiProvider;

  public NetworkModule_ProvideGymUserApiFactory(NetworkModule module, Provider<RetrofitGymUserService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public GymUserApi get() {
    // Each call reads the provider again. A null result raises a NullPointerException with the
    // message.
    return Preconditions.checkNotNull(
        module.provideGymUserApi(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GymUserApi> create(NetworkModule module, Provider<RetrofitGymUserService> apiProvider) {
    return new NetworkModule_ProvideGymUserApiFactory(module, apiProvider);
  }
}
