/*
 * Builds UserObjectStore instances for dependency injection from a context provider and a Gson
 * provider.
 */
package com.dranolio.gym.user;

import android.content.Context;

import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class UserObjectStore_Factory implements Factory<UserObjectStore> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public UserObjectStore_Factory(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {  
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserObjectStore get() {  
    // Each call makes a new store, which reads preferences and seeds its own subject, so stores
    // from separate calls do not share change notifications.
    return new UserObjectStore(contextProvider.get(), gsonProvider.get());
  }

  public static Factory<UserObjectStore> create(
      Provider<Context> contextProvider, Provider<Gson> gsonProvider) {  
    return new UserObjectStore_Factory(contextProvider, gsonProvider);
  }
}
