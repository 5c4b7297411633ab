/*
 * Dagger members injector for BarbellWorkoutActivity, holding three providers: one for the DAO,
 * one for the TranslationManager and one for the GymUserManager. injectMembers fills all three
 * fields in one pass after a null check. Each static inject method sets a single field from the
 * provider it is given.
 */
package com.dranolio.gym.activities;

import dagger.MembersInjector;

import com.dranolio.gym.db.BarbellWorkoutDao;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.util.TranslationManager;

import javax.inject.Provider;

public final class BarbellWorkoutActivity_MembersInjector
    implements MembersInjector<BarbellWorkoutActivity> {
  private final Provider<BarbellWorkoutDao> mBarbellWorkoutDaoProvider;

  private final Provider<TranslationManager> translationManagerProvider;

  private final Provider<GymUserManager> userManagerProvider;

  public BarbellWorkoutActivity_MembersInjector(
      Provider<BarbellWorkoutDao> mBarbellWorkoutDaoProvider,
      Provider<TranslationManager> translationManagerProvider,
      Provider<GymUserManager> userManagerProvider) {
    this.mBarbellWorkoutDaoProvider = mBarbellWorkoutDaoProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  /**
   * Static factory with the same effect as the constructor, returning the injector typed as a
   * MembersInjector.
   */
  public static MembersInjector<BarbellWorkoutActivity> create(
      Provider<BarbellWorkoutDao> mBarbellWorkoutDaoProvider,
      Provider<TranslationManager> translationManagerProvider,
      Provider<GymUserManager> userManagerProvider) {
    return new BarbellWorkoutActivity_MembersInjector(
        mBarbellWorkoutDaoProvider, translationManagerProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(BarbellWorkoutActivity instance) {
    // A null target fails here, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order, and each get() may run the provider's creation logic.
    instance.mBarbellWorkoutDao = mBarbellWorkoutDaoProvider.get();
    instance.translationManager = translationManagerProvider.get();
    instance.userManager = userManagerProvider.get();
  }

  /**
   * Sets only the DAO field and does not check the instance, so a null instance throws on the
   * field write.
   */
  public static void injectMBarbellWorkoutDao(
      BarbellWorkoutActivity instance, Provider<BarbellWorkoutDao> mBarbellWorkoutDaoProvider) {
    instance.mBarbellWorkoutDao = mBarbellWorkoutDaoProvider.get();
  }

  public static void injectTranslationManager(
      BarbellWorkoutActivity instance, Provider<TranslationManager> translationManagerProvider) {
    instance.translationManager = translationManagerProvider.get();
  }

  public static void injectUserManager(
      BarbellWorkoutActivity instance, Provider<GymUserManager> userManagerProvider) {
    instance.userManager = userManagerProvider.get();
  }
}
