package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.db.CoachWeekDao;
import com.dranolio.gym.db.DaoSession;

import javax.a.a_2;

/**
 * Supplies a CoachWeekDao through the module method named provideCoachWeek, feeding it a
 * DaoSession from the session provider.
 */
public final class PersistenceModule_ProvideCoachWeekFactory implements c_2<CoachWeekDao> {
  private final PersistenceModule module;
  private final a_2<DaoSession> sessionProvider;

  public PersistenceModule_ProvideCoachWeekFactory(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public CoachWeekDao get() {
    // Each call asks the session provider first and then the module, with no caching here. The
    // message states that a null return is not allowed.
    return e_2.a(
        module.provideCoachWeek(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<CoachWeekDao> create(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideCoachWeekFactory(module, sessionProvider);
  }
}
