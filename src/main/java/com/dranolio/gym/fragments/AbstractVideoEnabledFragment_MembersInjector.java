/*
 * Dagger member injector that fills AbstractVideoEnabledFragment's videoManager field from a
 * Provider; injectMembers rejects a null fragment with NullPointerException.
 */
package com.dranolio.gym.fragments;

import dagger.MembersInjector;

import com.dranolio.gym.util.VideoManager;

import javax.inject.Provider;

public final class AbstractVideoEnabledFragment_MembersInjector implements MembersInjector<AbstractVideoEnabledFragment> {
  private final Provider<VideoManager> videoManagerProvider;
  public AbstractVideoEnabledFragment_MembersInjector(Provider<VideoManager> videoManagerProvider) {  
    this.videoManagerProvider = videoManagerProvider;
  }

  public static MembersInjector<AbstractVideoEnabledFragment> create(Provider<VideoManager> videoManagerProvider) {  
    return new AbstractVideoEnabledFragment_MembersInjector(videoManagerProvider);
  }

  /**
   * Asks the provider for a value on every call, so the provider's scope decides whether fragments
   * share one VideoManager.
   */
  @Override
  public void injectMembers(AbstractVideoEnabledFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.videoManager = videoManagerProvider.get();
  }

  /**
   * Static form that sets the field from the given provider, with no null check on the instance.
   */
  public static void injectVideoManager(AbstractVideoEnabledFragment instance, Provider<VideoManager> videoManagerProvider) {  
    instance.videoManager = videoManagerProvider.get();
  }
}
