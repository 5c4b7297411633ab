package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.ExerciseDao;

import javax.a.a_2;

/**
 * Supplies an ExerciseDao by giving a DaoSession from the session provider to the module's
 * provideExerciseDao.
 */
public final class PersistenceModule_ProvideExerciseDaoFactory implements c_2<ExerciseDao> {
  private final PersistenceModule module;
  private final a_2<DaoSession> sessionProvider;

  public PersistenceModule_ProvideExerciseDaoFactory(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public ExerciseDao get() {
    // The session is fetched and the module called on every get(), with nothing cached here. The
    // message states that a null return is not allowed.
    return e_2.a(
        module.provideExerciseDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<ExerciseDao> create(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideExerciseDaoFactory(module, sessionProvider);
  }
}
