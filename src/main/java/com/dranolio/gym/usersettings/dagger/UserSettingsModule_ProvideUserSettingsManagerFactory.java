package com.dranolio.gym.usersettings.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.core.user.network.UserSettingsApi;
import com.dranolio.gym.tools.DevicePreferencesHelper;
import com.dranolio.gym.usersettings.UserSettingsManager;
import com.dranolio.gym.usersettings.UserSettingsPreferencesHelper;

import javax.a.a_2;

/**
 * Assembles UserSettingsManager from five providers. The factory holds providers rather than
 * values, so no dependency is resolved until get().
 */
public final class UserSettingsModule_ProvideUserSettingsManagerFactory
        implements c_2<UserSettingsManager> {
  private final UserSettingsModule module;
  private final a_2<Context> contextProvider;
  private final a_2<UserSettingsApi> userSettingsApiProvider;
  private final a_2<DevicePreferencesHelper> devicePreferencesHelperProvider;
  private final a_2<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider;
  private final a_2<SharedPreferences.OnSharedPreferenceChangeListener> listenerProvider;
  
  public UserSettingsModule_ProvideUserSettingsManagerFactory(
      UserSettingsModule module, 
      a_2<Context> contextProvider,
      a_2<UserSettingsApi> userSettingsApiProvider,
      a_2<DevicePreferencesHelper> devicePreferencesHelperProvider,
      a_2<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider,
      a_2<SharedPreferences.OnSharedPreferenceChangeListener> listenerProvider) {  
    this.module = module;    
    this.contextProvider = contextProvider;    
    this.userSettingsApiProvider = userSettingsApiProvider;    
    this.devicePreferencesHelperProvider = devicePreferencesHelperProvider;    
    this.userSettingsPreferencesHelperProvider = userSettingsPreferencesHelperProvider;    
    this.listenerProvider = listenerProvider;
  }

  /**
   * Each get() reads all five providers once, in the module method's parameter order, and builds a
   * new manager. Whether any dependency is shared depends on how those providers are scoped.
   */
  @Override
  public UserSettingsManager get() {  
    return e_2.a(
        module.provideUserSettingsManager(
            contextProvider.get(), 
            userSettingsApiProvider.get(), 
            devicePreferencesHelperProvider.get(), 
            userSettingsPreferencesHelperProvider.get(), 
            listenerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * The parameter order here must match the constructor. The types differ, so a swap fails to
   * compile instead of silently miswiring.
   */
  public static c_2<UserSettingsManager> create(
      UserSettingsModule module, 
      a_2<Context> contextProvider,
      a_2<UserSettingsApi> userSettingsApiProvider,
      a_2<DevicePreferencesHelper> devicePreferencesHelperProvider,
      a_2<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider,
      a_2<SharedPreferences.OnSharedPreferenceChangeListener> listenerProvider) {  
    return new UserSettingsModule_ProvideUserSettingsManagerFactory(
        module, 
        contextProvider, 
        userSettingsApiProvider, 
        devicePreferencesHelperProvider, 
        userSettingsPreferencesHelperProvider, 
        listenerProvider);
  }
}
