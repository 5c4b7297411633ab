package com.dranolio.gym.di;

import android.content.Context;

import b.a.c_2;
import b.a.e_2;

import com.dranolio.gym.user.GymUserManager;
import com.google.gson.Gson;

import javax.a.a_2;

/**
 * Supplies a GymUserManager from two providers, a Context and a Gson, through the module's
 * provideUserManager.
 */
public final class UserModule_ProvideUserManagerFactory implements c_2<GymUserManager> {
  private final UserModule module;
  private final a_2<Context> contextProvider;
  private final a_2<Gson> gsonProvider;

  public UserModule_ProvideUserManagerFactory(UserModule module, a_2<Context> contextProvider, a_2<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override 
  public GymUserManager get() {
    // Java evaluates arguments left to right, so the context is fetched before the Gson. Both
    // providers and the module are called again on every get(), and nothing is cached.
    return e_2.a(
        module.provideUserManager(contextProvider.get(), gsonProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<GymUserManager> create(UserModule module, a_2<Context> contextProvider, a_2<Gson> gsonProvider) {
    return new UserModule_ProvideUserManagerFactory(module, contextProvider, gsonProvider);
  }
}
