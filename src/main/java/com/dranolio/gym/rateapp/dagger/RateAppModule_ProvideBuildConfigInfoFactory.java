package com.dranolio.gym.rateapp.dagger;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.rateapp.models.BuildConfigInfo;

/**
 * Every get() builds a fresh BuildConfigInfo through the module, and no instance is kept here.
 */
public final class RateAppModule_ProvideBuildConfigInfoFactory
    implements c_2<BuildConfigInfo> {
  private final RateAppModule module;

  public RateAppModule_ProvideBuildConfigInfoFactory(RateAppModule module) {
    this.module = module;
  }

  @Override
  public BuildConfigInfo get() {
    // provideBuildConfigInfo must never return null, as stated below.
    return e_2.a(
        module.provideBuildConfigInfo(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<BuildConfigInfo> create(RateAppModule module) {
    return new RateAppModule_ProvideBuildConfigInfoFactory(module);
  }
}
