/*
 * Supplies the GoogleAnalytics binding by taking a Context from its provider and passing it to
 * GymModule.provideAnalytics. A null result is rejected through checkNotNull. The factory stores
 * only the module and the provider, and create is a static shortcut that returns a new instance
 * typed as a Factory.
 */
package com.dranolio.gym.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GymModule_ProvideAnalyticsFactory implements Factory<com.google.android.gms.analytics.GoogleAnalytics> {
  private final GymModule module;
  private final Provider<Context> contextProvider;

  public GymModule_ProvideAnalyticsFactory(GymModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Each get calls the module again, which re-applies the google_tracking_enabled flag to the
   * instance that GoogleAnalytics.getInstance(context) returns.
   */
  @Override
  public com.google.android.gms.analytics.GoogleAnalytics get() {  
    // contextProvider.get() runs first, so a failing context provider stops the call before the
    // module is reached.
    com.google.android.gms.analytics.GoogleAnalytics provided = module.provideAnalytics(contextProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<com.google.android.gms.analytics.GoogleAnalytics> create(GymModule module, Provider<Context> contextProvider) {  
    return new GymModule_ProvideAnalyticsFactory(module, contextProvider);
  }
}
