package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.util.VideoDownloadEvent;

/**
 * This factory has no dependencies. Each get() calls providesVideoEventBus() again, so whether
 * every caller gets the same bus depends on that method.
 */
public final class GymModule_ProvidesVideoEventBusFactory implements c_2<rx.h.c_2<VideoDownloadEvent>> {
  private final GymModule module;

  public GymModule_ProvidesVideoEventBusFactory(GymModule module) {
    this.module = module;
  }

  @Override
  public rx.h.c_2<VideoDownloadEvent> get() {
    return e_2.a(
        module.providesVideoEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<rx.h.c_2<VideoDownloadEvent>> create(GymModule module) {
    return new GymModule_ProvidesVideoEventBusFactory(module);
  }
}
