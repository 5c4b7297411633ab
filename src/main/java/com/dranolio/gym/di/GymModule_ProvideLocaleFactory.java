package com.dranolio.gym.di;

import android.content.Context;

import b.a.c_2;
import b.a.e_2;

import javax.a.a_2;

public final class GymModule_ProvideLocaleFactory implements c_2<String> {
  private final GymModule module;
  private final a_2<Context> contextProvider;

  public GymModule_ProvideLocaleFactory(GymModule module, a_2<Context> contextProvider) {  
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * The value is the supported_language string resource, re-read through the context fetched on
   * each get.
   */
  @Override
  public String get() {  
    String provided = module.provideLocale(contextProvider.get());
    return e_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<String> create(GymModule module, a_2<Context> contextProvider) {  
    return new GymModule_ProvideLocaleFactory(module, contextProvider);
  }
}
