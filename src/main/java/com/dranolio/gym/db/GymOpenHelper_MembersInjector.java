/*
 * Dagger member injector for GymOpenHelper: it sets the helper's gymUserManager field from a
 * Provider, either through an instance or through the static helper.
 */
package com.dranolio.gym.db;

import dagger.MembersInjector;

import com.dranolio.gym.user.GymUserManager;

import javax.inject.Provider;

public final class GymOpenHelper_MembersInjector implements MembersInjector<GymOpenHelper> {
  private final Provider<GymUserManager> gymUserManagerProvider;

  public GymOpenHelper_MembersInjector(Provider<GymUserManager> gymUserManagerProvider) {
    this.gymUserManagerProvider = gymUserManagerProvider;
  }

  public static MembersInjector<GymOpenHelper> create(
      Provider<GymUserManager> gymUserManagerProvider) {
    return new GymOpenHelper_MembersInjector(gymUserManagerProvider);
  }

  @Override
  public void injectMembers(GymOpenHelper instance) {
    // A null target throws at once, before the provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gymUserManager = gymUserManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check, so a null instance throws a
   * NullPointerException only at the field assignment.
   */
  public static void injectGymUserManager(GymOpenHelper instance, Provider<GymUserManager> gymUserManagerProvider) {
    instance.gymUserManager = gymUserManagerProvider.get();
  }
}
