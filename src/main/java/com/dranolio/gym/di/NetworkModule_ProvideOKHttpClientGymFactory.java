/*
 * Wraps NetworkModule.provideOKHttpClientGym as a Dagger Factory. Each get() reads a Context, a
 * Cache and a Gson from their providers and has the module assemble a new client with the Accept,
 * workout-caching and base interceptors.
 */
package com.dranolio.gym.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOKHttpClientGymFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> applicationContextProvider;

  private final Provider<Cache> cacheProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Only stores the references; none of the providers is read until get().
   */
  public NetworkModule_ProvideOKHttpClientGymFactory(NetworkModule module, Provider<Context> applicationContextProvider, Provider<Cache> cacheProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.cacheProvider = cacheProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OkHttpClient get() {
    // Arguments are evaluated left to right, so the providers are read in the order context,
    // cache, gson. A new client is built each time, with freshly created interceptors. A null
    // result raises a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOKHttpClientGym(applicationContextProvider.get(), cacheProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule module, Provider<Context> applicationContextProvider, Provider<Cache> cacheProvider, Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideOKHttpClientGymFactory(module, applicationContextProvider, cacheProvider, gsonProvider);
  }
}
