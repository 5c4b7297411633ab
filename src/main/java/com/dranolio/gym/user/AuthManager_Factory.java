package com.dranolio.gym.user;

import b.a.c_2;

import javax.a.a_2;

/**
 * Builds a new AuthManager on every get(), using whatever the store provider returns at that
 * moment.
 */
public final class AuthManager_Factory implements c_2<AuthManager> {
  private final a_2<UserObjectStore> userObjectStoreProvider;

  public AuthManager_Factory(a_2<UserObjectStore> userObjectStoreProvider) {  
    this.userObjectStoreProvider = userObjectStoreProvider;
  }

  @Override
  public AuthManager get() {  
    return new AuthManager(userObjectStoreProvider.get());
  }

  public static c_2<AuthManager> create(a_2<UserObjectStore> userObjectStoreProvider) {  
    return new AuthManager_Factory(userObjectStoreProvider);
  }
}
