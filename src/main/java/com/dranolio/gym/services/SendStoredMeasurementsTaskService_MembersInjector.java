/*
 * Dagger members injector that fills the saveWorkoutManager field of a
 * SendStoredMeasurementsTaskService from a provider. The service calls it from onCreate through
 * the DI component.
 */
package com.dranolio.gym.services;

import dagger.MembersInjector;

import com.dranolio.gym.network.SaveWorkoutManager;

import javax.inject.Provider;

public final class SendStoredMeasurementsTaskService_MembersInjector implements MembersInjector<SendStoredMeasurementsTaskService> {
  /**
   * Queried once per injection, so each injected instance gets whatever the provider returns at
   * that moment.
   */
  private final Provider<SaveWorkoutManager> saveWorkoutManagerProvider;

  public SendStoredMeasurementsTaskService_MembersInjector(Provider<SaveWorkoutManager> saveWorkoutManagerProvider) {  
    this.saveWorkoutManagerProvider = saveWorkoutManagerProvider;
  }

  public static MembersInjector<SendStoredMeasurementsTaskService> create(Provider<SaveWorkoutManager> saveWorkoutManagerProvider) {  
      return new SendStoredMeasurementsTaskService_MembersInjector(saveWorkoutManagerProvider);
  }

  @Override
  public void injectMembers(SendStoredMeasurementsTaskService instance) {  
    // Fails fast with a NullPointerException rather than injecting into nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.saveWorkoutManager = saveWorkoutManagerProvider.get();
  }

  /**
   * Static form that sets the field straight from a provider, with no injector instance and no
   * null check on instance.
   */
  public static void injectSaveWorkoutManager(SendStoredMeasurementsTaskService instance, Provider<SaveWorkoutManager> saveWorkoutManagerProvider) {  
    instance.saveWorkoutManager = saveWorkoutManagerProvider.get();
  }
}
