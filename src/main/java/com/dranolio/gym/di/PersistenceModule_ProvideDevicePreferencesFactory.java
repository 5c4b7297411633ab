/*
 * Builds a DevicePreferencesHelper from a Context through
 * PersistenceModule.provideDevicePreferences. Unlike the DAO factories beside it, it needs no
 * DaoSession, only the context provider.
 */
package com.dranolio.gym.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.tools.DevicePreferencesHelper;

import javax.inject.Provider;

public final class PersistenceModule_ProvideDevicePreferencesFactory implements Factory<DevicePreferencesHelper> {
  private final PersistenceModule module;
  private final Provider<Context> contextProvider;

  public PersistenceModule_ProvideDevicePreferencesFactory(PersistenceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override 
  public DevicePreferencesHelper get() {
    // The context is resolved inside get(), so the provider must be able to supply it at injection
    // time. A null helper throws a NullPointerException.
    return Preconditions.checkNotNull(
        module.provideDevicePreferences(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DevicePreferencesHelper> create(PersistenceModule module, Provider<Context> contextProvider) {
    return new PersistenceModule_ProvideDevicePreferencesFactory(module, contextProvider);
  }
}
