/*
 * Supplies a RoundDao. On each get(), a DaoSession comes from the provider and
 * PersistenceModule.provideRoundDao turns it into the DAO.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.RoundDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideRoundDaoFactory implements Factory<RoundDao> {
  private final PersistenceModule module;
  private final Provider<DaoSession> sessionProvider;

  public PersistenceModule_ProvideRoundDaoFactory(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public RoundDao get() {
    // A null from provideRoundDao is not let through: checkNotNull throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(
        module.provideRoundDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call, so no instance is shared between calls.
   */
  public static Factory<RoundDao> create(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideRoundDaoFactory(module, sessionProvider);
  }
}
