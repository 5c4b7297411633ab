/*
 * Hands out ExerciseDao instances by passing a provider-supplied DaoSession to
 * PersistenceModule.provideExerciseDao. This class keeps no instance of its own, so each get()
 * repeats both calls.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.ExerciseDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideExerciseDaoFactory implements Factory<ExerciseDao> {
  private final PersistenceModule module;
  private final Provider<DaoSession> sessionProvider;

  public PersistenceModule_ProvideExerciseDaoFactory(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public ExerciseDao get() {
    // checkNotNull turns a null module result into a NullPointerException with the message shown,
    // so injection fails at this point instead of later.
    return Preconditions.checkNotNull(
        module.provideExerciseDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExerciseDao> create(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideExerciseDaoFactory(module, sessionProvider);
  }
}
