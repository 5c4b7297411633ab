/*
 * Dagger factory for the Play Store Uri: each get calls the module's providePlayStoreUri, which
 * parses a string resource read through the dialog. A null result makes checkNotNull throw a
 * NullPointerException rather than inject null.
 */
package com.dranolio.gym.rateapp.dagger;

import android.net.Uri;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RateAppModule_ProvidePlayStoreUriFactory implements Factory<Uri> {
  private final RateAppModule module;

  public RateAppModule_ProvidePlayStoreUriFactory(RateAppModule module) {
    this.module = module;
  }

  @Override
  public Uri get() {
    return Preconditions.checkNotNull(
        module.providePlayStoreUri(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Uri> create(RateAppModule module) {
    return new RateAppModule_ProvidePlayStoreUriFactory(module);
  }
}
