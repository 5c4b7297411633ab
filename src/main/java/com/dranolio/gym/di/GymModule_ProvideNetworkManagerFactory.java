/*
 * Supplies a NetworkManager through Dagger's Factory interface by asking the module's provider
 * method for one, with a Context taken from the injected provider.
 */
package com.dranolio.gym.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.util.NetworkManager;

import javax.inject.Provider;

public final class GymModule_ProvideNetworkManagerFactory implements Factory<NetworkManager> {
  private final GymModule module;

  private final Provider<Context> contextProvider;

  public GymModule_ProvideNetworkManagerFactory(GymModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkManager get() {
    // The context is read at call time, not at construction. A null from the module throws a
    // NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideNetworkManager(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NetworkManager> create(GymModule module, Provider<Context> contextProvider) {
    return new GymModule_ProvideNetworkManagerFactory(module, contextProvider);
  }
}
