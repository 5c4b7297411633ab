package com.dranolio.core.util.tracking;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

/**
 * Each get() builds a new DranolioTracking from the set the provider returns at that call, and
 * nothing is cached.
 */
public final class DranolioTracking_Factory implements Factory<DranolioTracking> {
  private final Provider<Set<DranolioTracker>> trackersProvider;

  public DranolioTracking_Factory(Provider<Set<DranolioTracker>> trackersProvider) {
    this.trackersProvider = trackersProvider;
  }

  @Override
  public DranolioTracking get() {
    return new DranolioTracking(trackersProvider.get());
  }

  public static Factory<DranolioTracking> create(Provider<Set<DranolioTracker>> trackersProvider) {
    return new DranolioTracking_Factory(trackersProvider);
  }
}
