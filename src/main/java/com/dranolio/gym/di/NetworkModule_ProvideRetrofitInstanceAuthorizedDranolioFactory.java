/*
 * Assembles the authorized Retrofit: on each get() it fetches a Gson, an OkHttpClient and an
 * EndpointConfig from three providers, passes them to provideRetrofitInstanceAuthorizedDranolio
 * and rejects a null result. Its inputs have the same types as the Dranolio and Gym Retrofit
 * factories, so any difference between the three Retrofit instances comes from the module methods
 * or from which providers are wired in.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitInstanceAuthorizedDranolioFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * EndpointConfig lives in this package and is passed through untouched; how it shapes the
   * Retrofit is up to the module method.
   */
  private final Provider<EndpointConfig> endpointConfigProvider;

  public NetworkModule_ProvideRetrofitInstanceAuthorizedDranolioFactory(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<EndpointConfig> endpointConfigProvider) {
    this.module = module;
    this.gsonProvider = gsonProvider;
    this.clientProvider = clientProvider;
    this.endpointConfigProvider = endpointConfigProvider;
  }

  /**
   * Java evaluates arguments left to right, so the Gson, client and endpoint config are fetched in
   * that order. This matches the parameter order of provideRetrofitInstanceAuthorizedDranolio.
   */
  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(
        module.provideRetrofitInstanceAuthorizedDranolio(
            gsonProvider.get(), clientProvider.get(), endpointConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<EndpointConfig> endpointConfigProvider) {
    return new NetworkModule_ProvideRetrofitInstanceAuthorizedDranolioFactory(
        module, gsonProvider, clientProvider, endpointConfigProvider);
  }
}
