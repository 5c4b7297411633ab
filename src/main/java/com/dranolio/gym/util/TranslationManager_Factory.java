/*
 * Supplies TranslationManager instances to Dagger: each get() builds a new manager around the DAO
 * the provider returns at that moment, and create wraps a provider in a factory without building a
 * manager yet.
 */
package com.dranolio.gym.util;

import dagger.internal.Factory;

import com.dranolio.gym.db.TranslationDao;

import javax.inject.Provider;

/**
 * Factory to create [TranslationManager].
 */
public final class TranslationManager_Factory implements Factory<TranslationManager> {
  private final Provider<TranslationDao> translationDaoProvider;

  public TranslationManager_Factory(
      Provider<TranslationDao> translationDaoProvider) {
    this.translationDaoProvider = translationDaoProvider;
  }

  @Override
  public TranslationManager get() {
    return new TranslationManager(translationDaoProvider.get());
  }

  public static Factory<TranslationManager> create(
      Provider<TranslationDao> translationDaoProvider) {
    return new TranslationManager_Factory(translationDaoProvider);
  }
}
