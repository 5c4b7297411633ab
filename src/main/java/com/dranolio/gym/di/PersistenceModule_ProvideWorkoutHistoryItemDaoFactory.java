/*
 * Supplies a WorkoutHistoryItemDao. get() asks the provider for a DaoSession and passes it to
 * PersistenceModule.provideWorkoutHistoryItemDao, with no caching in between.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.WorkoutHistoryItemDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideWorkoutHistoryItemDaoFactory implements Factory<WorkoutHistoryItemDao> {
  private final PersistenceModule module;
  private final Provider<DaoSession> sessionProvider;

  public PersistenceModule_ProvideWorkoutHistoryItemDaoFactory(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public WorkoutHistoryItemDao get() {
    // The session is fetched before the module runs, so provider failures surface first. A null
    // DAO makes checkNotNull throw a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideWorkoutHistoryItemDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WorkoutHistoryItemDao> create(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideWorkoutHistoryItemDaoFactory(module, sessionProvider);
  }
}
