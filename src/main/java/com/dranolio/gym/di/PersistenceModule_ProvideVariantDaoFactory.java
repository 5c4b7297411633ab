package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.VariantDao;

import javax.a.a_2;

/**
 * Supplies a VariantDao by giving a DaoSession from the session provider to the module's
 * provideVariantDao.
 */
public final class PersistenceModule_ProvideVariantDaoFactory implements c_2<VariantDao> {
  private final PersistenceModule module;
  private final a_2<DaoSession> sessionProvider;

  public PersistenceModule_ProvideVariantDaoFactory(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public VariantDao get() {
    // Each call asks for the session again and calls the module again, with no DAO kept here. The
    // message forbids a null return.
    return e_2.a(
        module.provideVariantDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<VariantDao> create(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideVariantDaoFactory(module, sessionProvider);
  }
}
