/*
 * Dagger factory for the rate-app model: it resolves the device and user preference helpers
 * through their providers and passes them to the module's provideRateAppModel. Each call to get
 * builds a new DefaultRateAppModel.
 */
package com.dranolio.gym.rateapp.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.tools.DevicePreferencesHelper;
import com.dranolio.gym.usersettings.UserSettingsPreferencesHelper;
import com.dranolio.rateapp.RateAppMvp;

import javax.inject.Provider;

public final class RateAppModule_ProvideRateAppModelFactory
    implements Factory<RateAppMvp.Model> {
  private final RateAppModule module;
  /**
   * Providers are stored rather than values, so the helpers are looked up lazily on each get and
   * never at construction.
   */
  private final Provider<DevicePreferencesHelper> devicePreferencesHelperProvider;
  private final Provider<UserSettingsPreferencesHelper>
      userSettingsPreferencesHelperProvider;

  public RateAppModule_ProvideRateAppModelFactory(
      RateAppModule module,
      Provider<DevicePreferencesHelper> devicePreferencesHelperProvider,
      Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider) {
    this.module = module;
    this.devicePreferencesHelperProvider = devicePreferencesHelperProvider;
    this.userSettingsPreferencesHelperProvider = userSettingsPreferencesHelperProvider;
  }

  @Override
  public RateAppMvp.Model get() {
    // The providers are resolved in the order of provideRateAppModel's parameters, device helper
    // first, then user settings helper. A null model makes this throw a NullPointerException
    // rather than return.
    return Preconditions.checkNotNull(
        module.provideRateAppModel(devicePreferencesHelperProvider.get(), userSettingsPreferencesHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point used to build this factory; it takes the same arguments as the constructor,
   * which simply stores them.
   */
  public static Factory<RateAppMvp.Model> create(
      RateAppModule module,
      Provider<DevicePreferencesHelper> devicePreferencesHelperProvider,
      Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider) {
    return new RateAppModule_ProvideRateAppModelFactory(module, devicePreferencesHelperProvider, userSettingsPreferencesHelperProvider);
  }
}
