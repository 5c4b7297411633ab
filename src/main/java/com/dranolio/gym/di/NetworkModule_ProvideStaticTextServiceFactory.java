/*
 * Creates StaticTextService from a Retrofit by way of provideStaticTextService, checking the
 * result is non-null before handing it on.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.network.services.staticResources.StaticTextService;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideStaticTextServiceFactory implements Factory<StaticTextService> {
  private final NetworkModule module;

  /**
   * Which of the module's Retrofit instances lands here, and with it the endpoint the service
   * talks to, is chosen by whoever passes this provider.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideStaticTextServiceFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public StaticTextService get() {
    return Preconditions.checkNotNull(
        module.provideStaticTextService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StaticTextService> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // Builds the factory only; no Retrofit is requested.
    return new NetworkModule_ProvideStaticTextServiceFactory(module, retrofitProvider);
  }
}
