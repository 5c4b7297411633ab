/*
 * Fills the fragment's userObjectStore and gymUserManager from the two providers kept since
 * construction. injectMembers sets both fields and throws NullPointerException for a null
 * fragment. The static helpers each set one field from a provider passed in at the call. Each
 * field receives whatever its provider returns at call time. The fragment reads both right after
 * its own injection call in onViewCreated.
 */
package com.dranolio.gym.fragments.onboarding;

import dagger.MembersInjector;

import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserObjectStore;

import javax.inject.Provider;

public final class BaseOptionsOnboardingFragment_MembersInjector implements MembersInjector<BaseOptionsOnboardingFragment> {
  private final Provider<UserObjectStore> userObjectStoreProvider;

  private final Provider<GymUserManager> gymUserManagerProvider;

  public BaseOptionsOnboardingFragment_MembersInjector(Provider<UserObjectStore> userObjectStoreProvider, Provider<GymUserManager> gymUserManagerProvider) {
    this.userObjectStoreProvider = userObjectStoreProvider;
    this.gymUserManagerProvider = gymUserManagerProvider;
  }

  public static MembersInjector<BaseOptionsOnboardingFragment> create(Provider<UserObjectStore> userObjectStoreProvider, Provider<GymUserManager> gymUserManagerProvider) {
    return new BaseOptionsOnboardingFragment_MembersInjector(userObjectStoreProvider, gymUserManagerProvider);
  }

  @Override
  public void injectMembers(BaseOptionsOnboardingFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.userObjectStore = userObjectStoreProvider.get();
    instance.gymUserManager = gymUserManagerProvider.get();
  }

  public static void injectUserObjectStore(BaseOptionsOnboardingFragment instance, Provider<UserObjectStore> userObjectStoreProvider) {
    instance.userObjectStore = userObjectStoreProvider.get();
  }

  public static void injectGymUserManager(BaseOptionsOnboardingFragment instance, Provider<GymUserManager> gymUserManagerProvider) {
    instance.gymUserManager = gymUserManagerProvider.get();
  }
}
