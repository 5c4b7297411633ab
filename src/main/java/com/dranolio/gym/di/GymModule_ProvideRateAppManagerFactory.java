/*
 * Supplies a RateAppManager by reading four dependencies from their providers and passing them to
 * the module's provider method. The class holds only the module and the provider references. Each
 * get() reads every provider again and calls the module again, so all the wiring lives in the
 * constructor arguments.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.tools.DevicePreferencesHelper;
import com.dranolio.gym.usersettings.UserSettingsPreferencesHelper;
import com.dranolio.gym.util.NetworkManager;
import com.dranolio.gym.util.PackageUtils;
import com.dranolio.rateapp.RateAppManager;

import javax.inject.Provider;

public final class GymModule_ProvideRateAppManagerFactory implements Factory<RateAppManager> {
  private final GymModule module;

  private final Provider<DevicePreferencesHelper> devicePrefsProvider;

  private final Provider<PackageUtils> packageUtilsProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider;

  /**
   * All five references are kept as given, and nothing is read from the providers yet.
   * Dependencies are resolved only when get() runs.
   */
  public GymModule_ProvideRateAppManagerFactory(GymModule module, Provider<DevicePreferencesHelper> devicePrefsProvider, Provider<PackageUtils> packageUtilsProvider, Provider<NetworkManager> networkManagerProvider, Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider) {
    this.module = module;
    this.devicePrefsProvider = devicePrefsProvider;
    this.packageUtilsProvider = packageUtilsProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.userSettingsPreferencesHelperProvider = userSettingsPreferencesHelperProvider;
  }

  @Override
  public RateAppManager get() {
    // Java evaluates the arguments left to right, so the providers are read in this order: device
    // prefs, package utils, network manager, user settings. Any side effects of building them
    // happen in that sequence. A null from the module raises a NullPointerException with the
    // message.
    return Preconditions.checkNotNull(
        module.provideRateAppManager(devicePrefsProvider.get(), packageUtilsProvider.get(), networkManagerProvider.get(), userSettingsPreferencesHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static counterpart of the constructor that hands back the instance typed as the Factory
   * interface.
   */
  public static Factory<RateAppManager> create(GymModule module, Provider<DevicePreferencesHelper> devicePrefsProvider, Provider<PackageUtils> packageUtilsProvider, Provider<NetworkManager> networkManagerProvider, Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider) {
    return new GymModule_ProvideRateAppManagerFactory(module, devicePrefsProvider, packageUtilsProvider, networkManagerProvider, userSettingsPreferencesHelperProvider);
  }
}
