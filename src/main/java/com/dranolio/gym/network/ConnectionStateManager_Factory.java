/*
 * Builds a ConnectionStateManager for Dagger from whatever Context the stored provider supplies;
 * the factory holds only that provider.
 */
package com.dranolio.gym.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectionStateManager_Factory implements Factory<ConnectionStateManager> {
  private final Provider<Context> contextProvider;

  public ConnectionStateManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectionStateManager get() {
    // Each call asks the provider for a Context and constructs a new manager, so nothing is reused
    // between calls.
    return new ConnectionStateManager(contextProvider.get());
  }

  public static Factory<ConnectionStateManager> create(Provider<Context> contextProvider) {
    return new ConnectionStateManager_Factory(contextProvider);
  }
}
