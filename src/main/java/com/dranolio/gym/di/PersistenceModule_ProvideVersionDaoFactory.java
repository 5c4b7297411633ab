/*
 * Provides a VersionDao. get() resolves a DaoSession from its provider and lets
 * PersistenceModule.provideVersionDao build the DAO from it.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.VersionDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideVersionDaoFactory implements Factory<VersionDao> {
  private final PersistenceModule module;
  private final Provider<DaoSession> sessionProvider;

  public PersistenceModule_ProvideVersionDaoFactory(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public VersionDao get() {
    // The module method is called again on every get(). A null result becomes a
    // NullPointerException instead of being returned.
    return Preconditions.checkNotNull(
        module.provideVersionDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VersionDao> create(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideVersionDaoFactory(module, sessionProvider);
  }
}
