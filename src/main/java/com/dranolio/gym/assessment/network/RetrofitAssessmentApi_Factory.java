package com.dranolio.gym.assessment.network;

import b.a.c_2;
import b.a.d_2;
import b.b_2;

/**
 * get builds a new RetrofitAssessmentApi on every call. Its constructor sets neither
 * pureAssessmentApi nor provider, so the injector passed in has to fill both.
 */
public final class RetrofitAssessmentApi_Factory implements c_2<RetrofitAssessmentApi> {
  private final b_2<RetrofitAssessmentApi> retrofitAssessmentApiMembersInjector;

  public RetrofitAssessmentApi_Factory(b_2<RetrofitAssessmentApi> retrofitAssessmentApiMembersInjector) {  
    this.retrofitAssessmentApiMembersInjector = retrofitAssessmentApiMembersInjector;
  }

  @Override
  public RetrofitAssessmentApi get() {
    return d_2.a(
        retrofitAssessmentApiMembersInjector, new RetrofitAssessmentApi());
  }

  public static c_2<RetrofitAssessmentApi> create(b_2<RetrofitAssessmentApi> retrofitAssessmentApiMembersInjector) {    return new RetrofitAssessmentApi_Factory(retrofitAssessmentApiMembersInjector);
  }
}
