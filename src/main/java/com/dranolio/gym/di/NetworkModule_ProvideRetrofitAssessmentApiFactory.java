/*
 * Provides AssessmentApi by taking a RetrofitAssessmentApi from implProvider and passing it
 * through provideRetrofitAssessmentApi, with a non-null check on what comes back.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.assessment.network.AssessmentApi;
import com.dranolio.gym.assessment.network.RetrofitAssessmentApi;

import javax.inject.Provider;

public final class NetworkModule_ProvideRetrofitAssessmentApiFactory implements Factory<AssessmentApi> {
  private final NetworkModule module;

  /**
   * Supplies the concrete RetrofitAssessmentApi; it is requested anew on every get(), so any
   * sharing of one instance rests with this provider.
   */
  private final Provider<RetrofitAssessmentApi> implProvider;

  public NetworkModule_ProvideRetrofitAssessmentApiFactory(
      NetworkModule module, Provider<RetrofitAssessmentApi> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public AssessmentApi get() {
    return Preconditions.checkNotNull(
        module.provideRetrofitAssessmentApi(implProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds a factory without touching either argument; no provider is called yet.
   */
  public static Factory<AssessmentApi> create(
      NetworkModule module, Provider<RetrofitAssessmentApi> implProvider) {
    return new NetworkModule_ProvideRetrofitAssessmentApiFactory(module, implProvider);
  }
}
