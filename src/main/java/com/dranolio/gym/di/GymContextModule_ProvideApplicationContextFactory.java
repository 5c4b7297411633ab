/*
 * Hands out the module's stored application context on each get and caches nothing itself. The
 * module always returns the same final field. checkNotNull throws with the given message if that
 * field is null.
 */
package com.dranolio.gym.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GymContextModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final GymContextModule module;

  public GymContextModule_ProvideApplicationContextFactory(GymContextModule module) {  
    this.module = module;
  }

  @Override
  public Context get() {  
    Context provided = module.provideApplicationContext();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(GymContextModule module) {  
    return new GymContextModule_ProvideApplicationContextFactory(module);
  }
}
