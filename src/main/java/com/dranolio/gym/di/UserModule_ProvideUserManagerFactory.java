/*
 * Supplies a GymUserManager by resolving a Context and a Gson from their providers and passing
 * both to UserModule.provideUserManager. As defined in UserModule, that method constructs a new
 * manager on each call.
 */
package com.dranolio.gym.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.dranolio.gym.user.GymUserManager;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class UserModule_ProvideUserManagerFactory implements Factory<GymUserManager> {
  private final UserModule module;
  private final Provider<Context> contextProvider;
  private final Provider<Gson> gsonProvider;

  public UserModule_ProvideUserManagerFactory(UserModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override 
  public GymUserManager get() {
    // Arguments are evaluated left to right, so the Context is resolved before the Gson. A null
    // manager throws a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideUserManager(contextProvider.get(), gsonProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Stores all three arguments as given.
   */
  public static Factory<GymUserManager> create(UserModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new UserModule_ProvideUserManagerFactory(module, contextProvider, gsonProvider);
  }
}
