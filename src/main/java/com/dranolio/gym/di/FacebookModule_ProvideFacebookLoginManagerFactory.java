package com.dranolio.gym.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.facebook.login.LoginManager;

public final class FacebookModule_ProvideFacebookLoginManagerFactory implements Factory<LoginManager> {
  private final FacebookModule module;

  public FacebookModule_ProvideFacebookLoginManagerFactory(FacebookModule module) {  
    this.module = module;
  }

  /**
   * Nothing is cached in this factory. Each get calls the module again and returns the result
   * through Preconditions.checkNotNull.
   */
  @Override
  public LoginManager get() {  
    LoginManager provided = module.provideFacebookLoginManager();
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginManager> create(FacebookModule module) {  
    return new FacebookModule_ProvideFacebookLoginManagerFactory(module);
  }
}
