package com.dranolio.gym.fragments.onboarding;

import b.b_2;

import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserObjectStore;

import javax.a.a_2;

/**
 * Sets userObjectStore and gymUserManager on the fragment from the two providers passed in.
 */
public final class BaseOptionsOnboardingFragment_MembersInjector implements b_2<BaseOptionsOnboardingFragment> {
  private final a_2<UserObjectStore> userObjectStoreProvider;

  private final a_2<GymUserManager> gymUserManagerProvider;

  public BaseOptionsOnboardingFragment_MembersInjector(a_2<UserObjectStore> userObjectStoreProvider, a_2<GymUserManager> gymUserManagerProvider) {
    this.userObjectStoreProvider = userObjectStoreProvider;
    this.gymUserManagerProvider = gymUserManagerProvider;
  }

  public static b_2<BaseOptionsOnboardingFragment> create(a_2<UserObjectStore> userObjectStoreProvider, a_2<GymUserManager> gymUserManagerProvider) {
    return new BaseOptionsOnboardingFragment_MembersInjector(userObjectStoreProvider, gymUserManagerProvider);
  }

  @Override
  public void injectMembers(BaseOptionsOnboardingFragment instance) {
    // A null fragment is rejected with a message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so each injection takes whatever the providers return at
    // that moment.
    instance.userObjectStore = userObjectStoreProvider.get();
    instance.gymUserManager = gymUserManagerProvider.get();
  }

  public static void injectUserObjectStore(BaseOptionsOnboardingFragment instance, a_2<UserObjectStore> userObjectStoreProvider) {
    instance.userObjectStore = userObjectStoreProvider.get();
  }

  public static void injectGymUserManager(BaseOptionsOnboardingFragment instance, a_2<GymUserManager> gymUserManagerProvider) {
    instance.gymUserManager = gymUserManagerProvider.get();
  }
}
