package com.dranolio.gym.di;

import android.content.Context;

import b.a.c_2;

import com.dranolio.core.util.tracking.DranolioTracker;
import com.dranolio.gym.user.UserObjectStore;
import com.google.android.gms.analytics.g_2;

import java.util.Collections;
import java.util.Set;

import javax.a.a_2;

/**
 * Provides a one-element Set<DranolioTracker> rather than a single tracker, wrapping the tracker
 * the module builds.
 */
public final class GymModule_ProvideGoogleTrackerFactory implements c_2<Set<DranolioTracker>> {
  private final GymModule module;
  private final a_2<Context> contextProvider;
  private final a_2<g_2> trackerProvider;
  private final a_2<com.google.android.gms.analytics.c_2> analyticsProvider;
  private final a_2<UserObjectStore> objectStoreProvider;

  public GymModule_ProvideGoogleTrackerFactory(
      GymModule module, 
      a_2<Context> contextProvider, 
      a_2<g_2> trackerProvider, 
      a_2<com.google.android.gms.analytics.c_2> analyticsProvider, 
      a_2<UserObjectStore> objectStoreProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
    this.trackerProvider = trackerProvider;
    this.analyticsProvider = analyticsProvider;
    this.objectStoreProvider = objectStoreProvider;
  }

  @Override
  public Set<DranolioTracker> get() {  
    // The four providers are queried in argument order on every call. Collections.singleton yields
    // an immutable set. Unlike the other factories, this result is not passed through e_2.a.
    return Collections.<DranolioTracker>singleton(module.provideGoogleTracker(contextProvider.get(), trackerProvider.get(), analyticsProvider.get(), objectStoreProvider.get()));
  }

  public static c_2<Set<DranolioTracker>> create(
      GymModule module, 
      a_2<Context> contextProvider, 
      a_2<g_2> trackerProvider, 
      a_2<com.google.android.gms.analytics.c_2> analyticsProvider, 
      a_2<UserObjectStore> objectStoreProvider) {  
    return new GymModule_ProvideGoogleTrackerFactory(module, contextProvider, trackerProvider, analyticsProvider, objectStoreProvider);
  }
}
