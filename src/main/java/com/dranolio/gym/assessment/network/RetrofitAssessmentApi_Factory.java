/*
 * Creates RetrofitAssessmentApi objects for Dagger. get constructs a new object with the
 * no-argument constructor and passes it through the members injector, which sets the raw API and
 * the auth-check provider, so each call yields a separate, injected instance.
 */
package com.dranolio.gym.assessment.network;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class RetrofitAssessmentApi_Factory implements Factory<RetrofitAssessmentApi> {
  private final MembersInjector<RetrofitAssessmentApi> retrofitAssessmentApiMembersInjector;

  public RetrofitAssessmentApi_Factory(MembersInjector<RetrofitAssessmentApi> retrofitAssessmentApiMembersInjector) {  
    this.retrofitAssessmentApiMembersInjector = retrofitAssessmentApiMembersInjector;
  }

  @Override
  public RetrofitAssessmentApi get() {
    return MembersInjectors.injectMembers(
        retrofitAssessmentApiMembersInjector, new RetrofitAssessmentApi());
  }

  public static Factory<RetrofitAssessmentApi> create(MembersInjector<RetrofitAssessmentApi> retrofitAssessmentApiMembersInjector) {    return new RetrofitAssessmentApi_Factory(retrofitAssessmentApiMembersInjector);
  }
}
