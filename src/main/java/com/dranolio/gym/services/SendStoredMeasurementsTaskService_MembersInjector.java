package com.dranolio.gym.services;

import b.b_2;

import com.dranolio.gym.network.SaveWorkoutManager;

import javax.a.a_2;

/**
 * Fills the saveWorkoutManager field of an existing service, calling get() on the held provider on
 * every injection.
 */
public final class SendStoredMeasurementsTaskService_MembersInjector implements b_2<SendStoredMeasurementsTaskService> {
  private final a_2<SaveWorkoutManager> saveWorkoutManagerProvider;

  public SendStoredMeasurementsTaskService_MembersInjector(a_2<SaveWorkoutManager> saveWorkoutManagerProvider) {  
    this.saveWorkoutManagerProvider = saveWorkoutManagerProvider;
  }

  public static b_2<SendStoredMeasurementsTaskService> create(a_2<SaveWorkoutManager> saveWorkoutManagerProvider) {  
      return new SendStoredMeasurementsTaskService_MembersInjector(saveWorkoutManagerProvider);
  }

  @Override
  public void injectMembers(SendStoredMeasurementsTaskService instance) {  
    // injectSaveWorkoutManager has no such check and throws a NullPointerException at the field
    // write instead.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.saveWorkoutManager = saveWorkoutManagerProvider.get();
  }

  public static void injectSaveWorkoutManager(SendStoredMeasurementsTaskService instance, a_2<SaveWorkoutManager> saveWorkoutManagerProvider) {  
    instance.saveWorkoutManager = saveWorkoutManagerProvider.get();
  }
}
