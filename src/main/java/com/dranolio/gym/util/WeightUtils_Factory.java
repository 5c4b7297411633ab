/*
 * Supplies WeightUtils to Dagger. Each get() pulls a Context and a UserObjectStore from their
 * providers and builds a new instance, which also resets the shared static unit setting from the
 * stored user.
 */
package com.dranolio.gym.util;

import android.content.Context;

import dagger.internal.Factory;

import com.dranolio.gym.user.UserObjectStore;

import javax.inject.Provider;

public final class WeightUtils_Factory implements Factory<WeightUtils> {
  private final Provider<Context> contextProvider;
  private final Provider<UserObjectStore> userObjectStoreProvider;

  public WeightUtils_Factory(
      Provider<Context> contextProvider, Provider<UserObjectStore> userObjectStoreProvider) {  
    this.contextProvider = contextProvider;
    this.userObjectStoreProvider = userObjectStoreProvider;
  }

  @Override
  public WeightUtils get() {  
    // Both providers are read on every call, so each instance sees the store's user as it is at
    // that moment.
    return new WeightUtils(contextProvider.get(), userObjectStoreProvider.get());
  }

  public static Factory<WeightUtils> create(
      Provider<Context> contextProvider, Provider<UserObjectStore> userObjectStoreProvider) {  
    return new WeightUtils_Factory(contextProvider, userObjectStoreProvider);
  }
}
