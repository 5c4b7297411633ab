package com.dranolio.gym.di;

import android.content.Context;

import dagger.internal.Factory;

import com.dranolio.core.util.tracking.DranolioTracker;
import com.dranolio.gym.user.UserObjectStore;
import com.google.android.gms.analytics.Tracker;

import java.util.Collections;
import java.util.Set;

import javax.inject.Provider;

/**
 * Provides a one-element Set<DranolioTracker> rather than a single tracker, wrapping the tracker
 * the module builds.
 */
public final class GymModule_ProvideGoogleTrackerFactory implements Factory<Set<DranolioTracker>> {
  private final GymModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Tracker> trackerProvider;
  private final Provider<com.google.android.gms.analytics.GoogleAnalytics> analyticsProvider;
  private final Provider<UserObjectStore> objectStoreProvider;

  public GymModule_ProvideGoogleTrackerFactory(
      GymModule module, 
      Provider<Context> contextProvider, 
      Provider<Tracker> trackerProvider, 
      Provider<com.google.android.gms.analytics.GoogleAnalytics> analyticsProvider, 
      Provider<UserObjectStore> objectStoreProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsProvider = analyticsProvider;
    this.objectStoreProvider = objectStoreProvider;
  }

  @Override
  public Set<DranolioTracker> get() {  
    // The four providers are queried in argument order on every call. Collections.singleton yields
    // an immutable set. Unlike the other factories, this result is not passed through Preconditions.checkNotNull.
    return Collections.<DranolioTracker>singleton(module.provideGoogleTracker(contextProvider.get(), trackerProvider.get(), analyticsProvider.get(), objectStoreProvider.get()));
  }

  public static Factory<Set<DranolioTracker>> create(
      GymModule module, 
      Provider<Context> contextProvider, 
      Provider<Tracker> trackerProvider, 
      Provider<com.google.android.gms.analytics.GoogleAnalytics> analyticsProvider, 
      Provider<UserObjectStore> objectStoreProvider) {  
    return new GymModule_ProvideGoogleTrackerFactory(module, contextProvider, trackerProvider, analyticsProvider, objectStoreProvider);
  }
}
