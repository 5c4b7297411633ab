/*
 * Dagger factory for the app name: each get calls the module's provideAppName, which reads the
 * string from the dialog's resources. A null result makes checkNotNull throw a
 * NullPointerException with the message below instead of injecting null.
 */
package com.dranolio.gym.rateapp.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RateAppModule_ProvideAppNameFactory implements Factory<String> {
  private final RateAppModule module;

  public RateAppModule_ProvideAppNameFactory(RateAppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return Preconditions.checkNotNull(
        module.provideAppName(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(RateAppModule module) {
    return new RateAppModule_ProvideAppNameFactory(module);
  }
}
