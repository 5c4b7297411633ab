/*
 * Exposes the module's PublishSubject of VideoDownloadEvent through Dagger's Factory interface. It
 * needs no other dependency, so get() just calls the module and rejects a null.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.util.VideoDownloadEvent;

public final class GymModule_ProvidesVideoEventBusFactory implements Factory<rx.subjects.PublishSubject<VideoDownloadEvent>> {
  private final GymModule module;

  public GymModule_ProvidesVideoEventBusFactory(GymModule module) {
    this.module = module;
  }

  @Override
  public rx.subjects.PublishSubject<VideoDownloadEvent> get() {
    // Whether callers share one subject depends on what the module method returns, since this
    // factory creates nothing itself.
    return Preconditions.checkNotNull(
        module.providesVideoEventBus(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<rx.subjects.PublishSubject<VideoDownloadEvent>> create(GymModule module) {
    return new GymModule_ProvidesVideoEventBusFactory(module);
  }
}
