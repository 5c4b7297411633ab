/*
 * Hands UserSettingsManager instances to Dagger. On each get() it reads five providers and passes
 * their values to UserSettingsModule.provideUserSettingsManager. The factory keeps only the module
 * and the providers and holds no manager, so every get() calls the module method again and yields
 * a new manager.
 */
package com.dranolio.gym.usersettings.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.core.user.network.UserSettingsApi;
import com.dranolio.gym.tools.DevicePreferencesHelper;
import com.dranolio.gym.usersettings.UserSettingsManager;
import com.dranolio.gym.usersettings.UserSettingsPreferencesHelper;

import javax.inject.Provider;

public final class UserSettingsModule_ProvideUserSettingsManagerFactory
        implements Factory<UserSettingsManager> {
  private final UserSettingsModule module;
  private final Provider<Context> contextProvider;
  private final Provider<UserSettingsApi> userSettingsApiProvider;
  private final Provider<DevicePreferencesHelper> devicePreferencesHelperProvider;
  private final Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider;
  /**
   * Typed as the platform listener interface, so the graph's binding for that interface is used,
   * whatever class implements it.
   */
  private final Provider<SharedPreferences.OnSharedPreferenceChangeListener> listenerProvider;
  
  public UserSettingsModule_ProvideUserSettingsManagerFactory(
      UserSettingsModule module, 
      Provider<Context> contextProvider,
      Provider<UserSettingsApi> userSettingsApiProvider,
      Provider<DevicePreferencesHelper> devicePreferencesHelperProvider,
      Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider,
      Provider<SharedPreferences.OnSharedPreferenceChangeListener> listenerProvider) {  
    this.module = module;    
    this.contextProvider = contextProvider;    
    this.userSettingsApiProvider = userSettingsApiProvider;    
    this.devicePreferencesHelperProvider = devicePreferencesHelperProvider;    
    this.userSettingsPreferencesHelperProvider = userSettingsPreferencesHelperProvider;    
    this.listenerProvider = listenerProvider;
  }

  @Override
  public UserSettingsManager get() {  
    // Each provider is read exactly once per call, in the module method's parameter order:
    // context, API, device preferences, user-settings preferences, listener. If the module returns
    // null, checkNotNull throws NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideUserSettingsManager(
            contextProvider.get(), 
            userSettingsApiProvider.get(), 
            devicePreferencesHelperProvider.get(), 
            userSettingsPreferencesHelperProvider.get(), 
            listenerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * The five provider types are all distinct, so passing them in the wrong order fails to compile
   * rather than miswiring the graph.
   */
  public static Factory<UserSettingsManager> create(
      UserSettingsModule module, 
      Provider<Context> contextProvider,
      Provider<UserSettingsApi> userSettingsApiProvider,
      Provider<DevicePreferencesHelper> devicePreferencesHelperProvider,
      Provider<UserSettingsPreferencesHelper> userSettingsPreferencesHelperProvider,
      Provider<SharedPreferences.OnSharedPreferenceChangeListener> listenerProvider) {  
    return new UserSettingsModule_ProvideUserSettingsManagerFactory(
        module, 
        contextProvider, 
        userSettingsApiProvider, 
        devicePreferencesHelperProvider, 
        userSettingsPreferencesHelperProvider, 
        listenerProvider);
  }
}
