/*
 * Injects a BarbellCoupletDetailFragment with four dependencies: the video manager through the
 * AbstractVideoEnabledFragment_MembersInjector helper, then weight utilities, a BarbellCoupletDao
 * and a TranslationManager, each read from its provider. The video field is always set first, and
 * the other three follow in that order. weightUtils is assigned inline here rather than through
 * AbstractWorkoutDetailFragment_MembersInjector.
 */
package com.dranolio.gym.fragments.details;

import dagger.MembersInjector;

import com.dranolio.gym.db.BarbellCoupletDao;
import com.dranolio.gym.fragments.AbstractVideoEnabledFragment_MembersInjector;
import com.dranolio.gym.util.TranslationManager;
import com.dranolio.gym.util.VideoManager;
import com.dranolio.gym.util.WeightUtils;

import javax.inject.Provider;

public final class BarbellCoupletDetailFragment_MembersInjector implements MembersInjector<BarbellCoupletDetailFragment> {
  private final Provider<VideoManager> videoManagerProvider;
  private final Provider<WeightUtils> weightUtilsProvider;
  private final Provider<BarbellCoupletDao> barbellCoupletDaoProvider;
  private final Provider<TranslationManager> translationManagerProvider;

  /**
   * The argument order must match create.
   */
  public BarbellCoupletDetailFragment_MembersInjector(
      Provider<VideoManager> videoManagerProvider,
      Provider<WeightUtils> weightUtilsProvider,
      Provider<BarbellCoupletDao> barbellCoupletDaoProvider,
      Provider<TranslationManager> translationManagerProvider) {
    this.videoManagerProvider = videoManagerProvider;
    this.weightUtilsProvider = weightUtilsProvider;
    this.barbellCoupletDaoProvider = barbellCoupletDaoProvider;
    this.translationManagerProvider = translationManagerProvider;
  }

  public static MembersInjector<BarbellCoupletDetailFragment> create(
      Provider<VideoManager> videoManagerProvider,
      Provider<WeightUtils> weightUtilsProvider,
      Provider<BarbellCoupletDao> barbellCoupletDaoProvider,
      Provider<TranslationManager> translationManagerProvider) {
    return new BarbellCoupletDetailFragment_MembersInjector(
        videoManagerProvider,
        weightUtilsProvider,
        barbellCoupletDaoProvider,
        translationManagerProvider);
  }

  @Override
  public void injectMembers(BarbellCoupletDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The shared helper sets the video field, keeping the same first step as the other detail
    // injector.
    AbstractVideoEnabledFragment_MembersInjector.injectVideoManager(instance, videoManagerProvider);
    // Has the same effect as AbstractWorkoutDetailFragment_MembersInjector.injectWeightUtils: one
    // get() per call.
    instance.weightUtils = weightUtilsProvider.get();
    instance.barbellCoupletDao = barbellCoupletDaoProvider.get();
    instance.translationManager = translationManagerProvider.get();
  }

  /**
   * Static helpers exist here only for the two fields that are specific to this fragment; the
   * video and weight fields are set through the other injectors' helpers.
   */
  public static void injectBarbellCoupletDao(
      BarbellCoupletDetailFragment instance,
      Provider<BarbellCoupletDao> barbellCoupletDaoProvider) {
    instance.barbellCoupletDao = barbellCoupletDaoProvider.get();
  }

  public static void injectTranslationManager(
      BarbellCoupletDetailFragment instance,
      Provider<TranslationManager> translationManagerProvider) {
    instance.translationManager = translationManagerProvider.get();
  }
}
