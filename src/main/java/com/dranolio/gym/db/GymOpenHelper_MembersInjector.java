package com.dranolio.gym.db;

import b.b_2;

import com.dranolio.gym.user.GymUserManager;

import javax.a.a_2;

public final class GymOpenHelper_MembersInjector implements b_2<GymOpenHelper> {
  private final a_2<GymUserManager> gymUserManagerProvider;

  public GymOpenHelper_MembersInjector(a_2<GymUserManager> gymUserManagerProvider) {
    this.gymUserManagerProvider = gymUserManagerProvider;
  }

  public static b_2<GymOpenHelper> create(
      a_2<GymUserManager> gymUserManagerProvider) {
    return new GymOpenHelper_MembersInjector(gymUserManagerProvider);
  }

  @Override
  public void injectMembers(GymOpenHelper instance) {
    // Null is rejected up front, with a message naming the cause.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on every injection.
    instance.gymUserManager = gymUserManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this does not check instance for null.
   */
  public static void injectGymUserManager(GymOpenHelper instance, a_2<GymUserManager> gymUserManagerProvider) {
    instance.gymUserManager = gymUserManagerProvider.get();
  }
}
