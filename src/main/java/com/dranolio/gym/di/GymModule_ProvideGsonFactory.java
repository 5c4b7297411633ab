package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.google.gson.Gson;

public final class GymModule_ProvideGsonFactory implements c_2<Gson> {
  private final GymModule module;

  public GymModule_ProvideGsonFactory(GymModule module) {  
    this.module = module;
  }

  /**
   * A new Gson is built on every get, because neither this factory nor the module caches it.
   */
  @Override
  public Gson get() {  
    Gson provided = module.provideGson();
    return e_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<Gson> create(GymModule module) {  
    return new GymModule_ProvideGsonFactory(module);
  }
}
