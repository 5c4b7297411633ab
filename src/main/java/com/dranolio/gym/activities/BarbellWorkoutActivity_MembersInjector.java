package com.dranolio.gym.activities;

import b.b_2;

import com.dranolio.gym.db.BarbellWorkoutDao;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.util.TranslationManager;

import javax.a.a_2;

/**
 * Fills the DAO, translation manager and user manager fields. Each provider is asked once per
 * injection.
 */
public final class BarbellWorkoutActivity_MembersInjector
    implements b_2<BarbellWorkoutActivity> {
  private final a_2<BarbellWorkoutDao> mBarbellWorkoutDaoProvider;

  private final a_2<TranslationManager> translationManagerProvider;

  private final a_2<GymUserManager> userManagerProvider;

  public BarbellWorkoutActivity_MembersInjector(
      a_2<BarbellWorkoutDao> mBarbellWorkoutDaoProvider,
      a_2<TranslationManager> translationManagerProvider,
      a_2<GymUserManager> userManagerProvider) {
    this.mBarbellWorkoutDaoProvider = mBarbellWorkoutDaoProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.userManagerProvider = userManagerProvider;
  }

  public static b_2<BarbellWorkoutActivity> create(
      a_2<BarbellWorkoutDao> mBarbellWorkoutDaoProvider,
      a_2<TranslationManager> translationManagerProvider,
      a_2<GymUserManager> userManagerProvider) {
    return new BarbellWorkoutActivity_MembersInjector(
        mBarbellWorkoutDaoProvider, translationManagerProvider, userManagerProvider);
  }

  @Override
  public void injectMembers(BarbellWorkoutActivity instance) {
    // Rejects null before any field is assigned, so nothing is left half-filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mBarbellWorkoutDao = mBarbellWorkoutDaoProvider.get();
    instance.translationManager = translationManagerProvider.get();
    instance.userManager = userManagerProvider.get();
  }

  /**
   * Each static helper sets one field only and leaves the other two untouched.
   */
  public static void injectMBarbellWorkoutDao(
      BarbellWorkoutActivity instance, a_2<BarbellWorkoutDao> mBarbellWorkoutDaoProvider) {
    instance.mBarbellWorkoutDao = mBarbellWorkoutDaoProvider.get();
  }

  public static void injectTranslationManager(
      BarbellWorkoutActivity instance, a_2<TranslationManager> translationManagerProvider) {
    instance.translationManager = translationManagerProvider.get();
  }

  public static void injectUserManager(
      BarbellWorkoutActivity instance, a_2<GymUserManager> userManagerProvider) {
    instance.userManager = userManagerProvider.get();
  }
}
