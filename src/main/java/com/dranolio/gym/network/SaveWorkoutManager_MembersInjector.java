/*
 * Fills SaveWorkoutManager's protected fields from Dagger providers. injectMembers sets all four
 * at once after the factory has run the constructor, and the static inject methods each set a
 * single field. Every provider is read at injection time, except the network manager's provider,
 * which is wrapped so it is read only on first use.
 */
package com.dranolio.gym.network;

import dagger.MembersInjector;

import com.dranolio.gym.db.BackendSaveQueueDao;
import com.dranolio.gym.network.services.workouts.WorkoutService;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class SaveWorkoutManager_MembersInjector
    implements MembersInjector<SaveWorkoutManager> {
  private final Provider<BackendSaveQueueDao> backendSaveQueueDaoProvider;
  private final Provider<WorkoutService> workoutServiceProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<com.google.android.gms.gcm.GcmNetworkManager> gcmNetworkManagerProvider;

  public SaveWorkoutManager_MembersInjector(
      Provider<BackendSaveQueueDao> backendSaveQueueDaoProvider,
      Provider<WorkoutService> workoutServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<com.google.android.gms.gcm.GcmNetworkManager> gcmNetworkManagerProvider) {
    this.backendSaveQueueDaoProvider = backendSaveQueueDaoProvider;
    this.workoutServiceProvider = workoutServiceProvider;
    this.gsonProvider = gsonProvider;
    this.gcmNetworkManagerProvider = gcmNetworkManagerProvider;
  }

  public static MembersInjector<SaveWorkoutManager> create(
      Provider<BackendSaveQueueDao> backendSaveQueueDaoProvider,
      Provider<WorkoutService> workoutServiceProvider,
      Provider<Gson> gsonProvider,
      Provider<com.google.android.gms.gcm.GcmNetworkManager> gcmNetworkManagerProvider) {
    return new SaveWorkoutManager_MembersInjector(
        backendSaveQueueDaoProvider, workoutServiceProvider, gsonProvider, gcmNetworkManagerProvider);
  }

  @Override
  public void injectMembers(SaveWorkoutManager instance) {
    // Rejects a null instance up front with a clear message instead of failing on the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.backendSaveQueueDao = backendSaveQueueDaoProvider.get();
    instance.workoutService = workoutServiceProvider.get();
    instance.gson = gsonProvider.get();
    // DoubleCheckLazy calls the provider at most once, on the first get(), and returns that same
    // instance afterwards.
    instance.gcmNetworkManager = dagger.internal.DoubleCheckLazy.create(gcmNetworkManagerProvider);
  }

  public static void injectBackendSaveQueueDao(SaveWorkoutManager instance,
      Provider<BackendSaveQueueDao> backendSaveQueueDaoProvider) {
    instance.backendSaveQueueDao = backendSaveQueueDaoProvider.get();
  }

  public static void injectWorkoutService(SaveWorkoutManager instance,
      Provider<WorkoutService> workoutServiceProvider) {
    instance.workoutService = workoutServiceProvider.get();
  }

  public static void injectGson(SaveWorkoutManager instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectGcmNetworkManager(SaveWorkoutManager instance,
      Provider<com.google.android.gms.gcm.GcmNetworkManager> gcmNetworkManagerProvider) {
    // Each call builds a fresh lazy wrapper, so a network manager fetched through an earlier
    // wrapper is not carried over.
    instance.gcmNetworkManager = dagger.internal.DoubleCheckLazy.create(gcmNetworkManagerProvider);
  }
}
