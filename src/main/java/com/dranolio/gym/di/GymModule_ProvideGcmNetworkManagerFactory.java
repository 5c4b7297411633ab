/*
 * Supplies GcmNetworkManager by passing the context from its provider to
 * GymModule.provideGcmNetworkManager, which asks GcmNetworkManager.getInstance for it. The result
 * is then checked to be non-null. Nothing is cached here, and create is a shortcut for the
 * constructor.
 */
package com.dranolio.gym.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.android.gms.gcm.GcmNetworkManager;

public final class GymModule_ProvideGcmNetworkManagerFactory implements Factory<GcmNetworkManager> {
  private final GymModule module;
  /**
   * javax.inject.Provider is written in full because GcmNetworkManager in this file already names the GCM type.
   */
  private final javax.inject.Provider<Context> contextProvider;

  public GymModule_ProvideGcmNetworkManagerFactory(GymModule module, javax.inject.Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public GcmNetworkManager get() {  
    // A context is requested from contextProvider on every call; the factory does not remember the
    // previous one.
    GcmNetworkManager provided = module.provideGcmNetworkManager(contextProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GcmNetworkManager> create(GymModule module, javax.inject.Provider<Context> contextProvider) {  
    return new GymModule_ProvideGcmNetworkManagerFactory(module, contextProvider);
  }
}
