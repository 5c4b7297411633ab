package com.dranolio.gym.di;

import android.content.Context;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.util.NetworkManager;

import javax.a.a_2;

/**
 * Builds a NetworkManager through the module on every get(). Nothing is cached here, so reuse of
 * one instance has to come from outside this class.
 */
public final class GymModule_ProvideNetworkManagerFactory implements c_2<NetworkManager> {
  private final GymModule module;

  private final a_2<Context> contextProvider;

  public GymModule_ProvideNetworkManagerFactory(GymModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkManager get() {
    // The Context is taken from its provider on each call, not at construction.
    return e_2.a(
        module.provideNetworkManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<NetworkManager> create(GymModule module, a_2<Context> contextProvider) {
    return new GymModule_ProvideNetworkManagerFactory(module, contextProvider);
  }
}
