package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.VideoDao;

import javax.a.a_2;

/**
 * Supplies a VideoDao by giving a DaoSession from the session provider to the module's
 * provideVideoDao.
 */
public final class PersistenceModule_ProvideVideoDaoFactory implements c_2<VideoDao> {
  private final PersistenceModule module;
  private final a_2<DaoSession> sessionProvider;

  public PersistenceModule_ProvideVideoDaoFactory(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override 
  public VideoDao get() {
    // The session is fetched and the module called on every call, and nothing is cached. The
    // message states that a null return is not allowed.
    return e_2.a(
        module.provideVideoDao(sessionProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<VideoDao> create(PersistenceModule module, a_2<DaoSession> sessionProvider) {
    return new PersistenceModule_ProvideVideoDaoFactory(module, sessionProvider);
  }
}
