/*
 * Dagger members injector that fills the DAO and TranslationManager fields of a
 * BarbellCoupletActivity from two providers. injectMembers sets both fields in one call, and each
 * static method sets a single field from the provider it is given.
 */
package com.dranolio.gym.activities;

import dagger.MembersInjector;

import com.dranolio.gym.db.BarbellCoupletDao;
import com.dranolio.gym.util.TranslationManager;

import javax.inject.Provider;

public final class BarbellCoupletActivity_MembersInjector
    implements MembersInjector<BarbellCoupletActivity> {
  private final Provider<BarbellCoupletDao> barbellCoupletDaoProvider;

  private final Provider<TranslationManager> translationManagerProvider;

  public BarbellCoupletActivity_MembersInjector(
      Provider<BarbellCoupletDao> barbellCoupletDaoProvider,
      Provider<TranslationManager> translationManagerProvider) {
    this.barbellCoupletDaoProvider = barbellCoupletDaoProvider;
    this.translationManagerProvider = translationManagerProvider;
  }

  public static MembersInjector<BarbellCoupletActivity> create(
      Provider<BarbellCoupletDao> barbellCoupletDaoProvider,
      Provider<TranslationManager> translationManagerProvider) {
    return new BarbellCoupletActivity_MembersInjector(
        barbellCoupletDaoProvider, translationManagerProvider);
  }

  @Override
  public void injectMembers(BarbellCoupletActivity instance) {
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again; whether the same instance comes back depends on how the
    // provider is scoped.
    instance.barbellCoupletDao = barbellCoupletDaoProvider.get();
    instance.translationManager = translationManagerProvider.get();
  }

  /**
   * Sets only the DAO field and does no null check on the instance.
   */
  public static void injectBarbellCoupletDao(
      BarbellCoupletActivity instance, Provider<BarbellCoupletDao> barbellCoupletDaoProvider) {
    instance.barbellCoupletDao = barbellCoupletDaoProvider.get();
  }

  public static void injectTranslationManager(
      BarbellCoupletActivity instance, Provider<TranslationManager> translationManagerProvider) {
    instance.translationManager = translationManagerProvider.get();
  }
}
