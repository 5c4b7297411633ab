/*
 * Hands the preference-change listener to Dagger. Each get() reads the API, Context and
 * NetworkManager providers and passes their values to
 * UserSettingsModule.provideUserSettingsPreferenceChangeListener. The result is exposed as the
 * platform OnSharedPreferenceChangeListener interface.
 */
package com.dranolio.gym.usersettings.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.core.user.network.UserSettingsApi;
import com.dranolio.gym.util.NetworkManager;

import javax.inject.Provider;

public final class UserSettingsModule_ProvideUserSettingsPreferenceChangeListenerFactory implements Factory<SharedPreferences.OnSharedPreferenceChangeListener> {
  private final UserSettingsModule module;
  private final Provider<UserSettingsApi> userSettingsApiProvider;
  private final Provider<Context> contextProvider;
  /**
   * Read only in get(), together with the other two providers, never in the constructor.
   */
  private final Provider<NetworkManager> networkManagerProvider;

  
  public UserSettingsModule_ProvideUserSettingsPreferenceChangeListenerFactory(
      UserSettingsModule module, 
      Provider<UserSettingsApi> userSettingsApiProvider,
      Provider<Context> contextProvider,
      Provider<NetworkManager> networkManagerProvider) {  
    this.module = module;    
    this.userSettingsApiProvider = userSettingsApiProvider;    
    this.contextProvider = contextProvider;    
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public SharedPreferences.OnSharedPreferenceChangeListener get() {  
    // Providers are read in the order API, context, network manager, matching the module method's
    // parameters. Nothing is cached, so every call produces a new listener. A null result throws
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideUserSettingsPreferenceChangeListener(
            userSettingsApiProvider.get(), 
            contextProvider.get(), 
            networkManagerProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }  
  /**
   * Static counterpart of the constructor, taking the same argument order.
   */
  public static Factory<SharedPreferences.OnSharedPreferenceChangeListener> create(
      UserSettingsModule module, 
      Provider<UserSettingsApi> userSettingsApiProvider,
      Provider<Context> contextProvider,
      Provider<NetworkManager> networkManagerProvider) {  
    return new UserSettingsModule_ProvideUserSettingsPreferenceChangeListenerFactory(
        module, 
        userSettingsApiProvider, 
        contextProvider, 
        networkManagerProvider);
  }
}
