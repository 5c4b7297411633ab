package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.assessment.network.AssessmentApi;

import javax.a.a_2;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideAssessmentApiFactory implements c_2<AssessmentApi> {
  private final NetworkModule module;

  private final a_2<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAssessmentApiFactory(NetworkModule module, a_2<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AssessmentApi get() {
    return e_2.a(
        module.provideAssessmentApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<AssessmentApi> create(NetworkModule module, a_2<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAssessmentApiFactory(module, retrofitProvider);
  }
}
