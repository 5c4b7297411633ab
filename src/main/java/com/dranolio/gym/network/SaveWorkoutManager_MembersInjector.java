package com.dranolio.gym.network;

import b.b_2;

import com.dranolio.gym.db.BackendSaveQueueDao;
import com.dranolio.gym.network.services.workouts.WorkoutService;
import com.google.gson.Gson;

import javax.a.a_2;

/**
 * Assigns SaveWorkoutManager's protected fields from their providers; each provider is asked once
 * per injected instance.
 */
public final class SaveWorkoutManager_MembersInjector
    implements b_2<SaveWorkoutManager> {
  private final a_2<BackendSaveQueueDao> backendSaveQueueDaoProvider;
  private final a_2<WorkoutService> workoutServiceProvider;
  private final a_2<Gson> gsonProvider;
  private final a_2<com.google.android.gms.gcm.a_2> gcmNetworkManagerProvider;

  public SaveWorkoutManager_MembersInjector(
      a_2<BackendSaveQueueDao> backendSaveQueueDaoProvider,
      a_2<WorkoutService> workoutServiceProvider,
      a_2<Gson> gsonProvider,
      a_2<com.google.android.gms.gcm.a_2> gcmNetworkManagerProvider) {
    this.backendSaveQueueDaoProvider = backendSaveQueueDaoProvider;
    this.workoutServiceProvider = workoutServiceProvider;
    this.gsonProvider = gsonProvider;
    this.gcmNetworkManagerProvider = gcmNetworkManagerProvider;
  }

  public static b_2<SaveWorkoutManager> create(
      a_2<BackendSaveQueueDao> backendSaveQueueDaoProvider,
      a_2<WorkoutService> workoutServiceProvider,
      a_2<Gson> gsonProvider,
      a_2<com.google.android.gms.gcm.a_2> gcmNetworkManagerProvider) {
    return new SaveWorkoutManager_MembersInjector(
        backendSaveQueueDaoProvider, workoutServiceProvider, gsonProvider, gcmNetworkManagerProvider);
  }

  @Override
  public void injectMembers(SaveWorkoutManager instance) {
    // A null target fails before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.backendSaveQueueDao = backendSaveQueueDaoProvider.get();
    instance.workoutService = workoutServiceProvider.get();
    instance.gson = gsonProvider.get();
    // The network manager field is not filled from get() here; SaveWorkoutManager calls get() on
    // it at each use.
    instance.gcmNetworkManager = b.a.b_2.a(gcmNetworkManagerProvider);
  }

  /**
   * These static setters inject one field each, matching what injectMembers does for all fields
   * together.
   */
  public static void injectBackendSaveQueueDao(SaveWorkoutManager instance,
      a_2<BackendSaveQueueDao> backendSaveQueueDaoProvider) {
    instance.backendSaveQueueDao = backendSaveQueueDaoProvider.get();
  }

  public static void injectWorkoutService(SaveWorkoutManager instance,
      a_2<WorkoutService> workoutServiceProvider) {
    instance.workoutService = workoutServiceProvider.get();
  }

  public static void injectGson(SaveWorkoutManager instance, a_2<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectGcmNetworkManager(SaveWorkoutManager instance,
      a_2<com.google.android.gms.gcm.a_2> gcmNetworkManagerProvider) {
    instance.gcmNetworkManager = b.a.b_2.a(gcmNetworkManagerProvider);
  }
}
