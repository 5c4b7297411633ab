/*
 * Builds the Gym Retrofit by calling provideRetrofitInstanceGym with a Gson, an OkHttpClient and
 * an EndpointConfig fetched fresh from their providers on every get(), and refuses a null result.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitInstanceGymFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Gson> gsonProvider;

  private final Provider<OkHttpClient> clientProvider;

  /**
   * All three providers are held until get(); constructing or creating the factory calls none of
   * them, so nothing is built at creation time.
   */
  private final Provider<EndpointConfig> endpointConfigProvider;

  public NetworkModule_ProvideRetrofitInstanceGymFactory(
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
    return Preconditions.checkNotNull(
        module.provideRetrofitInstanceGym(
            gsonProvider.get(), clientProvider.get(), endpointConfigProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor; the arguments follow the Gson, client, endpoint config order, and
   * since all three are distinct types a swapped argument fails to compile.
   */
  public static Factory<Retrofit> create(
      NetworkModule module,
      Provider<Gson> gsonProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<EndpointConfig> endpointConfigProvider) {
    return new NetworkModule_ProvideRetrofitInstanceGymFactory(
        module, gsonProvider, clientProvider, endpointConfigProvider);
  }
}
