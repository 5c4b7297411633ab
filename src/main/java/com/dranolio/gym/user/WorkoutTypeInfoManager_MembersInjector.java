/*
 * Sets WorkoutTypeInfoManager's gymUserManager field from a provider, asking the provider again on
 * every injection.
 */
package com.dranolio.gym.user;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutTypeInfoManager_MembersInjector implements MembersInjector<WorkoutTypeInfoManager> {
  private final Provider<GymUserManager> gymUserManagerProvider;

  public WorkoutTypeInfoManager_MembersInjector(Provider<GymUserManager> gymUserManagerProvider) {  
    this.gymUserManagerProvider = gymUserManagerProvider;
  }

  public static MembersInjector<WorkoutTypeInfoManager> create(Provider<GymUserManager> gymUserManagerProvider) {  
      return new WorkoutTypeInfoManager_MembersInjector(gymUserManagerProvider);
  }

  @Override
  public void injectMembers(WorkoutTypeInfoManager instance) {  
    // Fails fast with a NullPointerException before the field assignment is attempted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gymUserManager = gymUserManagerProvider.get();
  }

  /**
   * Static variant for injecting this single field; unlike injectMembers it does no null check on
   * the instance.
   */
  public static void injectGymUserManager(WorkoutTypeInfoManager instance, Provider<GymUserManager> gymUserManagerProvider) {
    instance.gymUserManager = gymUserManagerProvider.get();
  }
}
