/*
 * Fills the detail fragment's endpointConfig field from a Provider. Dagger uses it when
 * DIProvider's injector is asked to inject the fragment. Each call takes a fresh value from the
 * provider. Whether that value is shared depends on how the provider is scoped.
 */
package com.dranolio.gym.fragments.movementTraining;

import dagger.MembersInjector;

import com.dranolio.gym.di.EndpointConfig;

import javax.inject.Provider;

public final class MovementTrainingDetailFragment_MembersInjector implements MembersInjector<MovementTrainingDetailFragment> {
  private final Provider<EndpointConfig> endpointConfigProvider;

  public MovementTrainingDetailFragment_MembersInjector(Provider<EndpointConfig> endpointConfigProvider) {  
    this.endpointConfigProvider = endpointConfigProvider;
  }

  public static MembersInjector<MovementTrainingDetailFragment> create(
          Provider<EndpointConfig> endpointConfigProvider) {    
    return new MovementTrainingDetailFragment_MembersInjector(endpointConfigProvider);
  }

  @Override
  public void injectMembers(MovementTrainingDetailFragment instance) {  
    // Fails fast with a clear message instead of a later NullPointerException on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The field is package-private, which is why this injector sits in the same package as the
    // fragment.
    instance.endpointConfig = endpointConfigProvider.get();
  }
  
  /**
   * Sets only this one field, with no null check on the instance, unlike injectMembers.
   */
  public static void injectEndpointConfig(
      MovementTrainingDetailFragment instance, Provider<EndpointConfig> endpointConfigProvider) {
    instance.endpointConfig = endpointConfigProvider.get();
  }
}
