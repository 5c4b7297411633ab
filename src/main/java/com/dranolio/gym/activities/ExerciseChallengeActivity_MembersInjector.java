package com.dranolio.gym.activities;

import b.b_2;

import com.dranolio.gym.db.ExerciseChallengeDao;
import com.dranolio.gym.util.TranslationManager;

import javax.a.a_2;

/**
 * Fills the DAO and translation manager fields. Each provider is asked once per injection.
 */
public final class ExerciseChallengeActivity_MembersInjector
    implements b_2<ExerciseChallengeActivity> {
  private final a_2<ExerciseChallengeDao> exerciseChallengeDaoProvider;

  private final a_2<TranslationManager> translationManagerProvider;

  public ExerciseChallengeActivity_MembersInjector(
      a_2<ExerciseChallengeDao> exerciseChallengeDaoProvider,
      a_2<TranslationManager> translationManagerProvider) {
    this.exerciseChallengeDaoProvider = exerciseChallengeDaoProvider;
    this.translationManagerProvider = translationManagerProvider;
  }

  public static b_2<ExerciseChallengeActivity> create(
      a_2<ExerciseChallengeDao> exerciseChallengeDaoProvider,
      a_2<TranslationManager> translationManagerProvider) {
    return new ExerciseChallengeActivity_MembersInjector(
        exerciseChallengeDaoProvider, translationManagerProvider);
  }

  @Override
  public void injectMembers(ExerciseChallengeActivity instance) {
    // Rejects null before any field is assigned, so nothing is left half-filled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.exerciseChallengeDao = exerciseChallengeDaoProvider.get();
    instance.translationManager = translationManagerProvider.get();
  }

  /**
   * Sets this one field only and leaves the other untouched.
   */
  public static void injectExerciseChallengeDao(
      ExerciseChallengeActivity instance,
      a_2<ExerciseChallengeDao> exerciseChallengeDaoProvider) {
    instance.exerciseChallengeDao = exerciseChallengeDaoProvider.get();
  }

  public static void injectTranslationManager(
      ExerciseChallengeActivity instance,
      a_2<TranslationManager> translationManagerProvider) {
    instance.translationManager = translationManagerProvider.get();
  }
}
