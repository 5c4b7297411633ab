package com.dranolio.gym.rateapp.dagger;

import android.net.Uri;

import b.a.c_2;
import b.a.e_2;

/**
 * Every get() parses the store link again through the module, and nothing is cached.
 */
public final class RateAppModule_ProvidePlayStoreUriFactory implements c_2<Uri> {
  private final RateAppModule module;

  public RateAppModule_ProvidePlayStoreUriFactory(RateAppModule module) {
    this.module = module;
  }

  @Override
  public Uri get() {
    // providePlayStoreUri must never return null.
    return e_2.a(
        module.providePlayStoreUri(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<Uri> create(RateAppModule module) {
    return new RateAppModule_ProvidePlayStoreUriFactory(module);
  }
}
