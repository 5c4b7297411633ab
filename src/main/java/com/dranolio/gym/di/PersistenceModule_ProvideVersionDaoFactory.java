package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.VersionDao;

import javax.a.a_2;

/**
 * Supplies a VersionDao by passing a DaoSession from the session provider to the module's
 * provideVersionDao.
 */
public final class PersistenceModule_ProvideVersionDaoFactory implements c_2<VersionDao> {
  private final PersistenceModule module;
  private final a_2<DaoSession> sessionProvider;

  public PersistenceModule_ProvideVersionDaoFactory(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public VersionDao get() {
    // Nothing is cached: every get() fetches a session and calls the module anew. The accompanying
    // message states that this provide method must not return null.
    return e_2.a(
        module.provideVersionDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<VersionDao> create(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideVersionDaoFactory(module, sessionProvider);
  }
}
