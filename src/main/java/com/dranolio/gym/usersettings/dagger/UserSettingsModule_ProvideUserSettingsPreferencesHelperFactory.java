package com.dranolio.gym.usersettings.dagger;

import android.content.Context;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.usersettings.UserSettingsPreferencesHelper;

import javax.a.a_2;

/**
 * Supplies the settings preferences helper from a Context provider.
 */
public final class UserSettingsModule_ProvideUserSettingsPreferencesHelperFactory implements c_2<UserSettingsPreferencesHelper> {
  private final UserSettingsModule module;
  private final a_2<Context> contextProvider;

  public UserSettingsModule_ProvideUserSettingsPreferencesHelperFactory(
      UserSettingsModule module, 
      a_2<Context> contextProvider) {  
    this.module = module;    
    this.contextProvider = contextProvider;
  }

  /**
   * The context provider is read on each call, and the module is asked again each time. Nothing is
   * memoised here.
   */
  @Override
  public UserSettingsPreferencesHelper get() {  
    return e_2.a(
        module.provideUserSettingsPreferencesHelper(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<UserSettingsPreferencesHelper> create(
      UserSettingsModule module, 
      a_2<Context> contextProvider) {  
    return new UserSettingsModule_ProvideUserSettingsPreferencesHelperFactory(module, contextProvider);
  }
}
