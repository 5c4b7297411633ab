/*
 * Supplies EndpointConfig by taking a context from the Context provider and passing it to
 * EnvironmentConfigModule.provideEndpoint. Nothing is stored between calls, so each get reads the
 * string resources again and returns a new EndpointConfig. A null result from the module would
 * fail checkNotNull with the given message. create is a static shortcut for the constructor.
 */
package com.dranolio.gym.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnvironmentConfigModule_ProvideEndpointFactory implements Factory<EndpointConfig> {
  private final EnvironmentConfigModule module;
  private final Provider<Context> contextProvider;

  public EnvironmentConfigModule_ProvideEndpointFactory(EnvironmentConfigModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EndpointConfig get() {  
    EndpointConfig provided = module.provideEndpoint(contextProvider.get());
    return Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EndpointConfig> create(EnvironmentConfigModule module, Provider<Context> contextProvider) {  
    return new EnvironmentConfigModule_ProvideEndpointFactory(module, contextProvider);
  }
}
