package com.dranolio.gym.util;

import b.a.c_2;
import b.a.d_2;
import b.b_2;

/**
 * Each get() creates a new LogoutManager and passes it with the members injector to d_2.a. Nothing
 * is cached.
 */
public final class LogoutManager_Factory implements c_2<LogoutManager> {
  private final b_2<LogoutManager> logoutManagerMembersInjector;

  public LogoutManager_Factory(b_2<LogoutManager> logoutManagerMembersInjector) {
    this.logoutManagerMembersInjector = logoutManagerMembersInjector;
  }

  @Override
  public LogoutManager get() {
    return d_2.a(
        logoutManagerMembersInjector, new LogoutManager());
  }

  public static c_2<LogoutManager> create(b_2<LogoutManager> logoutManagerMembersInjector) {
    return new LogoutManager_Factory(logoutManagerMembersInjector);
  }
}
