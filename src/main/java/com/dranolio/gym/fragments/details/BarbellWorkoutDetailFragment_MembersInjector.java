/*
 * Fills the fragment's injected fields from providers. injectMembers sets the video manager
 * through the parent fragment's injector first, then takes one value each from the weight-utils,
 * DAO and translation-manager providers and assigns them directly. The static helpers set a single
 * field each, which lets a subclass injector reuse them. Because a provider is asked each time a
 * field is set, the instance each call returns depends on how that provider is bound.
 */
package com.dranolio.gym.fragments.details;

import dagger.MembersInjector;

import com.dranolio.gym.db.BarbellWorkoutDao;
import com.dranolio.gym.fragments.AbstractVideoEnabledFragment_MembersInjector;
import com.dranolio.gym.util.TranslationManager;
import com.dranolio.gym.util.VideoManager;
import com.dranolio.gym.util.WeightUtils;

import javax.inject.Provider;

public final class BarbellWorkoutDetailFragment_MembersInjector implements MembersInjector<BarbellWorkoutDetailFragment> {
  private final Provider<VideoManager> videoManagerProvider;
  private final Provider<WeightUtils> weightUtilsProvider;
  private final Provider<BarbellWorkoutDao> barbellWorkoutDaoProvider;
  private final Provider<TranslationManager> translationManagerProvider;

  public BarbellWorkoutDetailFragment_MembersInjector(
      Provider<VideoManager> videoManagerProvider,
      Provider<WeightUtils> weightUtilsProvider,
      Provider<BarbellWorkoutDao> barbellWorkoutDaoProvider,
      Provider<TranslationManager> translationManagerProvider) {
    this.videoManagerProvider = videoManagerProvider;
    this.weightUtilsProvider = weightUtilsProvider;
    this.barbellWorkoutDaoProvider = barbellWorkoutDaoProvider;
    this.translationManagerProvider = translationManagerProvider;
  }

  public static MembersInjector<BarbellWorkoutDetailFragment> create(
      Provider<VideoManager> videoManagerProvider,
      Provider<WeightUtils> weightUtilsProvider,
      Provider<BarbellWorkoutDao> barbellWorkoutDaoProvider,
      Provider<TranslationManager> translationManagerProvider) {
    return new BarbellWorkoutDetailFragment_MembersInjector(
        videoManagerProvider, weightUtilsProvider, barbellWorkoutDaoProvider, translationManagerProvider);
  }

  @Override
  public void injectMembers(BarbellWorkoutDetailFragment instance) {
    // A null instance fails fast here instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The parent's field is filled first, so everything the parent class expects is set before
    // this class's own fields.
    AbstractVideoEnabledFragment_MembersInjector.injectVideoManager(instance, videoManagerProvider);
    instance.weightUtils = weightUtilsProvider.get();
    instance.barbellWorkoutDao = barbellWorkoutDaoProvider.get();
    instance.translationManager = translationManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this only sets the DAO and leaves every other field untouched.
   */
  public static void injectBarbellWorkoutDao(BarbellWorkoutDetailFragment instance, Provider<BarbellWorkoutDao> barbellWorkoutDaoProvider) {
    instance.barbellWorkoutDao = barbellWorkoutDaoProvider.get();
  }

  public static void injectTranslationManager(BarbellWorkoutDetailFragment instance, Provider<TranslationManager> translationManagerProvider) {
    instance.translationManager = translationManagerProvider.get();
  }
}
