/*
 * Dagger factory for BuildConfigInfo that calls the module's provideBuildConfigInfo on every get.
 * Each call therefore builds a new instance from the fixed version string, the device model and
 * the platform release. A null result makes get throw a NullPointerException instead of returning.
 */
package com.dranolio.gym.rateapp.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.rateapp.models.BuildConfigInfo;

public final class RateAppModule_ProvideBuildConfigInfoFactory
    implements Factory<BuildConfigInfo> {
  private final RateAppModule module;

  public RateAppModule_ProvideBuildConfigInfoFactory(RateAppModule module) {
    this.module = module;
  }

  @Override
  public BuildConfigInfo get() {
    return Preconditions.checkNotNull(
        module.provideBuildConfigInfo(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BuildConfigInfo> create(RateAppModule module) {
    return new RateAppModule_ProvideBuildConfigInfoFactory(module);
  }
}
