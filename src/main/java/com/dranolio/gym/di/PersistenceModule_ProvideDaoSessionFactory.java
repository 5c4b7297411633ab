package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.db.DaoMaster;
import com.dranolio.gym.db.DaoSession;

import javax.a.a_2;

/**
 * This factory links the DaoMaster to the DaoSession that every DAO factory in this package takes
 * from its session provider.
 */
public final class PersistenceModule_ProvideDaoSessionFactory implements c_2<DaoSession> {
  private final PersistenceModule module;
  private final a_2<DaoMaster> daoMasterProvider;

  public PersistenceModule_ProvideDaoSessionFactory(PersistenceModule module, a_2<DaoMaster> daoMasterProvider) {
    this.module = module;
    this.daoMasterProvider = daoMasterProvider;
  }

  @Override 
  public DaoSession get() {
    // Every get() asks for a DaoMaster again and builds through the module again, and this class
    // keeps no session of its own.
    return e_2.a(
        module.provideDaoSession(daoMasterProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<DaoSession> create(PersistenceModule module, a_2<DaoMaster> daoMasterProvider) {
    return new PersistenceModule_ProvideDaoSessionFactory(module, daoMasterProvider);
  }
}
