package com.dranolio.gym.assessment.network;

import b.a.c_2;
import b.a.d_2;
import b.b_2;

/**
 * get builds a new AssessmentManager on every call. The no-arg constructor leaves assessmentApi
 * unset, so the injector passed in has to supply it.
 */
public final class AssessmentManager_Factory implements c_2<AssessmentManager> {
  private final b_2<AssessmentManager> assessmentManagerMembersInjector;

  public AssessmentManager_Factory(b_2<AssessmentManager> assessmentManagerMembersInjector) {  
    this.assessmentManagerMembersInjector = assessmentManagerMembersInjector;
  }

  @Override
  public AssessmentManager get() {
    return d_2.a(
        assessmentManagerMembersInjector, new AssessmentManager());
  }

  public static c_2<AssessmentManager> create(b_2<AssessmentManager> assessmentManagerMembersInjector) {    return new AssessmentManager_Factory(assessmentManagerMembersInjector);
  }
}
