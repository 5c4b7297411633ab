package com.dranolio.gym.usersettings.dagger;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.core.user.network.UserSettingsApi;

import javax.a.a_2;

import retrofit2.Retrofit;

/**
 * Builds the settings API from the qualified Retrofit. Nothing is cached here, so each get() calls
 * the module again.
 */
public final class UserSettingsModule_ProvideUserSettingsApiFactory
        implements c_2<UserSettingsApi> {
  private final UserSettingsModule module;
  private final a_2<Retrofit> retrofitProvider;
  
  public UserSettingsModule_ProvideUserSettingsApiFactory(
      UserSettingsModule module, 
      a_2<Retrofit> retrofitProvider) {  
    this.module = module;    
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserSettingsApi get() {  
    // The Retrofit provider is read on every call, and its result goes straight into the module
    // method.
    return e_2.a(
        module.provideUserSettingsApi(retrofitProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  
  public static c_2<UserSettingsApi> create(
      UserSettingsModule module, 
      a_2<Retrofit> retrofitProvider) {  
    return new UserSettingsModule_ProvideUserSettingsApiFactory(module, retrofitProvider);
  }
}
