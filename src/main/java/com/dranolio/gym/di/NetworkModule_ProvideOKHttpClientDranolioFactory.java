/*
 * Wraps NetworkModule.provideOKHttpClientDranolio as a Dagger Factory. Each get() has the module
 * build a fresh client from the application Context.
 */
package com.dranolio.gym.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOKHttpClientDranolioFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> applicationContextProvider;

  public NetworkModule_ProvideOKHttpClientDranolioFactory(NetworkModule module, Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Every call yields a new OkHttpClient, each with its own new 10 MiB Cache on the "dranolio"
    // subdirectory. A null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOKHttpClientDranolio(applicationContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule module, Provider<Context> applicationContextProvider) {
    return new NetworkModule_ProvideOKHttpClientDranolioFactory(module, applicationContextProvider);
  }
}
