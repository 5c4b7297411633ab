package com.dranolio.gym.rateapp.dagger;

import b.a.c_2;
import b.a.e_2;

/**
 * Every get() calls provideAppName again, and this factory keeps no copy of the result.
 */
public final class RateAppModule_ProvideAppNameFactory implements c_2<String> {
  private final RateAppModule module;

  public RateAppModule_ProvideAppNameFactory(RateAppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // provideAppName must never return null, as the message below states.
    return e_2.a(
        module.provideAppName(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<String> create(RateAppModule module) {
    return new RateAppModule_ProvideAppNameFactory(module);
  }
}
