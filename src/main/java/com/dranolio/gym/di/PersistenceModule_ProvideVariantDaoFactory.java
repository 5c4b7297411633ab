/*
 * Supplies a VariantDao by handing a provider-resolved DaoSession to
 * PersistenceModule.provideVariantDao on each get() call.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.VariantDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideVariantDaoFactory implements Factory<VariantDao> {
  private final PersistenceModule module;
  private final Provider<DaoSession> sessionProvider;

  public PersistenceModule_ProvideVariantDaoFactory(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public VariantDao get() {
    // If the session provider fails, the module is never called. If the module returns null,
    // checkNotNull throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideVariantDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor: both arguments are stored as given.
   */
  public static Factory<VariantDao> create(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideVariantDaoFactory(module, sessionProvider);
  }
}
