package com.dranolio.gym.fragments;

import b.b_2;

import com.dranolio.gym.util.VideoManager;

import javax.a.a_2;

/**
 * Fills videoManager from the provider each time members are injected.
 */
public final class AbstractVideoEnabledFragment_MembersInjector implements b_2<AbstractVideoEnabledFragment> {
  private final a_2<VideoManager> videoManagerProvider;
  public AbstractVideoEnabledFragment_MembersInjector(a_2<VideoManager> videoManagerProvider) {  
    this.videoManagerProvider = videoManagerProvider;
  }

  public static b_2<AbstractVideoEnabledFragment> create(a_2<VideoManager> videoManagerProvider) {  
    return new AbstractVideoEnabledFragment_MembersInjector(videoManagerProvider);
  }

  @Override
  public void injectMembers(AbstractVideoEnabledFragment instance) {  
    // A null fragment is rejected before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.videoManager = videoManagerProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check on instance.
   */
  public static void injectVideoManager(AbstractVideoEnabledFragment instance, a_2<VideoManager> videoManagerProvider) {  
    instance.videoManager = videoManagerProvider.get();
  }
}
