package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.WarmUpCoolDownDao;

import javax.a.a_2;

/**
 * Supplies a WarmUpCoolDownDao through provideCoolDownDao. The returned type is WarmUpCoolDownDao
 * even though the factory is named for cool-downs.
 */
public final class PersistenceModule_ProvideCoolDownDaoFactory implements c_2<WarmUpCoolDownDao> {
  private final PersistenceModule module;
  private final a_2<DaoSession> sessionProvider;

  public PersistenceModule_ProvideCoolDownDaoFactory(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public WarmUpCoolDownDao get() {
    // No caching happens here: every get() asks for a DaoSession and calls the module again. The
    // message passed along forbids a null return.
    return e_2.a(
        module.provideCoolDownDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<WarmUpCoolDownDao> create(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideCoolDownDaoFactory(module, sessionProvider);
  }
}
