/*
 * Fills the fragment's gymUserManager and userObjectStore from two providers, calling get() on
 * each at injection time. create builds an injector that sets both fields at once, while the two
 * static methods each set a single field.
 */
package com.dranolio.gym.fragments.onboarding;

import dagger.MembersInjector;

import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserObjectStore;

import javax.inject.Provider;

public final class SelectBodyPartsFragment_MembersInjector
    implements MembersInjector<SelectBodyPartsFragment> {
  private final Provider<GymUserManager> gymUserManagerProvider;

  private final Provider<UserObjectStore> userObjectStoreProvider;

  public SelectBodyPartsFragment_MembersInjector(
      Provider<GymUserManager> gymUserManagerProvider,
      Provider<UserObjectStore> userObjectStoreProvider) {
    this.gymUserManagerProvider = gymUserManagerProvider;
    this.userObjectStoreProvider = userObjectStoreProvider;
  }

  public static MembersInjector<SelectBodyPartsFragment> create(
      Provider<GymUserManager> gymUserManagerProvider,
      Provider<UserObjectStore> userObjectStoreProvider) {
    return new SelectBodyPartsFragment_MembersInjector(
        gymUserManagerProvider, userObjectStoreProvider);
  }

  @Override
  public void injectMembers(SelectBodyPartsFragment instance) {
    // A null fragment is rejected with a NullPointerException before either provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gymUserManager = gymUserManagerProvider.get();
    instance.userObjectStore = userObjectStoreProvider.get();
  }

  /**
   * The static setters skip the null check, so a null instance fails on the field write instead.
   */
  public static void injectGymUserManager(
      SelectBodyPartsFragment instance, Provider<GymUserManager> gymUserManagerProvider) {
    instance.gymUserManager = gymUserManagerProvider.get();
  }

  public static void injectUserObjectStore(
      SelectBodyPartsFragment instance, Provider<UserObjectStore> userObjectStoreProvider) {
    instance.userObjectStore = userObjectStoreProvider.get();
  }
}
