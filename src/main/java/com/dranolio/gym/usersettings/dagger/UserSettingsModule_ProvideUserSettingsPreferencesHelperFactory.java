/*
 * Hands UserSettingsPreferencesHelper instances to Dagger by reading a Context from its provider
 * and passing it to UserSettingsModule.provideUserSettingsPreferencesHelper.
 */
package com.dranolio.gym.usersettings.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.usersettings.UserSettingsPreferencesHelper;

import javax.inject.Provider;

public final class UserSettingsModule_ProvideUserSettingsPreferencesHelperFactory implements Factory<UserSettingsPreferencesHelper> {
  private final UserSettingsModule module;
  private final Provider<Context> contextProvider;

  public UserSettingsModule_ProvideUserSettingsPreferencesHelperFactory(
      UserSettingsModule module, 
      Provider<Context> contextProvider) {  
    this.module = module;    
    this.contextProvider = contextProvider;
  }

  @Override
  public UserSettingsPreferencesHelper get() {  
    // The Context provider is read on every call. A null helper from the module throws
    // NullPointerException with this message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideUserSettingsPreferencesHelper(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UserSettingsPreferencesHelper> create(
      UserSettingsModule module, 
      Provider<Context> contextProvider) {  
    return new UserSettingsModule_ProvideUserSettingsPreferencesHelperFactory(module, contextProvider);
  }
}
