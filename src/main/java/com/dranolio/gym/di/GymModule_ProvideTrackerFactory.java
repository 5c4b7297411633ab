package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.android.gms.analytics.Tracker;

import javax.inject.Provider;

/**
 * Builds a Tracker from the analytics instance through the module. Both are fetched anew on each
 * get(), and nothing is stored here.
 */
public final class GymModule_ProvideTrackerFactory implements Factory<Tracker> {
  private final GymModule module;

  private final Provider<com.google.android.gms.analytics.GoogleAnalytics> analyticsProvider;

  public GymModule_ProvideTrackerFactory(GymModule module, Provider<com.google.android.gms.analytics.GoogleAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Tracker get() {
    return Preconditions.checkNotNull(
        module.provideTracker(analyticsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Tracker> create(GymModule module, Provider<com.google.android.gms.analytics.GoogleAnalytics> analyticsProvider) {
    return new GymModule_ProvideTrackerFactory(module, analyticsProvider);
  }
}
