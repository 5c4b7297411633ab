/*
 * Injects LoginStartFragment's only dependency: it keeps one ConnectionStateManager provider, and
 * injectMembers or the static setter writes that provider's current value into the fragment's
 * field.
 */
package com.dranolio.gym.fragments.login;

import dagger.MembersInjector;

import com.dranolio.gym.network.ConnectionStateManager;

import javax.inject.Provider;

public final class LoginStartFragment_MembersInjector implements MembersInjector<LoginStartFragment> {
  private final Provider<ConnectionStateManager> connectionStateManagerProvider;

  public LoginStartFragment_MembersInjector(Provider<ConnectionStateManager> connectionStateManagerProvider) {  
    this.connectionStateManagerProvider = connectionStateManagerProvider;
  }

  public static MembersInjector<LoginStartFragment> create(Provider<ConnectionStateManager> connectionStateManagerProvider) {  
    return new LoginStartFragment_MembersInjector(connectionStateManagerProvider);
  }

  @Override
  public void injectMembers(LoginStartFragment instance) {  
    // Rejects a null fragment before calling the provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.connectionStateManager = connectionStateManagerProvider.get();
  }

  /**
   * Static form for other injectors; it skips the null check.
   */
  public static void injectConnectionStateManager(LoginStartFragment instance, Provider<ConnectionStateManager> connectionStateManagerProvider) {  
    instance.connectionStateManager = connectionStateManagerProvider.get();
  }
}
