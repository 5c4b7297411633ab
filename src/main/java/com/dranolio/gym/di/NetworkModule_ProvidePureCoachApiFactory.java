/*
 * Builds CoachApi by handing the Retrofit from retrofitProvider to
 * NetworkModule.providePureCoachApi; a null from that method becomes a NullPointerException
 * carrying the message below.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.network.services.coach.CoachApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvidePureCoachApiFactory implements Factory<CoachApi> {
  private final NetworkModule module;

  /**
   * Which Retrofit arrives here, and so which base URL and client the CoachApi uses, is decided by
   * the provider passed in.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePureCoachApiFactory(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CoachApi get() {
    return Preconditions.checkNotNull(
        module.providePureCoachApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CoachApi> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePureCoachApiFactory(module, retrofitProvider);
  }
}
