/*
 * Dagger injector that fills exerciseDao, videoManager and translationManager from three
 * providers. injectMembers writes videoManager twice: once into the field declared in
 * AbstractVideoEnabledFragment through a cast, and once into the field declared in
 * VideoManagementFragment. Each write makes its own get() call, so the two fields share an
 * instance only if the provider returns the same object. The static helpers set single fields
 * without a null check.
 */
package com.dranolio.gym.fragments;

import dagger.MembersInjector;

import com.dranolio.gym.db.ExerciseDao;
import com.dranolio.gym.util.TranslationManager;
import com.dranolio.gym.util.VideoManager;

import javax.inject.Provider;

public final class VideoManagementFragment_MembersInjector
    implements MembersInjector<VideoManagementFragment> {
  private final Provider<VideoManager> videoManagerProvider;
  private final Provider<ExerciseDao> exerciseDaoProvider;
  private final Provider<TranslationManager> translationManagerProvider;

  public VideoManagementFragment_MembersInjector(
      Provider<VideoManager> videoManagerProvider,
      Provider<ExerciseDao> exerciseDaoProvider,
      Provider<TranslationManager> translationManagerProvider) {  
    this.videoManagerProvider = videoManagerProvider;
    this.exerciseDaoProvider = exerciseDaoProvider;
    this.translationManagerProvider = translationManagerProvider;
  }

  @Override
  public void injectMembers(VideoManagementFragment instance) {  
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    ((AbstractVideoEnabledFragment) instance).videoManager = videoManagerProvider.get();
    instance.exerciseDao = exerciseDaoProvider.get();
    // This is the field the fragment's own methods read.
    instance.videoManager = videoManagerProvider.get();
    instance.translationManager = translationManagerProvider.get();
  }

  public static MembersInjector<VideoManagementFragment> create(
      Provider<VideoManager> videoManagerProvider,
      Provider<ExerciseDao> exerciseDaoProvider,
      Provider<TranslationManager> translationManagerProvider) {  
    return new VideoManagementFragment_MembersInjector(videoManagerProvider, exerciseDaoProvider, translationManagerProvider);
  }

  public static void injectExerciseDao(
      VideoManagementFragment instance, Provider<ExerciseDao> exerciseDaoProvider) {  
    instance.exerciseDao = exerciseDaoProvider.get();
  }

  public static void injectVideoManager(
      VideoManagementFragment instance, Provider<VideoManager> videoManagerProvider) {  
    // Sets only the field declared in VideoManagementFragment and leaves the superclass field
    // untouched.
    instance.videoManager = videoManagerProvider.get();
  }

  public static void injectTranslationManager(
      VideoManagementFragment instance, Provider<TranslationManager> translationManagerProvider) {  
    instance.translationManager = translationManagerProvider.get();
  }
}
