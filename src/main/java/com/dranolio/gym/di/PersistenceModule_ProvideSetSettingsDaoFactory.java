package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.SetSettingsDao;

import javax.a.a_2;

/**
 * Supplies a SetSettingsDao by giving a DaoSession from the session provider to the module's
 * provideSetSettingsDao.
 */
public final class PersistenceModule_ProvideSetSettingsDaoFactory implements c_2<SetSettingsDao> {
  private final PersistenceModule module;
  private final a_2<DaoSession> sessionProvider;

  public PersistenceModule_ProvideSetSettingsDaoFactory(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public SetSettingsDao get() {
    // Every call asks for a fresh session and calls the module again, with no caching in this
    // class. The message passed along forbids a null result.
    return e_2.a(
        module.provideSetSettingsDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<SetSettingsDao> create(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideSetSettingsDaoFactory(module, sessionProvider);
  }
}
