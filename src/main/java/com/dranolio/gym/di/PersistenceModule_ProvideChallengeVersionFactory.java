/*
 * Produces ChallengeVersionDao from a DaoSession; the module method it calls is
 * provideChallengeVersion, without the Dao suffix the type carries.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.db.ChallengeVersionDao;
import com.dranolio.gym.db.DaoSession;

import javax.inject.Provider;

public final class PersistenceModule_ProvideChallengeVersionFactory implements Factory<ChallengeVersionDao> {
  private final PersistenceModule module;

  private final Provider<DaoSession> sessionProvider;

  public PersistenceModule_ProvideChallengeVersionFactory(
      PersistenceModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ChallengeVersionDao get() {
    // Each get() asks sessionProvider for a session and returns the DAO it holds; a null from
    // provideChallengeVersion is turned into a NullPointerException instead.
    return Preconditions.checkNotNull(
        module.provideChallengeVersion(sessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChallengeVersionDao> create(
      PersistenceModule module, Provider<DaoSession> sessionProvider) {
    // Only wraps its two arguments.
    return new PersistenceModule_ProvideChallengeVersionFactory(module, sessionProvider);
  }
}
