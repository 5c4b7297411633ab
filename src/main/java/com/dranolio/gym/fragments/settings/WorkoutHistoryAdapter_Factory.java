package com.dranolio.gym.fragments.settings;

import b.a.c_2;
import b.a.d_2;
import b.b_2;

import com.dranolio.gym.util.TranslationManager;

import javax.a.a_2;

public final class WorkoutHistoryAdapter_Factory implements c_2<WorkoutHistoryAdapter> {
  private final b_2<WorkoutHistoryAdapter> workoutHistoryAdapterMembersInjector;

  private final a_2<TranslationManager> translationManagerProvider;

  public WorkoutHistoryAdapter_Factory(
      b_2<WorkoutHistoryAdapter> workoutHistoryAdapterMembersInjector,
      a_2<TranslationManager> translationManagerProvider) {
    this.workoutHistoryAdapterMembersInjector = workoutHistoryAdapterMembersInjector;
    this.translationManagerProvider = translationManagerProvider;
  }

  @Override
  public WorkoutHistoryAdapter get() {
    // Each call builds a new adapter with the translation manager the provider returns at that
    // moment, so no adapter is shared between calls.
    return d_2.a(
        workoutHistoryAdapterMembersInjector, new WorkoutHistoryAdapter(translationManagerProvider.get()));
  }

  /**
   * Only stores both arguments; neither provider is queried until get is called.
   */
  public static c_2<WorkoutHistoryAdapter> create(
      b_2<WorkoutHistoryAdapter> workoutHistoryAdapterMembersInjector,
      a_2<TranslationManager> translationManagerProvider) {
    return new WorkoutHistoryAdapter_Factory(workoutHistoryAdapterMembersInjector, translationManagerProvider);
  }
}
