/*
 * Dagger factory that hands out the dialog instance the module was constructed with. Every get
 * returns that same object rather than a new one, and a null dialog makes checkNotNull throw a
 * NullPointerException.
 */
package com.dranolio.gym.rateapp.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.rateapp.RateAppDialog;

public final class RateAppModule_ProvideRateAppDialogFactory
    implements Factory<RateAppDialog> {
  private final RateAppModule module;

  public RateAppModule_ProvideRateAppDialogFactory(RateAppModule module) {
    this.module = module;
  }

  @Override
  public RateAppDialog get() {
    return Preconditions.checkNotNull(
        module.provideRateAppDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RateAppDialog> create(RateAppModule module) {
    return new RateAppModule_ProvideRateAppDialogFactory(module);
  }
}
