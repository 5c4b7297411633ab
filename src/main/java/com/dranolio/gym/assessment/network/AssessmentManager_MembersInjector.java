package com.dranolio.gym.assessment.network;

import b.b_2;

import javax.a.a_2;

/**
 * Writes the assessmentApi field directly, so that field must stay non-private and in this
 * package.
 */
public final class AssessmentManager_MembersInjector implements b_2<AssessmentManager> {
  private final a_2<AssessmentApi> assessmentApiProvider;

  public AssessmentManager_MembersInjector(a_2<AssessmentApi> assessmentApiProvider) {  
    this.assessmentApiProvider = assessmentApiProvider;
  }

  public static b_2<AssessmentManager> create(a_2<AssessmentApi> assessmentApiProvider) {    return new AssessmentManager_MembersInjector(assessmentApiProvider);
  }

  @Override
  public void injectMembers(AssessmentManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each injection. Whether that yields a shared API object
    // depends on its binding.
    instance.assessmentApi = assessmentApiProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null.
   */
  public static void injectAssessmentApi(AssessmentManager instance, a_2<AssessmentApi> assessmentApiProvider) {
    instance.assessmentApi = assessmentApiProvider.get();
  }
}
