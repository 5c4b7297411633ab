/*
 * Builds AssessmentManager objects for Dagger. get creates a fresh object with the no-argument
 * constructor and hands it to the members injector, which sets its assessmentApi field, so every
 * call returns a new, injected instance.
 */
package com.dranolio.gym.assessment.network;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class AssessmentManager_Factory implements Factory<AssessmentManager> {
  private final MembersInjector<AssessmentManager> assessmentManagerMembersInjector;

  public AssessmentManager_Factory(MembersInjector<AssessmentManager> assessmentManagerMembersInjector) {  
    this.assessmentManagerMembersInjector = assessmentManagerMembersInjector;
  }

  @Override
  public AssessmentManager get() {
    return MembersInjectors.injectMembers(
        assessmentManagerMembersInjector, new AssessmentManager());
  }

  public static Factory<AssessmentManager> create(MembersInjector<AssessmentManager> assessmentManagerMembersInjector) {    return new AssessmentManager_Factory(assessmentManagerMembersInjector);
  }
}
