package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.TranslationDao;

import javax.a.a_2;

/**
 * Supplies a TranslationDao by passing a DaoSession from the session provider to the module's
 * provideTranslationDao.
 */
public final class PersistenceModule_ProvideTranslationDaoFactory implements c_2<TranslationDao> {
  private final PersistenceModule module;
  private final a_2<DaoSession> sessionProvider;

  public PersistenceModule_ProvideTranslationDaoFactory(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public TranslationDao get() {
    // The session is requested and the module called on each get(), so nothing is cached here. The
    // accompanying message states that null is not allowed.
    return e_2.a(
        module.provideTranslationDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<TranslationDao> create(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideTranslationDaoFactory(module, sessionProvider);
  }
}
