package com.dranolio.gym.rateapp.dagger;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.tools.DevicePreferencesHelper;
import com.dranolio.gym.usersettings.UserSettingsPreferencesHelper;
import com.dranolio.rateapp.RateAppMvp;

import javax.a.a_2;

/**
 * Builds a new DefaultRateAppModel on every get(), taking both preference helpers from their
 * providers at that moment.
 */
public final class RateAppModule_ProvideRateAppModelFactory
    implements c_2<RateAppMvp.Model> {
  private final RateAppModule module;
  private final a_2<DevicePreferencesHelper> devicePreferencesHelperProvider;
  private final a_2<UserSettingsPreferencesHelper>
      userSettingsPreferencesHelperProvider;

  public RateAppModule_ProvideRateAppModelFactory(
      RateAppModule module,
      a_2<DevicePreferencesHelper> devicePreferencesHelperProvider,
      a_2<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider) {
    this.module = module;
    this.devicePreferencesHelperProvider = devicePreferencesHelperProvider;
    this.userSettingsPreferencesHelperProvider = userSettingsPreferencesHelperProvider;
  }

  @Override
  public RateAppMvp.Model get() {
    // Arguments must stay in the order of provideRateAppModel's parameters: device helper first,
    // then the user settings helper. The result must not be null.
    return e_2.a(
        module.provideRateAppModel(devicePreferencesHelperProvider.get(), userSettingsPreferencesHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes the same arguments as the constructor, in the same order.
   */
  public static c_2<RateAppMvp.Model> create(
      RateAppModule module,
      a_2<DevicePreferencesHelper> devicePreferencesHelperProvider,
      a_2<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider) {
    return new RateAppModule_ProvideRateAppModelFactory(module, devicePreferencesHelperProvider, userSettingsPreferencesHelperProvider);
  }
}
