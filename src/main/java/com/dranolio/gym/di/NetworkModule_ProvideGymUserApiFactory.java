package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.network.services.user.gym.GymUserApi;
import com.dranolio.gym.network.services.user.gym.RetrofitGymUserService;

import javax.a.a_2;

/**
 * Hands back the RetrofitGymUserService from the provider as GymUserApi, unchanged. The raw
 * Retrofit proxy of the same type is bound separately under a qualifier.
 */
public final class NetworkModule_ProvideGymUserApiFactory implements c_2<GymUserApi> {
  private final NetworkModule module;

  private final a_2<RetrofitGymUserService> apiProvider;

  public NetworkModule_ProvideGymUserApiFactory(NetworkModule module, a_2<RetrofitGymUserService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public GymUserApi get() {
    return e_2.a(
        module.provideGymUserApi(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<GymUserApi> create(NetworkModule module, a_2<RetrofitGymUserService> apiProvider) {
    return new NetworkModule_ProvideGymUserApiFactory(module, apiProvider);
  }
}
