/*
 * Dagger factory for GymUserManager. Each get call builds a new GymUserManager from the current
 * Context and Gson its two providers return.
 */
package com.dranolio.gym.user;

import android.content.Context;

import dagger.internal.Factory;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class GymUserManager_Factory implements Factory<GymUserManager> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public GymUserManager_Factory(
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {  
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GymUserManager get() {  
    // Not cached: each call opens the preferences files through the given Context and returns a
    // new manager.
    return new GymUserManager(
        contextProvider.get(),
        gsonProvider.get());
  }

  public static Factory<GymUserManager> create(
      Provider<Context> contextProvider,
      Provider<Gson> gsonProvider) {  
    return new GymUserManager_Factory(
        contextProvider,
        gsonProvider);
  }
}
