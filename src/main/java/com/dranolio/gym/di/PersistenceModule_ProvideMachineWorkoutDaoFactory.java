package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.MachineWorkoutDao;

import javax.a.a_2;

/**
 * Supplies a MachineWorkoutDao by passing a DaoSession from the session provider to the module's
 * provideMachineWorkoutDao.
 */
public final class PersistenceModule_ProvideMachineWorkoutDaoFactory implements c_2<MachineWorkoutDao> {
  private final PersistenceModule module;
  private final a_2<DaoSession> sessionProvider;

  public PersistenceModule_ProvideMachineWorkoutDaoFactory(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public MachineWorkoutDao get() {
    // Nothing is cached: every call asks the session provider first and then the module. The
    // accompanying message forbids null from this provide method.
    return e_2.a(
        module.provideMachineWorkoutDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<MachineWorkoutDao> create(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideMachineWorkoutDaoFactory(module, sessionProvider);
  }
}
