/*
 * Wraps NetworkModule.provideAssessmentApi as a Dagger Factory. Each get() takes a Retrofit from
 * the provider and has the module create the AssessmentApi proxy from it.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.assessment.network.AssessmentApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAssessmentApiFactory implements Factory<AssessmentApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAssessmentApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AssessmentApi get() {
    // Each call asks Retrofit to create another proxy. A null result throws a NullPointerException
    // with the message.
    return Preconditions.checkNotNull(
        module.provideAssessmentApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssessmentApi> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAssessmentApiFactory(module, retrofitProvider);
  }
}
