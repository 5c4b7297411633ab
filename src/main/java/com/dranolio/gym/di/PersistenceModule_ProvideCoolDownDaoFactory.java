/*
 * Produces a WarmUpCoolDownDao by calling PersistenceModule.provideCoolDownDao with a DaoSession
 * taken from the provider. Both dependencies are stored at construction and read on each get().
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.WarmUpCoolDownDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideCoolDownDaoFactory implements Factory<WarmUpCoolDownDao> {
  private final PersistenceModule module;
  private final Provider<DaoSession> sessionProvider;

  public PersistenceModule_ProvideCoolDownDaoFactory(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public WarmUpCoolDownDao get() {
    // checkNotNull passes a non-null DAO through unchanged and throws a NullPointerException with
    // this message on null.
    return Preconditions.checkNotNull(
        module.provideCoolDownDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WarmUpCoolDownDao> create(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideCoolDownDaoFactory(module, sessionProvider);
  }
}
