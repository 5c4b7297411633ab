/*
 * Resolves BarbellCoupletDao from a DaoSession through provideBarbellCoupletDao, rejecting a null
 * with a NullPointerException.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.db.BarbellCoupletDao;
import com.dranolio.gym.db.DaoSession;

import javax.inject.Provider;

public final class PersistenceModule_ProvideBarbellCoupletDaoFactory implements Factory<BarbellCoupletDao> {
  private final PersistenceModule module;

  private final Provider<DaoSession> sessionProvider;

  public PersistenceModule_ProvideBarbellCoupletDaoFactory(
      PersistenceModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public BarbellCoupletDao get() {
    // sessionProvider.get() runs first and once per call; since the module method only reads the
    // DAO off the session, repeated calls on one session return that session's DAO.
    return Preconditions.checkNotNull(
        module.provideBarbellCoupletDao(sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * No provider call happens here.
   */
  public static Factory<BarbellCoupletDao> create(
      PersistenceModule module, Provider<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideBarbellCoupletDaoFactory(module, sessionProvider);
  }
}
