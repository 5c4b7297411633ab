/*
 * Supplies a String by passing the Context from its provider to GymModule.provideLocale, which
 * reads the supported_language string resource. Nothing is cached, so each get repeats the
 * resource lookup. A null result fails checkNotNull with the given message.
 */
package com.dranolio.gym.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class GymModule_ProvideLocaleFactory implements Factory<String> {
  private final GymModule module;
  private final Provider<Context> contextProvider;

  public GymModule_ProvideLocaleFactory(GymModule module, Provider<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {  
    String provided = module.provideLocale(contextProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(GymModule module, Provider<Context> contextProvider) {  
    return new GymModule_ProvideLocaleFactory(module, contextProvider);
  }
}
