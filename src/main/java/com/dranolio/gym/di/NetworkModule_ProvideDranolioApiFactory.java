/*
 * Supplies DranolioUserApi by reading a RetrofitDranolioUserService from the provider and passing
 * it through the module's provideDranolioApi. That method returns it unchanged, typed as the
 * interface.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.network.services.user.dranolio.RetrofitDranolioUserService;

import javax.inject.Provider;

public final class NetworkModule_ProvideDranolioApiFactory implements Factory<DranolioUserApi> {
  private final NetworkModule module;

  private final Provider<RetrofitDranolioUserService> apiProvider;

  public NetworkModule_ProvideDranolioApiFactory(NetworkModule module, Provider<RetrofitDranolioUserService> apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public DranolioUserApi get() {
    // The provider is read on every call. A null from the module throws a NullPointerException
    // with the message.
    return Preconditions.checkNotNull(
        module.provideDranolioApi(apiProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DranolioUserApi> create(NetworkModule module, Provider<RetrofitDranolioUserService> apiProvider) {
    return new NetworkModule_ProvideDranolioApiFactory(module, apiProvider);
  }
}
