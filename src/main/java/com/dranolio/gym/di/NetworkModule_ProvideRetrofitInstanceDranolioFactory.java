/*
 * Produces a Retrofit through provideRetrofitInstanceDranolio: get() pulls one value from each of
 * the three providers and hands them over as Gson, client and endpoint config. Nothing is cached
 * here, so each get() returns whatever the module method builds on that call.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds Retrofit through provideRetrofitInstanceDranolio. Its input types are shared with the
 * authorized and gym variants, so which instance a consumer gets depends on how it is bound.
 */
public final class NetworkModule_ProvideRetrofitInstanceDranolioFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  /**
   * If the OkHttpClient provider throws, get() fails before endpointConfigProvider is ever called,
   * because arguments are evaluated left to right.
   */
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<EndpointConfig> endpointConfigProvider;

  public NetworkModule_ProvideRetrofitInstanceDranolioFactory(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<EndpointConfig> endpointConfigProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.endpointConfigProvider = endpointConfigProvider;
  }

  @Override
  public Retrofit get() {
    // A null from the module method raises NullPointerException with the message below, so
    // consumers never receive a null Retrofit.
    return Preconditions.checkNotNull(
        module.provideRetrofitInstanceDranolio(
            gsonProvider.get(), clientProvider.get(), endpointConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<EndpointConfig> endpointConfigProvider) {
    return new NetworkModule_ProvideRetrofitInstanceDranolioFactory(
        module, gsonProvider, clientProvider, endpointConfigProvider);
  }
}
