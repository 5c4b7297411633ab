package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.network.services.user.dranolio.RetrofitDranolioUserService;

import javax.a.a_2;

public final class NetworkModule_ProvideDranolioApiFactory implements c_2<DranolioUserApi> {
  private final NetworkModule module;

  private final a_2<RetrofitDranolioUserService> apiProvider;

  public NetworkModule_ProvideDranolioApiFactory(NetworkModule module, a_2<RetrofitDranolioUserService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public DranolioUserApi get() {
    return e_2.a(
        module.provideDranolioApi(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<DranolioUserApi> create(NetworkModule module, a_2<RetrofitDranolioUserService> apiProvider) {
    return new NetworkModule_ProvideDranolioApiFactory(module, apiProvider);
  }
}
