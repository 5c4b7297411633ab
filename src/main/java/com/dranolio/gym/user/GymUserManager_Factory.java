package com.dranolio.gym.user;

import android.content.Context;

import b.a.c_2;

import com.google.gson.Gson;

import javax.a.a_2;

/**
 * Each get() builds a new GymUserManager from the current Context and Gson. The manager opens its
 * preference files in its constructor.
 */
public final class GymUserManager_Factory implements c_2<GymUserManager> {
  private final a_2<Context> contextProvider;

  private final a_2<Gson> gsonProvider;

  public GymUserManager_Factory(
      a_2<Context> contextProvider,
      a_2<Gson> gsonProvider) {  
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GymUserManager get() {  
    return new GymUserManager(
        contextProvider.get(),
        gsonProvider.get());
  }

  public static c_2<GymUserManager> create(
      a_2<Context> contextProvider,
      a_2<Gson> gsonProvider) {  
    return new GymUserManager_Factory(
        contextProvider,
        gsonProvider);
  }
}
