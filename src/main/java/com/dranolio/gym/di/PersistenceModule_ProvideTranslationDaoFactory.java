/*
 * Yields a TranslationDao from PersistenceModule.provideTranslationDao, using a DaoSession taken
 * from the stored provider at the moment get() is called.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.TranslationDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideTranslationDaoFactory implements Factory<TranslationDao> {
  private final PersistenceModule module;
  private final Provider<DaoSession> sessionProvider;

  public PersistenceModule_ProvideTranslationDaoFactory(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public TranslationDao get() {
    // Non-null results pass through unchanged. A null one throws a NullPointerException with the
    // message below, so the failure is reported at this factory.
    return Preconditions.checkNotNull(
        module.provideTranslationDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TranslationDao> create(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideTranslationDaoFactory(module, sessionProvider);
  }
}
