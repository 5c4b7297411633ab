package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.fixed.CoachDayTrainingDao;

import javax.a.a_2;

/**
 * Supplies a CoachDayTrainingDao from the fixed db package. It passes a DaoSession from the
 * session provider to the module's provideCoachDayTrainingDao.
 */
public final class PersistenceModule_ProvideCoachDayTrainingDaoFactory implements c_2<CoachDayTrainingDao> {
  private final PersistenceModule module;
  private final a_2<DaoSession> sessionProvider;

  public PersistenceModule_ProvideCoachDayTrainingDaoFactory(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public CoachDayTrainingDao get() {
    // Nothing is cached: every get() asks for a session and calls the module anew. The
    // accompanying message forbids a null result from this provide method.
    return e_2.a(
        module.provideCoachDayTrainingDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<CoachDayTrainingDao> create(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideCoachDayTrainingDaoFactory(module, sessionProvider);
  }
}
