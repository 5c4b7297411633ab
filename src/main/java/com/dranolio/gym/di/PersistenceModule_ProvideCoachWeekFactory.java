/*
 * Yields the CoachWeekDao bound through PersistenceModule.provideCoachWeek. A DaoSession is
 * resolved from the provider on every get() call, not once at construction.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.db.CoachWeekDao;
import com.dranolio.gym.db.DaoSession;

import javax.inject.Provider;

public final class PersistenceModule_ProvideCoachWeekFactory implements Factory<CoachWeekDao> {
  private final PersistenceModule module;
  private final Provider<DaoSession> sessionProvider;

  public PersistenceModule_ProvideCoachWeekFactory(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public CoachWeekDao get() {
    // If provideCoachWeek returns null, checkNotNull throws a NullPointerException with the
    // message below instead of passing null on to the injection site.
    return Preconditions.checkNotNull(
        module.provideCoachWeek(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CoachWeekDao> create(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideCoachWeekFactory(module, sessionProvider);
  }
}
