package com.dranolio.gym.util;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

/**
 * Each get() creates a new LogoutManager and passes it with the members injector to MembersInjectors.injectMembers. Nothing
 * is cached.
 */
public final class LogoutManager_Factory implements Factory<LogoutManager> {
  private final MembersInjector<LogoutManager> logoutManagerMembersInjector;

  public LogoutManager_Factory(MembersInjector<LogoutManager> logoutManagerMembersInjector) {
    this.logoutManagerMembersInjector = logoutManagerMembersInjector;
  }

  @Override
  public LogoutManager get() {
    return MembersInjectors.injectMembers(
        logoutManagerMembersInjector, new LogoutManager());
  }

  public static Factory<LogoutManager> create(MembersInjector<LogoutManager> logoutManagerMembersInjector) {
    return new LogoutManager_Factory(logoutManagerMembersInjector);
  }
}
