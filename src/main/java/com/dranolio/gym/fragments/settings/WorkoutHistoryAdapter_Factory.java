/*
 * Builds WorkoutHistoryAdapter instances for dependency injection. The constructor argument comes
 * from a TranslationManager provider, and the finished object is then passed through a members
 * injector so that field injections are applied after construction.
 */
package com.dranolio.gym.fragments.settings;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import com.dranolio.gym.util.TranslationManager;

import javax.inject.Provider;

public final class WorkoutHistoryAdapter_Factory implements Factory<WorkoutHistoryAdapter> {
  private final MembersInjector<WorkoutHistoryAdapter> workoutHistoryAdapterMembersInjector;

  private final Provider<TranslationManager> translationManagerProvider;

  public WorkoutHistoryAdapter_Factory(
      MembersInjector<WorkoutHistoryAdapter> workoutHistoryAdapterMembersInjector,
      Provider<TranslationManager> translationManagerProvider) {
    this.workoutHistoryAdapterMembersInjector = workoutHistoryAdapterMembersInjector;
    this.translationManagerProvider = translationManagerProvider;
  }

  @Override
  public WorkoutHistoryAdapter get() {
    // Each call fetches a TranslationManager from the provider and creates a new adapter, so no
    // instance is shared between calls; injectMembers runs the injector on that object and returns
    // the same object.
    return MembersInjectors.injectMembers(
        workoutHistoryAdapterMembersInjector, new WorkoutHistoryAdapter(translationManagerProvider.get()));
  }

  public static Factory<WorkoutHistoryAdapter> create(
      MembersInjector<WorkoutHistoryAdapter> workoutHistoryAdapterMembersInjector,
      Provider<TranslationManager> translationManagerProvider) {
    return new WorkoutHistoryAdapter_Factory(workoutHistoryAdapterMembersInjector, translationManagerProvider);
  }
}
