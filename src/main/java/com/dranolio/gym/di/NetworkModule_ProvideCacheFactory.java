package com.dranolio.gym.di;

import android.content.Context;

import b.a.c_2;
import b.a.e_2;

import javax.a.a_2;

import okhttp3.Cache;

/**
 * Each get() calls provideCache, which constructs a new Cache over the app cache directory. Reuse
 * of one instance has to come from scoping outside this class.
 */
public final class NetworkModule_ProvideCacheFactory implements c_2<Cache> {
  private final NetworkModule module;

  private final a_2<Context> applicationContextProvider;

  public NetworkModule_ProvideCacheFactory(NetworkModule module, a_2<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public Cache get() {
    return e_2.a(
        module.provideCache(applicationContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<Cache> create(NetworkModule module, a_2<Context> applicationContextProvider) {
    return new NetworkModule_ProvideCacheFactory(module, applicationContextProvider);
  }
}
