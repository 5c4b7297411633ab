package com.dranolio.gym.di;

import android.content.Context;

import b.a.c_2;
import b.a.e_2;

import com.google.gson.Gson;

import javax.a.a_2;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

/**
 * Every get() builds a new client. Context, Cache and Gson are fetched in that order and passed by
 * position, so they must follow provideOKHttpClientGym's parameter order; Context and Cache cannot
 * swap silently, as their types differ.
 */
public final class NetworkModule_ProvideOKHttpClientGymFactory implements c_2<OkHttpClient> {
  private final NetworkModule module;

  private final a_2<Context> applicationContextProvider;

  private final a_2<Cache> cacheProvider;

  private final a_2<Gson> gsonProvider;

  public NetworkModule_ProvideOKHttpClientGymFactory(NetworkModule module, a_2<Context> applicationContextProvider, a_2<Cache> cacheProvider, a_2<Gson> gsonProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
    this.cacheProvider = cacheProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public OkHttpClient get() {
    return e_2.a(
        module.provideOKHttpClientGym(applicationContextProvider.get(), cacheProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<OkHttpClient> create(NetworkModule module, a_2<Context> applicationContextProvider, a_2<Cache> cacheProvider, a_2<Gson> gsonProvider) {
    return new NetworkModule_ProvideOKHttpClientGymFactory(module, applicationContextProvider, cacheProvider, gsonProvider);
  }
}
