/*
 * Supplies BarbellWorkoutDao by fetching a DaoSession and calling provideBarbellWorkoutDao on it,
 * with a non-null check on the result.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.db.BarbellWorkoutDao;
import com.dranolio.gym.db.DaoSession;

import javax.inject.Provider;

public final class PersistenceModule_ProvideBarbellWorkoutDaoFactory implements Factory<BarbellWorkoutDao> {
  private final PersistenceModule module;

  /**
   * Read lazily inside get(); building the factory does not ask for a session.
   */
  private final Provider<DaoSession> sessionProvider;

  public PersistenceModule_ProvideBarbellWorkoutDaoFactory(
      PersistenceModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public BarbellWorkoutDao get() {
    // A null DAO from the session raises NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        module.provideBarbellWorkoutDao(sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BarbellWorkoutDao> create(
      PersistenceModule module, Provider<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideBarbellWorkoutDaoFactory(module, sessionProvider);
  }
}
