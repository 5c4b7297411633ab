/*
 * Turns a DaoMaster into a DaoSession through PersistenceModule.provideDaoSession, querying the
 * DaoMaster provider on each get(). This DaoSession type is what the DAO factories in this package
 * consume.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.db.DaoMaster;
import com.dranolio.gym.db.DaoSession;

import javax.inject.Provider;

public final class PersistenceModule_ProvideDaoSessionFactory implements Factory<DaoSession> {
  private final PersistenceModule module;
  private final Provider<DaoMaster> daoMasterProvider;

  public PersistenceModule_ProvideDaoSessionFactory(PersistenceModule module, Provider<DaoMaster> daoMasterProvider) {
    this.module = module;
    this.daoMasterProvider = daoMasterProvider;
  }

  @Override 
  public DaoSession get() {
    // A null session is rejected with a NullPointerException rather than handed on to the DAO
    // factories.
    return Preconditions.checkNotNull(
        module.provideDaoSession(daoMasterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoSession> create(PersistenceModule module, Provider<DaoMaster> daoMasterProvider) {
    return new PersistenceModule_ProvideDaoSessionFactory(module, daoMasterProvider);
  }
}
