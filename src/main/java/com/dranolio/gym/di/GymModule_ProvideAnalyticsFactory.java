package com.dranolio.gym.di;

import android.content.Context;

import b.a.c_2;
import b.a.e_2;

import javax.a.a_2;

public final class GymModule_ProvideAnalyticsFactory implements c_2<com.google.android.gms.analytics.c_2> {
  private final GymModule module;
  private final a_2<Context> contextProvider;

  public GymModule_ProvideAnalyticsFactory(GymModule module, a_2<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each get calls the module again, which re-applies the google_tracking_enabled flag to the
   * instance that c_2.a(context) returns.
   */
  @Override
  public com.google.android.gms.analytics.c_2 get() {  
    com.google.android.gms.analytics.c_2 provided = module.provideAnalytics(contextProvider.get());
    return e_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<com.google.android.gms.analytics.c_2> create(GymModule module, a_2<Context> contextProvider) {  
    return new GymModule_ProvideAnalyticsFactory(module, contextProvider);
  }
}
