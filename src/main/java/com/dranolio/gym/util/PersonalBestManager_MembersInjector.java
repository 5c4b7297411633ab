/*
 * Sets the GymUserApi, GymUserManager and AuthManager fields that PersonalBestManager reads on
 * each lookup. injectMembers pulls one value from each stored Provider per call; each static
 * inject method sets one field from a Provider the caller supplies.
 */
package com.dranolio.gym.util;

import dagger.MembersInjector;

import com.dranolio.gym.network.services.user.gym.GymUserApi;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUserManager;

import javax.inject.Provider;

public final class PersonalBestManager_MembersInjector implements MembersInjector<PersonalBestManager> {
  private final Provider<GymUserApi> gymUserApiProvider;

  private final Provider<GymUserManager> userManagerProvider;

  private final Provider<AuthManager> authManagerProvider;

  /**
   * Keeps only the Provider references; no get() runs until injection.
   */
  public PersonalBestManager_MembersInjector(
      Provider<GymUserApi> gymUserApiProvider,
      Provider<GymUserManager> userManagerProvider,
      Provider<AuthManager> authManagerProvider) {
    this.gymUserApiProvider = gymUserApiProvider;
    this.userManagerProvider = userManagerProvider;
    this.authManagerProvider = authManagerProvider;
  }

  public static MembersInjector<PersonalBestManager> create(
      Provider<GymUserApi> gymUserApiProvider,
      Provider<GymUserManager> userManagerProvider,
      Provider<AuthManager> authManagerProvider) {
    return new PersonalBestManager_MembersInjector(
        gymUserApiProvider, userManagerProvider, authManagerProvider);
  }

  /**
   * Rejects a null instance. Each call takes a fresh get() from every Provider and overwrites all three
   * fields.
   */
  @Override
  public void injectMembers(PersonalBestManager instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // If a get() throws midway, the fields written before it keep their new values.
    instance.gymUserApi = gymUserApiProvider.get();
    instance.userManager = userManagerProvider.get();
    instance.authManager = authManagerProvider.get();
  }

  /**
   * Uses the argument Provider rather than this injector's own and has no null check, so a null
   * instance throws NullPointerException at the field write.
   */
  public static void injectGymUserApi(PersonalBestManager instance,
      Provider<GymUserApi> gymUserApiProvider) {
    instance.gymUserApi = gymUserApiProvider.get();
  }

  public static void injectUserManager(PersonalBestManager instance,
      Provider<GymUserManager> userManagerProvider) {
    instance.userManager = userManagerProvider.get();
  }

  public static void injectAuthManager(PersonalBestManager instance,
      Provider<AuthManager> authManagerProvider) {
    instance.authManager = authManagerProvider.get();
  }
}
