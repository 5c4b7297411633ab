package com.dranolio.gym.activities;

import b.b_2;

import com.dranolio.gym.db.BarbellCoupletDao;
import com.dranolio.gym.util.TranslationManager;

import javax.a.a_2;

/**
 * Fills the DAO and translation manager fields. Each provider is asked once per injection.
 */
public final class BarbellCoupletActivity_MembersInjector
    implements b_2<BarbellCoupletActivity> {
  private final a_2<BarbellCoupletDao> barbellCoupletDaoProvider;

  private final a_2<TranslationManager> translationManagerProvider;

  public BarbellCoupletActivity_MembersInjector(
      a_2<BarbellCoupletDao> barbellCoupletDaoProvider,
      a_2<TranslationManager> translationManagerProvider) {
    this.barbellCoupletDaoProvider = barbellCoupletDaoProvider;
    this.translationManagerProvider = translationManagerProvider;
  }

  public static b_2<BarbellCoupletActivity> create(
      a_2<BarbellCoupletDao> barbellCoupletDaoProvider,
      a_2<TranslationManager> translationManagerProvider) {
    return new BarbellCoupletActivity_MembersInjector(
        barbellCoupletDaoProvider, translationManagerProvider);
  }

  @Override
  public void injectMembers(BarbellCoupletActivity instance) {
    // Rejects null before any field is assigned, so nothing is left half-filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.barbellCoupletDao = barbellCoupletDaoProvider.get();
    instance.translationManager = translationManagerProvider.get();
  }

  /**
   * Sets this one field only and leaves the others untouched.
   */
  public static void injectBarbellCoupletDao(
      BarbellCoupletActivity instance, a_2<BarbellCoupletDao> barbellCoupletDaoProvider) {
    instance.barbellCoupletDao = barbellCoupletDaoProvider.get();
  }

  public static void injectTranslationManager(
      BarbellCoupletActivity instance, a_2<TranslationManager> translationManagerProvider) {
    instance.translationManager = translationManagerProvider.get();
  }
}
