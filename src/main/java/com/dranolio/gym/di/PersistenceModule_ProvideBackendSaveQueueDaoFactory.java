/*
 * Gives out BackendSaveQueueDao by passing the DaoSession from sessionProvider to
 * PersistenceModule.provideBackendSaveQueueDao and failing on null.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.db.BackendSaveQueueDao;
import com.dranolio.gym.db.DaoSession;

import javax.inject.Provider;

public final class PersistenceModule_ProvideBackendSaveQueueDaoFactory implements Factory<BackendSaveQueueDao> {
  private final PersistenceModule module;

  /**
   * The DAO belongs to whatever session this provider yields; a new session per call gives DAOs
   * over separate sessions, while one shared session gives DAOs over the same one.
   */
  private final Provider<DaoSession> sessionProvider;

  public PersistenceModule_ProvideBackendSaveQueueDaoFactory(
      PersistenceModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public BackendSaveQueueDao get() {
    return Preconditions.checkNotNull(
        module.provideBackendSaveQueueDao(sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the arguments; no session is fetched.
   */
  public static Factory<BackendSaveQueueDao> create(
      PersistenceModule module, Provider<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideBackendSaveQueueDaoFactory(module, sessionProvider);
  }
}
