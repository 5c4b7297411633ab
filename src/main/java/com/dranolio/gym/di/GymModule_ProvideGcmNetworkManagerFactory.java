package com.dranolio.gym.di;

import android.content.Context;

import b.a.c_2;
import b.a.e_2;

import com.google.android.gms.gcm.a_2;

public final class GymModule_ProvideGcmNetworkManagerFactory implements c_2<a_2> {
  private final GymModule module;
  /**
   * javax.a.a_2 is written in full because a_2 in this file already names the GCM type.
   */
  private final javax.a.a_2<Context> contextProvider;

  public GymModule_ProvideGcmNetworkManagerFactory(GymModule module, javax.a.a_2<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * No caching here. Every get fetches the context and calls provideGcmNetworkManager again.
   */
  @Override
  public a_2 get() {  
    a_2 provided = module.provideGcmNetworkManager(contextProvider.get());
    return e_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<a_2> create(GymModule module, javax.a.a_2<Context> contextProvider) {  
    return new GymModule_ProvideGcmNetworkManagerFactory(module, contextProvider);
  }
}
