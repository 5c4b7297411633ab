package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.db.CoachDayDao;
import com.dranolio.gym.db.DaoSession;

import javax.a.a_2;

/**
 * Supplies a CoachDayDao by passing a DaoSession from the session provider to the module's
 * provideCoachDayDao.
 */
public final class PersistenceModule_ProvideCoachDayDaoFactory implements c_2<CoachDayDao> {
  private final PersistenceModule module;
  private final a_2<DaoSession> sessionProvider;

  public PersistenceModule_ProvideCoachDayDaoFactory(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public CoachDayDao get() {
    // Each get() asks for the session again and calls the module again, so no DAO is kept here.
    // The message says this method must not return null.
    return e_2.a(
        module.provideCoachDayDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<CoachDayDao> create(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideCoachDayDaoFactory(module, sessionProvider);
  }
}
