package com.dranolio.gym.network;

import b.a.c_2;
import b.a.d_2;
import b.b_2;

public final class CheckAuthTokenObservableProvider_Factory
    implements c_2<CheckAuthTokenObservableProvider> {
  private final b_2<CheckAuthTokenObservableProvider>
      checkAuthTokenObservableProviderMembersInjector;

  public CheckAuthTokenObservableProvider_Factory(
      b_2<CheckAuthTokenObservableProvider> checkAuthTokenObservableProviderMembersInjector) {
    this.checkAuthTokenObservableProviderMembersInjector =
        checkAuthTokenObservableProviderMembersInjector;
  }

  @Override
  public CheckAuthTokenObservableProvider get() {
    // Each get builds a fresh provider. The no-argument constructor sets no fields, so objectStore
    // and userApi come only from the members injector.
    return d_2.a(
        checkAuthTokenObservableProviderMembersInjector, new CheckAuthTokenObservableProvider());
  }

  public static c_2<CheckAuthTokenObservableProvider> create(
      b_2<CheckAuthTokenObservableProvider> checkAuthTokenObservableProviderMembersInjector) {
    return new CheckAuthTokenObservableProvider_Factory(checkAuthTokenObservableProviderMembersInjector);
  }
}
