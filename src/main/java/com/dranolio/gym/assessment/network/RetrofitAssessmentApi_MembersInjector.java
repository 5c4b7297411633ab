package com.dranolio.gym.assessment.network;

import b.b_2;

import com.dranolio.gym.network.CheckAuthTokenObservableProvider;

import javax.a.a_2;

public final class RetrofitAssessmentApi_MembersInjector implements b_2<RetrofitAssessmentApi> {
  private final a_2<AssessmentApi> pureAssessmentApiProvider;

  private final a_2<CheckAuthTokenObservableProvider> providerProvider;

  public RetrofitAssessmentApi_MembersInjector(a_2<AssessmentApi> pureAssessmentApiProvider, a_2<CheckAuthTokenObservableProvider> providerProvider) {  
    this.pureAssessmentApiProvider = pureAssessmentApiProvider;  
    this.providerProvider = providerProvider;
  }

  public static b_2<RetrofitAssessmentApi> create(a_2<AssessmentApi> pureAssessmentApiProvider, a_2<CheckAuthTokenObservableProvider> providerProvider) {    return new RetrofitAssessmentApi_MembersInjector(pureAssessmentApiProvider, providerProvider);
  }

  @Override
  public void injectMembers(RetrofitAssessmentApi instance) {
    // Rejects a null instance before touching any field, so no provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Both providers are asked on every injection, pureAssessmentApi first. Both fields must stay
    // non-private and in this package.
    instance.pureAssessmentApi = pureAssessmentApiProvider.get();
    instance.provider = providerProvider.get();
  }

  /**
   * Sets only pureAssessmentApi and does not check instance for null.
   */
  public static void injectPureAssessmentApi(RetrofitAssessmentApi instance, a_2<AssessmentApi> pureAssessmentApiProvider) {
    instance.pureAssessmentApi = pureAssessmentApiProvider.get();
  }

  /**
   * Sets only provider and does not check instance for null.
   */
  public static void injectProvider(RetrofitAssessmentApi instance, a_2<CheckAuthTokenObservableProvider> providerProvider) {
    instance.provider = providerProvider.get();
  }
}
