/*
 * Supplies WorkoutTypeInfoManager instances by constructing one with its no-argument constructor
 * and then filling its injected field through the given members injector.
 */
package com.dranolio.gym.user;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class WorkoutTypeInfoManager_Factory implements Factory<WorkoutTypeInfoManager> {
  private final MembersInjector<WorkoutTypeInfoManager>
      workoutTypeInfoManagerMembersInjector;

  public WorkoutTypeInfoManager_Factory(
      MembersInjector<WorkoutTypeInfoManager> workoutTypeInfoManagerMembersInjector) {  
    this.workoutTypeInfoManagerMembersInjector = workoutTypeInfoManagerMembersInjector;
  }

  @Override
  public WorkoutTypeInfoManager get() {  
    // Injection runs before the instance is returned, so gymUserManager is set by the time a
    // caller can use any getter.
    return MembersInjectors.injectMembers(
        workoutTypeInfoManagerMembersInjector, new WorkoutTypeInfoManager());
  }

  public static Factory<WorkoutTypeInfoManager> create(
      MembersInjector<WorkoutTypeInfoManager> workoutTypeInfoManagerMembersInjector) {  
    return new WorkoutTypeInfoManager_Factory(workoutTypeInfoManagerMembersInjector);
  }
}
