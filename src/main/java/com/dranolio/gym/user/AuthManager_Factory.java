/*
 * Dagger factory for AuthManager. Each get call builds a new AuthManager from the current
 * UserObjectStore the provider returns, so this class keeps no single instance.
 */
package com.dranolio.gym.user;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthManager_Factory implements Factory<AuthManager> {
  private final Provider<UserObjectStore> userObjectStoreProvider;

  public AuthManager_Factory(Provider<UserObjectStore> userObjectStoreProvider) {  
    this.userObjectStoreProvider = userObjectStoreProvider;
  }

  @Override
  public AuthManager get() {  
    // No caching here: two get calls give two distinct AuthManager objects.
    return new AuthManager(userObjectStoreProvider.get());
  }

  public static Factory<AuthManager> create(Provider<UserObjectStore> userObjectStoreProvider) {  
    return new AuthManager_Factory(userObjectStoreProvider);
  }
}
