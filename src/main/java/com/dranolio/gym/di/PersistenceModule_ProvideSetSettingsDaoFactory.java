/*
 * Produces a SetSettingsDao by passing a DaoSession, fetched from the provider when get() runs, to
 * PersistenceModule.provideSetSettingsDao.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.SetSettingsDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideSetSettingsDaoFactory implements Factory<SetSettingsDao> {
  private final PersistenceModule module;
  private final Provider<DaoSession> sessionProvider;

  public PersistenceModule_ProvideSetSettingsDaoFactory(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public SetSettingsDao get() {
    // This factory adds no caching, so whether repeated get() calls share a DAO depends on the
    // module method. A null result throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideSetSettingsDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetSettingsDao> create(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideSetSettingsDaoFactory(module, sessionProvider);
  }
}
