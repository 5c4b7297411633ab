package com.dranolio.gym.network;

import android.content.Context;

import b.a.c_2;

import javax.a.a_2;

public final class ConnectionStateManager_Factory implements c_2<ConnectionStateManager> {
  private final a_2<Context> contextProvider;

  public ConnectionStateManager_Factory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Builds a new ConnectionStateManager on every call, asking contextProvider for the context each
   * time.
   */
  @Override
  public ConnectionStateManager get() {
    return new ConnectionStateManager(contextProvider.get());
  }

  public static c_2<ConnectionStateManager> create(a_2<Context> contextProvider) {
    return new ConnectionStateManager_Factory(contextProvider);
  }
}
