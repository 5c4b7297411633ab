/*
 * Populates an ExerciseChallengeListFragment's protected fields from four providers. The injector
 * stores the providers given to its constructor or to create. injectMembers pulls a value from
 * each and assigns it, including one extra pull for the gson field declared in
 * WorkoutOverviewFragment. The static inject methods set a single field from a provider passed at
 * call time, without touching the others. Values come from the providers when injection runs.
 */
package com.dranolio.gym.fragments.list;

import dagger.MembersInjector;

import com.dranolio.gym.db.ExerciseChallengeDao;
import com.dranolio.gym.user.WorkoutTypeInfoManager;
import com.dranolio.gym.util.TranslationManager;
import com.google.gson.Gson;

import javax.inject.Provider;

public final class ExerciseChallengeListFragment_MembersInjector implements MembersInjector<ExerciseChallengeListFragment> {
  /**
   * Kept for the injector's lifetime and queried on every injectMembers call.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<ExerciseChallengeDao> exerciseChallengeDaoProvider;

  private final Provider<TranslationManager> translationManagerProvider;

  private final Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider;

  public ExerciseChallengeListFragment_MembersInjector(Provider<Gson> gsonProvider, Provider<ExerciseChallengeDao> exerciseChallengeDaoProvider, Provider<TranslationManager> translationManagerProvider, Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider) {
    this.gsonProvider = gsonProvider;
    this.exerciseChallengeDaoProvider = exerciseChallengeDaoProvider;
    this.translationManagerProvider = translationManagerProvider;
    this.workoutTypeInfoManagerProvider = workoutTypeInfoManagerProvider;
  }

  /**
   * Static factory with the same argument order as the constructor; no null checks are made.
   */
  public static MembersInjector<ExerciseChallengeListFragment> create(Provider<Gson> gsonProvider, Provider<ExerciseChallengeDao> exerciseChallengeDaoProvider, Provider<TranslationManager> translationManagerProvider, Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider) {
      return new ExerciseChallengeListFragment_MembersInjector(gsonProvider, exerciseChallengeDaoProvider, translationManagerProvider, workoutTypeInfoManagerProvider);
    }

  @Override
  public void injectMembers(ExerciseChallengeListFragment instance) {
    // Rejects a null fragment with NullPointerException before calling any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((WorkoutOverviewFragment) instance).gson = gsonProvider.get();
    instance.exerciseChallengeDao = exerciseChallengeDaoProvider.get();
    instance.translationManager = translationManagerProvider.get();
    // Fills the subclass's gson field, which hides the superclass field set via the cast;
    // gsonProvider.get() is called once for each.
    instance.gson = gsonProvider.get();
    instance.workoutTypeInfoManager = workoutTypeInfoManagerProvider.get();
  }

  /**
   * Each static setter assigns just the one named field, calling get() on the given provider.
   */
  public static void injectExerciseChallengeDao(ExerciseChallengeListFragment instance, Provider<ExerciseChallengeDao> exerciseChallengeDaoProvider) {
    instance.exerciseChallengeDao = exerciseChallengeDaoProvider.get();
  }

  public static void injectTranslationManager(ExerciseChallengeListFragment instance, Provider<TranslationManager> translationManagerProvider) {
    instance.translationManager = translationManagerProvider.get();
  }

  public static void injectGson(ExerciseChallengeListFragment instance, Provider<Gson> gsonProvider) {
    instance.gson = gsonProvider.get();
  }

  public static void injectWorkoutTypeInfoManager(ExerciseChallengeListFragment instance, Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider) {
    instance.workoutTypeInfoManager = workoutTypeInfoManagerProvider.get();
  }
}
