package com.dranolio.gym.di;

import android.content.Context;

import b.a.c_2;
import b.a.e_2;

import javax.a.a_2;

import okhttp3.OkHttpClient;

/**
 * Each get() builds a new OkHttpClient with a Cache of its own. Only the Context is injected here,
 * so the shared Cache binding never reaches this client.
 */
public final class NetworkModule_ProvideOKHttpClientDranolioFactory implements c_2<OkHttpClient> {
  private final NetworkModule module;

  private final a_2<Context> applicationContextProvider;

  public NetworkModule_ProvideOKHttpClientDranolioFactory(NetworkModule module, a_2<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override
  public OkHttpClient get() {
    return e_2.a(
        module.provideOKHttpClientDranolio(applicationContextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<OkHttpClient> create(NetworkModule module, a_2<Context> applicationContextProvider) {
    return new NetworkModule_ProvideOKHttpClientDranolioFactory(module, applicationContextProvider);
  }
}
