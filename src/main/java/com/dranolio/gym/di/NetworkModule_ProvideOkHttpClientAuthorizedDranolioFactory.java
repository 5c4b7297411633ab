package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.user.AuthManager;

import javax.a.a_2;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientAuthorizedDranolioFactory implements c_2<OkHttpClient> {
  private final NetworkModule module;

  private final a_2<OkHttpClient> okHttpClientProvider;

  private final a_2<AuthManager> managerProvider;

  public NetworkModule_ProvideOkHttpClientAuthorizedDranolioFactory(NetworkModule module, a_2<OkHttpClient> okHttpClientProvider, a_2<AuthManager> managerProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public OkHttpClient get() {
    return e_2.a(
        module.provideOkHttpClientAuthorizedDranolio(okHttpClientProvider.get(), managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<OkHttpClient> create(NetworkModule module, a_2<OkHttpClient> okHttpClientProvider, a_2<AuthManager> managerProvider) {
    return new NetworkModule_ProvideOkHttpClientAuthorizedDranolioFactory(module, okHttpClientProvider, managerProvider);
  }
}
