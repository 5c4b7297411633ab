package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.WorkoutHistoryItemDao;

import javax.a.a_2;

/**
 * Supplies a WorkoutHistoryItemDao by giving a DaoSession from the session provider to the
 * module's provideWorkoutHistoryItemDao.
 */
public final class PersistenceModule_ProvideWorkoutHistoryItemDaoFactory implements c_2<WorkoutHistoryItemDao> {
  private final PersistenceModule module;
  private final a_2<DaoSession> sessionProvider;

  public PersistenceModule_ProvideWorkoutHistoryItemDaoFactory(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public WorkoutHistoryItemDao get() {
    // Each call asks the session provider first and then the module, with no caching in this
    // class. The accompanying message states that null may not be returned.
    return e_2.a(
        module.provideWorkoutHistoryItemDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<WorkoutHistoryItemDao> create(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideWorkoutHistoryItemDaoFactory(module, sessionProvider);
  }
}
