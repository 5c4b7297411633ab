package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.tools.DevicePreferencesHelper;
import com.dranolio.gym.usersettings.UserSettingsPreferencesHelper;
import com.dranolio.gym.util.NetworkManager;
import com.dranolio.gym.util.PackageUtils;
import com.dranolio.rateapp.RateAppManager;

import javax.a.a_2;

/**
 * Builds a RateAppManager from four dependencies. Each one is fetched from its provider on every
 * get(), so this class holds no instance of its own.
 */
public final class GymModule_ProvideRateAppManagerFactory implements c_2<RateAppManager> {
  private final GymModule module;

  private final a_2<DevicePreferencesHelper> devicePrefsProvider;

  private final a_2<PackageUtils> packageUtilsProvider;

  private final a_2<NetworkManager> networkManagerProvider;

  private final a_2<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider;

  public GymModule_ProvideRateAppManagerFactory(GymModule module, a_2<DevicePreferencesHelper> devicePrefsProvider, a_2<PackageUtils> packageUtilsProvider, a_2<NetworkManager> networkManagerProvider, a_2<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider) {
    this.module = module;
    this.devicePrefsProvider = devicePrefsProvider;
    this.packageUtilsProvider = packageUtilsProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.userSettingsPreferencesHelperProvider = userSettingsPreferencesHelperProvider;
  }

  @Override
  public RateAppManager get() {
    // The providers are resolved left to right, before the module method runs. All four types
    // differ, so swapping two arguments fails to compile instead of passing the wrong helper.
    return e_2.a(
        module.provideRateAppManager(devicePrefsProvider.get(), packageUtilsProvider.get(), networkManagerProvider.get(), userSettingsPreferencesHelperProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<RateAppManager> create(GymModule module, a_2<DevicePreferencesHelper> devicePrefsProvider, a_2<PackageUtils> packageUtilsProvider, a_2<NetworkManager> networkManagerProvider, a_2<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider) {
    return new GymModule_ProvideRateAppManagerFactory(module, devicePrefsProvider, packageUtilsProvider, networkManagerProvider, userSettingsPreferencesHelperProvider);
  }
}
