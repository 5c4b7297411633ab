/*
 * Dagger members injector that sets the DAO and TranslationManager fields of an
 * ExerciseChallengeActivity from two providers. injectMembers fills both fields after a null
 * check. The static methods each fill one field from the provider they are given, without that
 * check.
 */
package com.dranolio.gym.activities;

import dagger.MembersInjector;

import com.dranolio.gym.db.ExerciseChallengeDao;
import com.dranolio.gym.util.TranslationManager;

import javax.inject.Provider;

public final class ExerciseChallengeActivity_MembersInjector
    implements MembersInjector<ExerciseChallengeActivity> {
  private final Provider<ExerciseChallengeDao> exerciseChallengeDaoProvider;

  private final Provider<TranslationManager> translationManagerProvider;

  public ExerciseChallengeActivity_MembersInjector(
      Provider<ExerciseChallengeDao> exerciseChallengeDaoProvider,
      Provider<TranslationManager> translationManagerProvider) {
    this.exerciseChallengeDaoProvider = exerciseChallengeDaoProvider;
    this.translationManagerProvider = translationManagerProvider;
  }

  /**
   * Static factory that wraps the two providers in a new injector.
   */
  public static MembersInjector<ExerciseChallengeActivity> create(
      Provider<ExerciseChallengeDao> exerciseChallengeDaoProvider,
      Provider<TranslationManager> translationManagerProvider) {
    return new ExerciseChallengeActivity_MembersInjector(
        exerciseChallengeDaoProvider, translationManagerProvider);
  }

  @Override
  public void injectMembers(ExerciseChallengeActivity instance) {
    // A null target fails before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get() asks the provider again; whether instances are shared depends on the provider's
    // scope.
    instance.exerciseChallengeDao = exerciseChallengeDaoProvider.get();
    instance.translationManager = translationManagerProvider.get();
  }

  /**
   * Single-field setter; a null instance throws on the field write.
   */
  public static void injectExerciseChallengeDao(
      ExerciseChallengeActivity instance,
      Provider<ExerciseChallengeDao> exerciseChallengeDaoProvider) {
    instance.exerciseChallengeDao = exerciseChallengeDaoProvider.get();
  }

  public static void injectTranslationManager(
      ExerciseChallengeActivity instance,
      Provider<TranslationManager> translationManagerProvider) {
    instance.translationManager = translationManagerProvider.get();
  }
}
