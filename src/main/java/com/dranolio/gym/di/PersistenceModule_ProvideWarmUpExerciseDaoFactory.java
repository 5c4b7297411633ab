package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.WarmUpExerciseDao;

import javax.a.a_2;

/**
 * Supplies a WarmUpExerciseDao by passing a DaoSession from the session provider to the module's
 * provideWarmUpExerciseDao.
 */
public final class PersistenceModule_ProvideWarmUpExerciseDaoFactory implements c_2<WarmUpExerciseDao> {
  private final PersistenceModule module;
  private final a_2<DaoSession> sessionProvider;

  public PersistenceModule_ProvideWarmUpExerciseDaoFactory(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public WarmUpExerciseDao get() {
    // Every get() asks for the session again and calls the module again, so no DAO is cached here.
    // The message passed along forbids a null result.
    return e_2.a(
        module.provideWarmUpExerciseDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<WarmUpExerciseDao> create(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideWarmUpExerciseDaoFactory(module, sessionProvider);
  }
}
