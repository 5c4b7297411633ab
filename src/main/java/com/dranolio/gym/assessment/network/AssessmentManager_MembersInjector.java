/*
 * Fills the assessmentApi field of an AssessmentManager from a Provider. injectMembers rejects a
 * null instance, while the static injectAssessmentApi sets the same field without that check.
 */
package com.dranolio.gym.assessment.network;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AssessmentManager_MembersInjector implements MembersInjector<AssessmentManager> {
  private final Provider<AssessmentApi> assessmentApiProvider;

  public AssessmentManager_MembersInjector(Provider<AssessmentApi> assessmentApiProvider) {  
    this.assessmentApiProvider = assessmentApiProvider;
  }

  public static MembersInjector<AssessmentManager> create(Provider<AssessmentApi> assessmentApiProvider) {    return new AssessmentManager_MembersInjector(assessmentApiProvider);
  }

  @Override
  public void injectMembers(AssessmentManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every call, so whether instances share one AssessmentApi
    // depends on that provider's scope.
    instance.assessmentApi = assessmentApiProvider.get();
  }

  public static void injectAssessmentApi(AssessmentManager instance, Provider<AssessmentApi> assessmentApiProvider) {
    instance.assessmentApi = assessmentApiProvider.get();
  }
}
