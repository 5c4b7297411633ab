/*
 * Creates CheckAuthTokenObservableProvider instances for dependency injection by calling its
 * no-argument constructor and then filling its fields through the given members injector.
 */
package com.dranolio.gym.network;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class CheckAuthTokenObservableProvider_Factory
    implements Factory<CheckAuthTokenObservableProvider> {
  private final MembersInjector<CheckAuthTokenObservableProvider>
      checkAuthTokenObservableProviderMembersInjector;

  public CheckAuthTokenObservableProvider_Factory(
      MembersInjector<CheckAuthTokenObservableProvider> checkAuthTokenObservableProviderMembersInjector) {
    this.checkAuthTokenObservableProviderMembersInjector =
        checkAuthTokenObservableProviderMembersInjector;
  }

  @Override
  public CheckAuthTokenObservableProvider get() {
    // A new provider object is built on every get(). Its objectStore and userApi fields stay null
    // until injectMembers runs, and that call returns the same instance.
    return MembersInjectors.injectMembers(
        checkAuthTokenObservableProviderMembersInjector, new CheckAuthTokenObservableProvider());
  }

  public static Factory<CheckAuthTokenObservableProvider> create(
      MembersInjector<CheckAuthTokenObservableProvider> checkAuthTokenObservableProviderMembersInjector) {
    return new CheckAuthTokenObservableProvider_Factory(checkAuthTokenObservableProviderMembersInjector);
  }
}
