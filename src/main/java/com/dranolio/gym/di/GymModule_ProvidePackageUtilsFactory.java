package com.dranolio.gym.di;

import android.content.Context;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.util.PackageUtils;

import javax.a.a_2;

/**
 * Builds a PackageUtils through the module on every get(). No instance is kept, and the Context is
 * fetched again from its provider each time.
 */
public final class GymModule_ProvidePackageUtilsFactory implements c_2<PackageUtils> {
  private final GymModule module;

  private final a_2<Context> contextProvider;

  public GymModule_ProvidePackageUtilsFactory(GymModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PackageUtils get() {
    return e_2.a(
        module.providePackageUtils(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<PackageUtils> create(GymModule module, a_2<Context> contextProvider) {
    return new GymModule_ProvidePackageUtilsFactory(module, contextProvider);
  }
}
