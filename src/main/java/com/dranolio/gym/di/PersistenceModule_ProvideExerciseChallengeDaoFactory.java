/*
 * Delivers an ExerciseChallengeDao. get() obtains a DaoSession from the stored provider, passes it
 * to PersistenceModule.provideExerciseChallengeDao and returns the result only if it is non-null.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.ExerciseChallengeDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideExerciseChallengeDaoFactory implements Factory<ExerciseChallengeDao> {
  private final PersistenceModule module;
  private final Provider<DaoSession> sessionProvider;

  public PersistenceModule_ProvideExerciseChallengeDaoFactory(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public ExerciseChallengeDao get() {
    return Preconditions.checkNotNull(
        module.provideExerciseChallengeDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor with the same two arguments. It stores them without
   * calling either, so nothing is resolved until get() runs.
   */
  public static Factory<ExerciseChallengeDao> create(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideExerciseChallengeDaoFactory(module, sessionProvider);
  }
}
