/*
 * Supplies a CoachDayTrainingDao from the db.fixed package. get() fetches a DaoSession from the
 * provider at call time, then passes it to PersistenceModule.provideCoachDayTrainingDao.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.fixed.CoachDayTrainingDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideCoachDayTrainingDaoFactory implements Factory<CoachDayTrainingDao> {
  private final PersistenceModule module;
  private final Provider<DaoSession> sessionProvider;

  public PersistenceModule_ProvideCoachDayTrainingDaoFactory(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public CoachDayTrainingDao get() {
    // The session is resolved before the module runs, so a failing session provider stops get()
    // before any DAO is built. A null DAO throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideCoachDayTrainingDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CoachDayTrainingDao> create(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideCoachDayTrainingDaoFactory(module, sessionProvider);
  }
}
