/*
 * Supplies a PackageUtils through Dagger's Factory interface by asking the module's provider
 * method for one, with a Context taken from the injected provider.
 */
package com.dranolio.gym.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.util.PackageUtils;

import javax.inject.Provider;

public final class GymModule_ProvidePackageUtilsFactory implements Factory<PackageUtils> {
  private final GymModule module;

  private final Provider<Context> contextProvider;

  public GymModule_ProvidePackageUtilsFactory(GymModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageUtils get() {
    // The context is read at call time, and each call goes back to the module. A null result
    // throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providePackageUtils(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PackageUtils> create(GymModule module, Provider<Context> contextProvider) {
    return new GymModule_ProvidePackageUtilsFactory(module, contextProvider);
  }
}
