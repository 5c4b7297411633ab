package com.dranolio.gym.di;

import b.a.c_2;
import b.a.e_2;

import com.facebook.login.g_2;

public final class FacebookModule_ProvideFacebookLoginManagerFactory implements c_2<g_2> {
  private final FacebookModule module;

  public FacebookModule_ProvideFacebookLoginManagerFactory(FacebookModule module) {  
    this.module = module;
  }

  /**
   * Nothing is cached in this factory. Each get calls the module again and returns the result
   * through e_2.a.
   */
  @Override
  public g_2 get() {  
    g_2 provided = module.provideFacebookLoginManager();
    return e_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<g_2> create(FacebookModule module) {  
    return new FacebookModule_ProvideFacebookLoginManagerFactory(module);
  }
}
