/*
 * Wraps NetworkModule.provideOkHttpClientAuthorizedDranolio as a Dagger Factory. Each get() reads
 * a base client and an AuthManager from their providers, and the module derives a new client that
 * adds the bearer interceptor.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.user.AuthManager;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientAuthorizedDranolioFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<AuthManager> managerProvider;

  public NetworkModule_ProvideOkHttpClientAuthorizedDranolioFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<AuthManager> managerProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public OkHttpClient get() {
    // The base client is read first, then the AuthManager. Each call produces another derived
    // client and leaves the base one unchanged. A null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideOkHttpClientAuthorizedDranolio(okHttpClientProvider.get(), managerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<AuthManager> managerProvider) {
    return new NetworkModule_ProvideOkHttpClientAuthorizedDranolioFactory(module, okHttpClientProvider, managerProvider);
  }
}
