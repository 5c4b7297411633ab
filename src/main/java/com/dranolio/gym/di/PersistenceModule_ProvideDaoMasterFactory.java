package com.dranolio.gym.di;

import android.content.Context;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.db.DaoMaster;

import javax.a.a_2;

/**
 * This factory starts the database chain: the application context goes to the module, which yields
 * the DaoMaster that the DaoSession factory needs.
 */
public final class PersistenceModule_ProvideDaoMasterFactory implements c_2<DaoMaster> {
  private final PersistenceModule module;
  private final a_2<Context> applicationContextProvider;

  public PersistenceModule_ProvideDaoMasterFactory(PersistenceModule module, a_2<Context> applicationContextProvider) {
    this.module = module;
    this.applicationContextProvider = applicationContextProvider;
  }

  @Override 
  public DaoMaster get() {
    // The context is fetched from its provider on every call, and the module is called again each
    // time. The message states that null is not allowed here.
    return e_2.a(
        module.provideDaoMaster(applicationContextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<DaoMaster> create(PersistenceModule module, a_2<Context> applicationContextProvider) {
    return new PersistenceModule_ProvideDaoMasterFactory(module, applicationContextProvider);
  }
}
