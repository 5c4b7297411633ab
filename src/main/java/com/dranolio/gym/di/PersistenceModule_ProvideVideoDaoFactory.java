/*
 * Delivers a VideoDao by calling PersistenceModule.provideVideoDao with a DaoSession pulled from
 * the provider each time get() runs.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.VideoDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideVideoDaoFactory implements Factory<VideoDao> {
  private final PersistenceModule module;
  private final Provider<DaoSession> sessionProvider;

  public PersistenceModule_ProvideVideoDaoFactory(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public VideoDao get() {
    // A null VideoDao from the module is refused here: checkNotNull throws a NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        module.provideVideoDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores the arguments without resolving them.
   */
  public static Factory<VideoDao> create(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideVideoDaoFactory(module, sessionProvider);
  }
}
