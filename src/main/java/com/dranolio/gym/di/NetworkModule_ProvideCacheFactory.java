/*
 * Wraps NetworkModule.provideCache as a Dagger Factory, supplying the application Context from the
 * injected provider on each get().
 */
package com.dranolio.gym.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;

public final class NetworkModule_ProvideCacheFactory implements Factory<Cache> {
  private final NetworkModule module;

  private final Provider<Context> applicationContextProvider;

  public NetworkModule_ProvideCacheFactory(NetworkModule module, Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public Cache get() {
    // Each call builds another Cache over the app cache directory, because provideCache keeps no
    // instance. A null result raises a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCache(applicationContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Cache> create(NetworkModule module, Provider<Context> applicationContextProvider) {
    return new NetworkModule_ProvideCacheFactory(module, applicationContextProvider);
  }
}
