/*
 * Dagger member injector that sets the fragment's userManager from a provider. injectMembers
 * rejects a null instance before touching the provider. The static injectUserManager performs the
 * same assignment without that check. Each call asks the provider again, so what the fragment
 * receives depends on the provider's scope.
 */
package com.dranolio.gym.fragments;

import dagger.MembersInjector;

import com.dranolio.gym.user.GymUserManager;

import javax.inject.Provider;

public final class TrainingTypeOverviewFragment_MembersInjector
    implements MembersInjector<TrainingTypeOverviewFragment> {
  private final Provider<GymUserManager> userManagerProvider;

  public TrainingTypeOverviewFragment_MembersInjector(
      Provider<GymUserManager> userManagerProvider) {  
    this.userManagerProvider = userManagerProvider;
  }

  @Override
  public void injectMembers(TrainingTypeOverviewFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is protected, so this assignment works only because this class shares the
    // fragment's package.
    instance.userManager = userManagerProvider.get();
  }

  public static MembersInjector<TrainingTypeOverviewFragment> create(
      Provider<GymUserManager> userManagerProvider) {  
    return new TrainingTypeOverviewFragment_MembersInjector(userManagerProvider);
  }

  public static void injectUserManager(
      TrainingTypeOverviewFragment instance, Provider<GymUserManager> userManagerProvider) {  
    instance.userManager = userManagerProvider.get();
  }
}
