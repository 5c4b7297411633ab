/*
 * Sets the two dependencies of a RetrofitAssessmentApi, the raw AssessmentApi and the
 * CheckAuthTokenObservableProvider, from their Providers. injectMembers rejects a null instance
 * and fills both fields, while each static helper sets one field and skips the null check. Both
 * fields must be set before either API method is used, because each method calls through them.
 */
package com.dranolio.gym.assessment.network;

import dagger.MembersInjector;

import com.dranolio.gym.network.CheckAuthTokenObservableProvider;

import javax.inject.Provider;

public final class RetrofitAssessmentApi_MembersInjector implements MembersInjector<RetrofitAssessmentApi> {
  private final Provider<AssessmentApi> pureAssessmentApiProvider;

  private final Provider<CheckAuthTokenObservableProvider> providerProvider;

  public RetrofitAssessmentApi_MembersInjector(Provider<AssessmentApi> pureAssessmentApiProvider, Provider<CheckAuthTokenObservableProvider> providerProvider) {  
    this.pureAssessmentApiProvider = pureAssessmentApiProvider;  
    this.providerProvider = providerProvider;
  }

  public static MembersInjector<RetrofitAssessmentApi> create(Provider<AssessmentApi> pureAssessmentApiProvider, Provider<CheckAuthTokenObservableProvider> providerProvider) {    return new RetrofitAssessmentApi_MembersInjector(pureAssessmentApiProvider, providerProvider);
  }

  @Override
  public void injectMembers(RetrofitAssessmentApi instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider is asked again on every injection, so whether these objects are shared between
    // instances follows the providers' scopes.
    instance.pureAssessmentApi = pureAssessmentApiProvider.get();
    instance.provider = providerProvider.get();
  }

  public static void injectPureAssessmentApi(RetrofitAssessmentApi instance, Provider<AssessmentApi> pureAssessmentApiProvider) {
    instance.pureAssessmentApi = pureAssessmentApiProvider.get();
  }

  public static void injectProvider(RetrofitAssessmentApi instance, Provider<CheckAuthTokenObservableProvider> providerProvider) {
    instance.provider = providerProvider.get();
  }
}
