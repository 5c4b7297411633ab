package com.dranolio.gym.di;

import android.content.Context;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.tools.DevicePreferencesHelper;

import javax.a.a_2;

/**
 * Supplies the DevicePreferencesHelper through provideDevicePreferences, given a Context from the
 * provider. No database session is involved.
 */
public final class PersistenceModule_ProvideDevicePreferencesFactory implements c_2<DevicePreferencesHelper> {
  private final PersistenceModule module;
  private final a_2<Context> contextProvider;

  public PersistenceModule_ProvideDevicePreferencesFactory(PersistenceModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override 
  public DevicePreferencesHelper get() {
    // The context is requested anew on each call and the module is called each time. The
    // accompanying message says this provide method must never return null.
    return e_2.a(
        module.provideDevicePreferences(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<DevicePreferencesHelper> create(PersistenceModule module, a_2<Context> contextProvider) {
    return new PersistenceModule_ProvideDevicePreferencesFactory(module, contextProvider);
  }
}
