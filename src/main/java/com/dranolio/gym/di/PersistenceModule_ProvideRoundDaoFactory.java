package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.RoundDao;

import javax.a.a_2;

/**
 * Supplies a RoundDao by passing a DaoSession from the session provider to the module's
 * provideRoundDao.
 */
public final class PersistenceModule_ProvideRoundDaoFactory implements c_2<RoundDao> {
  private final PersistenceModule module;
  private final a_2<DaoSession> sessionProvider;

  public PersistenceModule_ProvideRoundDaoFactory(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public RoundDao get() {
    // Each get() asks for the session and calls the module anew, and no DAO is kept. The message
    // states that null may not be returned.
    return e_2.a(
        module.provideRoundDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<RoundDao> create(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideRoundDaoFactory(module, sessionProvider);
  }
}
