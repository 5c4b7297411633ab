package com.dranolio.gym.util;

import b.b_2;

import com.dranolio.gym.network.services.user.gym.GymUserApi;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUserManager;

import javax.a.a_2;

/**
 * Sets gymUserApi, userManager and authManager. Every lookup in PersonalBestManager reads
 * userManager, and all but the early-null path also read the other two.
 */
public final class PersonalBestManager_MembersInjector implements b_2<PersonalBestManager> {
  private final a_2<GymUserApi> gymUserApiProvider;

  private final a_2<GymUserManager> userManagerProvider;

  private final a_2<AuthManager> authManagerProvider;

  public PersonalBestManager_MembersInjector(
      a_2<GymUserApi> gymUserApiProvider,
      a_2<GymUserManager> userManagerProvider,
      a_2<AuthManager> authManagerProvider) {
    this.gymUserApiProvider = gymUserApiProvider;
    this.userManagerProvider = userManagerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  public static b_2<PersonalBestManager> create(
      a_2<GymUserApi> gymUserApiProvider,
      a_2<GymUserManager> userManagerProvider,
      a_2<AuthManager> authManagerProvider) {
    return new PersonalBestManager_MembersInjector(
        gymUserApiProvider, userManagerProvider, authManagerProvider);
  }

  /**
   * Rejects a null instance. Each call takes a fresh get() from every a_2 and overwrites all three
   * fields.
   */
  @Override
  public void injectMembers(PersonalBestManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gymUserApi = gymUserApiProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.authManager = authManagerProvider.get();
  }

  /**
   * These single-field setters skip the null-instance check.
   */
  public static void injectGymUserApi(PersonalBestManager instance,
      a_2<GymUserApi> gymUserApiProvider) {
    instance.gymUserApi = gymUserApiProvider.get();
  }

  public static void injectUserManager(PersonalBestManager instance,
      a_2<GymUserManager> userManagerProvider) {
    instance.userManager = userManagerProvider.get();
  }

  public static void injectAuthManager(PersonalBestManager instance,
      a_2<AuthManager> authManagerProvider) {
    instance.authManager = authManagerProvider.get();
  }
}
