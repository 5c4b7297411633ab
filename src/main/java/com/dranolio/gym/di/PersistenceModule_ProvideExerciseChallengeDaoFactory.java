package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.ExerciseChallengeDao;

import javax.a.a_2;

/**
 * Supplies an ExerciseChallengeDao by passing a DaoSession from the session provider to the
 * module's provideExerciseChallengeDao.
 */
public final class PersistenceModule_ProvideExerciseChallengeDaoFactory implements c_2<ExerciseChallengeDao> {
  private final PersistenceModule module;
  private final a_2<DaoSession> sessionProvider;

  public PersistenceModule_ProvideExerciseChallengeDaoFactory(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public ExerciseChallengeDao get() {
    // Each get() asks for the session again and calls the module again, so no DAO is cached here.
    // The message forbids a null result.
    return e_2.a(
        module.provideExerciseChallengeDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<ExerciseChallengeDao> create(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideExerciseChallengeDaoFactory(module, sessionProvider);
  }
}
