package com.dranolio.gym.fragments.onboarding;

import b.b_2;

import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserObjectStore;

import javax.a.a_2;

/**
 * Fills the fragment's two fields from their providers. They are package-visible, not private,
 * because this class assigns them directly.
 */
public final class SelectBodyPartsFragment_MembersInjector
    implements b_2<SelectBodyPartsFragment> {
  private final a_2<GymUserManager> gymUserManagerProvider;

  private final a_2<UserObjectStore> userObjectStoreProvider;

  public SelectBodyPartsFragment_MembersInjector(
      a_2<GymUserManager> gymUserManagerProvider,
      a_2<UserObjectStore> userObjectStoreProvider) {
    this.gymUserManagerProvider = gymUserManagerProvider;
    this.userObjectStoreProvider = userObjectStoreProvider;
  }

  public static b_2<SelectBodyPartsFragment> create(
      a_2<GymUserManager> gymUserManagerProvider,
      a_2<UserObjectStore> userObjectStoreProvider) {
    return new SelectBodyPartsFragment_MembersInjector(
        gymUserManagerProvider, userObjectStoreProvider);
  }

  @Override
  public void injectMembers(SelectBodyPartsFragment instance) {
    // A null instance is rejected up front. The static inject helpers below have no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gymUserManager = gymUserManagerProvider.get();
    instance.userObjectStore = userObjectStoreProvider.get();
  }

  public static void injectGymUserManager(
      SelectBodyPartsFragment instance, a_2<GymUserManager> gymUserManagerProvider) {
    instance.gymUserManager = gymUserManagerProvider.get();
  }

  public static void injectUserObjectStore(
      SelectBodyPartsFragment instance, a_2<UserObjectStore> userObjectStoreProvider) {
    instance.userObjectStore = userObjectStoreProvider.get();
  }
}
