/*
 * Produces a WarmUpExerciseDao through PersistenceModule.provideWarmUpExerciseDao, passing a
 * DaoSession obtained from the provider when get() is invoked. Both collaborators are final fields
 * set at construction.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.WarmUpExerciseDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideWarmUpExerciseDaoFactory implements Factory<WarmUpExerciseDao> {
  private final PersistenceModule module;
  private final Provider<DaoSession> sessionProvider;

  public PersistenceModule_ProvideWarmUpExerciseDaoFactory(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public WarmUpExerciseDao get() {
    // A null from the module method is rejected with a NullPointerException and the message below.
    return Preconditions.checkNotNull(
        module.provideWarmUpExerciseDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WarmUpExerciseDao> create(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideWarmUpExerciseDaoFactory(module, sessionProvider);
  }
}
