package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.google.android.gms.analytics.g_2;

import javax.a.a_2;

/**
 * Builds a g_2 from the analytics instance through the module. Both are fetched anew on each
 * get(), and nothing is stored here.
 */
public final class GymModule_ProvideTrackerFactory implements c_2<g_2> {
  private final GymModule module;

  private final a_2<com.google.android.gms.analytics.c_2> analyticsProvider;

  public GymModule_ProvideTrackerFactory(GymModule module, a_2<com.google.android.gms.analytics.c_2> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public g_2 get() {
    return e_2.a(
        module.provideTracker(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<g_2> create(GymModule module, a_2<com.google.android.gms.analytics.c_2> analyticsProvider) {
    return new GymModule_ProvideTrackerFactory(module, analyticsProvider);
  }
}
