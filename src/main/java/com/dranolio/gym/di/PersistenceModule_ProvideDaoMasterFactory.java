/*
 * Creates the DaoMaster from a Context via PersistenceModule.provideDaoMaster. The DaoSession
 * factory consumes a DaoMaster and the DAO factories consume a DaoSession, so this type heads that
 * chain.
 */
package com.dranolio.gym.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.db.DaoMaster;

import javax.inject.Provider;

public final class PersistenceModule_ProvideDaoMasterFactory implements Factory<DaoMaster> {
  private final PersistenceModule module;
  private final Provider<Context> applicationContextProvider;

  public PersistenceModule_ProvideDaoMasterFactory(PersistenceModule module, Provider<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override 
  public DaoMaster get() {
    // The Context is fetched on each get() and not held by this class. A null DaoMaster from the
    // module throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDaoMaster(applicationContextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DaoMaster> create(PersistenceModule module, Provider<Context> applicationContextProvider) {
    return new PersistenceModule_ProvideDaoMasterFactory(module, applicationContextProvider);
  }
}
