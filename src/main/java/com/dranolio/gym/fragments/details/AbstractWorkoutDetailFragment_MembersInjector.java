/*
 * Injects an AbstractWorkoutDetailFragment with two dependencies: the video manager through the
 * shared static helper of AbstractVideoEnabledFragment_MembersInjector, then the weight utilities
 * taken directly from their provider.
 */
package com.dranolio.gym.fragments.details;

import dagger.MembersInjector;

import com.dranolio.gym.fragments.AbstractVideoEnabledFragment_MembersInjector;
import com.dranolio.gym.util.VideoManager;
import com.dranolio.gym.util.WeightUtils;

import javax.inject.Provider;

public final class AbstractWorkoutDetailFragment_MembersInjector implements MembersInjector<AbstractWorkoutDetailFragment> {
  private final Provider<VideoManager> videoManagerProvider;
  private final Provider<WeightUtils> weightUtilsProvider;

  public AbstractWorkoutDetailFragment_MembersInjector(
      Provider<VideoManager> videoManagerProvider, Provider<WeightUtils> weightUtilsProvider) {
    this.videoManagerProvider = videoManagerProvider;
    this.weightUtilsProvider = weightUtilsProvider;
  }

  public static MembersInjector<AbstractWorkoutDetailFragment> create(
      Provider<VideoManager> videoManagerProvider, Provider<WeightUtils> weightUtilsProvider) {
    return new AbstractWorkoutDetailFragment_MembersInjector(videoManagerProvider, weightUtilsProvider);
  }

  @Override
  public void injectMembers(AbstractWorkoutDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Delegating to the parent injector's helper leaves how the video field is stored to that
    // class; it runs before weightUtils is set.
    AbstractVideoEnabledFragment_MembersInjector.injectVideoManager(instance, videoManagerProvider);
    instance.weightUtils = weightUtilsProvider.get();
  }

  /**
   * Single-field form for other injectors to reuse; it resolves the provider once per call.
   */
  public static void injectWeightUtils(AbstractWorkoutDetailFragment instance, Provider<WeightUtils> weightUtilsProvider) {
    instance.weightUtils = weightUtilsProvider.get();
  }
}
