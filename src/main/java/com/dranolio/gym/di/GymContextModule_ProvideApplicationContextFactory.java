package com.dranolio.gym.di;

import android.content.Context;

import b.a.c_2;
import b.a.e_2;

public final class GymContextModule_ProvideApplicationContextFactory implements c_2<Context> {
  private final GymContextModule module;

  public GymContextModule_ProvideApplicationContextFactory(GymContextModule module) {  
    this.module = module;
  }

  /**
   * Returns the same application context on every call, because the module holds it in a final
   * field.
   */
  @Override
  public Context get() {  
    Context provided = module.provideApplicationContext();
    return e_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<Context> create(GymContextModule module) {  
    return new GymContextModule_ProvideApplicationContextFactory(module);
  }
}
