/*
 * Each get() runs the whole chain afresh: one retrofitProvider.get(), one module call and one null
 * check, with no instance kept between calls.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory for DranolioUserApi, built by providePureFlApi from whatever Retrofit the provider
 * supplies.
 */
public final class NetworkModule_ProvidePureFlApiFactory implements Factory<DranolioUserApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePureFlApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DranolioUserApi get() {
    // Preconditions.checkNotNull returns its argument unchanged, so a non-null DranolioUserApi
    // passes straight through, while null throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePureFlApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DranolioUserApi> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    // Equivalent to the public constructor; both fields are final, so a factory's module and
    // provider are fixed once built.
    return new NetworkModule_ProvidePureFlApiFactory(module, retrofitProvider);
  }
}
