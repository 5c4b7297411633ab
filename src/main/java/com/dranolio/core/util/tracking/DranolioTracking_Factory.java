package com.dranolio.core.util.tracking;

import b.a.c_2;

import java.util.Set;

import javax.a.a_2;

/**
 * Each get() builds a new DranolioTracking from the set the provider returns at that call, and
 * nothing is cached.
 */
public final class DranolioTracking_Factory implements c_2<DranolioTracking> {
  private final a_2<Set<DranolioTracker>> trackersProvider;

  public DranolioTracking_Factory(a_2<Set<DranolioTracker>> trackersProvider) {
    this.trackersProvider = trackersProvider;
  }

  @Override
  public DranolioTracking get() {
    return new DranolioTracking(trackersProvider.get());
  }

  public static c_2<DranolioTracking> create(a_2<Set<DranolioTracker>> trackersProvider) {
    return new DranolioTracking_Factory(trackersProvider);
  }
}
