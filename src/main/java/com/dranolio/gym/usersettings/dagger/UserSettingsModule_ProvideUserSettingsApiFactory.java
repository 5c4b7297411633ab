/*
 * Hands UserSettingsApi instances to Dagger by reading a Retrofit from its provider and passing it
 * to UserSettingsModule.provideUserSettingsApi.
 */
package com.dranolio.gym.usersettings.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.core.user.network.UserSettingsApi;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserSettingsModule_ProvideUserSettingsApiFactory
        implements Factory<UserSettingsApi> {
  private final UserSettingsModule module;
  private final Provider<Retrofit> retrofitProvider;
  
  public UserSettingsModule_ProvideUserSettingsApiFactory(
      UserSettingsModule module, 
      Provider<Retrofit> retrofitProvider) {  
    this.module = module;    
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserSettingsApi get() {  
    // The provider is read on each get() and the module builds a new API each time. A null from
    // the module becomes a NullPointerException carrying this message rather than reaching the
    // caller.
    return Preconditions.checkNotNull(
        module.provideUserSettingsApi(retrofitProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Static counterpart of the constructor, taking the same arguments in the same order.
   */
  public static Factory<UserSettingsApi> create(
      UserSettingsModule module, 
      Provider<Retrofit> retrofitProvider) {  
    return new UserSettingsModule_ProvideUserSettingsApiFactory(module, retrofitProvider);
  }
}
