/*
 * Provides a MachineWorkoutDao by resolving a DaoSession and feeding it to
 * PersistenceModule.provideMachineWorkoutDao. The module and the session provider are fixed at
 * construction.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.MachineWorkoutDao;

import javax.inject.Provider;

public final class PersistenceModule_ProvideMachineWorkoutDaoFactory implements Factory<MachineWorkoutDao> {
  private final PersistenceModule module;
  private final Provider<DaoSession> sessionProvider;

  public PersistenceModule_ProvideMachineWorkoutDaoFactory(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public MachineWorkoutDao get() {
    // The session is obtained first. Any exception from the session provider or the module
    // propagates out of get(), and a null DAO throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideMachineWorkoutDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MachineWorkoutDao> create(PersistenceModule module, Provider<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideMachineWorkoutDaoFactory(module, sessionProvider);
  }
}
