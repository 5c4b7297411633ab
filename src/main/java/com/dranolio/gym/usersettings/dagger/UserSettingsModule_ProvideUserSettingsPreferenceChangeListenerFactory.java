package com.dranolio.gym.usersettings.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.core.user.network.UserSettingsApi;
import com.dranolio.gym.util.NetworkManager;

import javax.a.a_2;

/**
 * Supplies the change listener under the framework listener interface. That is the type
 * provideUserSettingsManager asks for.
 */
public final class UserSettingsModule_ProvideUserSettingsPreferenceChangeListenerFactory implements c_2<SharedPreferences.OnSharedPreferenceChangeListener> {
  private final UserSettingsModule module;
  private final a_2<UserSettingsApi> userSettingsApiProvider;
  private final a_2<Context> contextProvider;
  private final a_2<NetworkManager> networkManagerProvider;

  
  public UserSettingsModule_ProvideUserSettingsPreferenceChangeListenerFactory(
      UserSettingsModule module, 
      a_2<UserSettingsApi> userSettingsApiProvider,
      a_2<Context> contextProvider,
      a_2<NetworkManager> networkManagerProvider) {  
    this.module = module;    
    this.userSettingsApiProvider = userSettingsApiProvider;    
    this.contextProvider = contextProvider;    
    this.networkManagerProvider = networkManagerProvider;
  }

  /**
   * Providers are read in the order api, context, network manager, the same order the module
   * method declares. A new listener is built on every call, so anything expecting one shared
   * listener depends on how this factory is scoped.
   */
  @Override
  public SharedPreferences.OnSharedPreferenceChangeListener get() {  
    return e_2.a(
        module.provideUserSettingsPreferenceChangeListener(
            userSettingsApiProvider.get(), 
            contextProvider.get(), 
            networkManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }  
  public static c_2<SharedPreferences.OnSharedPreferenceChangeListener> create(
      UserSettingsModule module, 
      a_2<UserSettingsApi> userSettingsApiProvider,
      a_2<Context> contextProvider,
      a_2<NetworkManager> networkManagerProvider) {  
    return new UserSettingsModule_ProvideUserSettingsPreferenceChangeListenerFactory(
        module, 
        userSettingsApiProvider, 
        contextProvider, 
        networkManagerProvider);
  }
}
