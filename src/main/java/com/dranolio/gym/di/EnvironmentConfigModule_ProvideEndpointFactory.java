package com.dranolio.gym.di;

import android.content.Context;

import b.a.c_2;
import b.a.e_2;

import javax.a.a_2;

public final class EnvironmentConfigModule_ProvideEndpointFactory implements c_2<EndpointConfig> {
  private final EnvironmentConfigModule module;
  private final a_2<Context> contextProvider;

  public EnvironmentConfigModule_ProvideEndpointFactory(EnvironmentConfigModule module, a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here. Each get fetches the context again and has the module build a new
   * EndpointConfig from the resources.
   */
  @Override
  public EndpointConfig get() {  
    // The context comes from contextProvider on every call.
    EndpointConfig provided = module.provideEndpoint(contextProvider.get());
    return e_2.a(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static c_2<EndpointConfig> create(EnvironmentConfigModule module, a_2<Context> contextProvider) {  
    return new EnvironmentConfigModule_ProvideEndpointFactory(module, contextProvider);
  }
}
