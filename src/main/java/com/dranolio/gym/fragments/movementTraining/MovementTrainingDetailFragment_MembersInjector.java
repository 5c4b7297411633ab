package com.dranolio.gym.fragments.movementTraining;

import b.b_2;

import com.dranolio.gym.di.EndpointConfig;

import javax.a.a_2;

/**
 * Fills endpointConfig from endpointConfigProvider.get() on each injection.
 */
public final class MovementTrainingDetailFragment_MembersInjector implements b_2<MovementTrainingDetailFragment> {
  private final a_2<EndpointConfig> endpointConfigProvider;

  public MovementTrainingDetailFragment_MembersInjector(a_2<EndpointConfig> endpointConfigProvider) {  
    this.endpointConfigProvider = endpointConfigProvider;
  }

  public static b_2<MovementTrainingDetailFragment> create(
          a_2<EndpointConfig> endpointConfigProvider) {    
    return new MovementTrainingDetailFragment_MembersInjector(endpointConfigProvider);
  }

  @Override
  public void injectMembers(MovementTrainingDetailFragment instance) {  
    // A null target is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.endpointConfig = endpointConfigProvider.get();
  }
  
  /**
   * Sets the same single field as injectMembers, without the null check.
   */
  public static void injectEndpointConfig(
      MovementTrainingDetailFragment instance, a_2<EndpointConfig> endpointConfigProvider) {
    instance.endpointConfig = endpointConfigProvider.get();
  }
}
