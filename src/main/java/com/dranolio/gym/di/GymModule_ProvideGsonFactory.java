/*
 * Supplies Gson by calling GymModule.provideGson on every get, which builds a new Gson from
 * GsonInstanceBuilder's configured builder each time. A null result is rejected through
 * checkNotNull.
 */
package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

public final class GymModule_ProvideGsonFactory implements Factory<Gson> {
  private final GymModule module;

  public GymModule_ProvideGsonFactory(GymModule module) {  
    this.module = module;
  }

  @Override
  public Gson get() {  
    Gson provided = module.provideGson();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(GymModule module) {  
    return new GymModule_ProvideGsonFactory(module);
  }
}
