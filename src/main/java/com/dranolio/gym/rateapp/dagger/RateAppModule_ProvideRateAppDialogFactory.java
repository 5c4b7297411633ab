package com.dranolio.gym.rateapp.dagger;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.rateapp.RateAppDialog;

/**
 * Hands out the dialog that was given to the module's constructor. That dialog must not be null,
 * as the message below states.
 */
public final class RateAppModule_ProvideRateAppDialogFactory
    implements c_2<RateAppDialog> {
  private final RateAppModule module;

  public RateAppModule_ProvideRateAppDialogFactory(RateAppModule module) {
    this.module = module;
  }

  @Override
  public RateAppDialog get() {
    return e_2.a(
        module.provideRateAppDialog(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<RateAppDialog> create(RateAppModule module) {
    return new RateAppModule_ProvideRateAppDialogFactory(module);
  }
}
