/*
 * Builds VideoManager instances for Dagger in two steps: get() constructs one around the context
 * from the provider, then runs the members injector on it, so videoDao and videoBus are set before
 * the instance is returned. create wraps both dependencies in a new factory.
 */
package com.dranolio.gym.util;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Factory to create [VideoManager].
 */
public final class VideoManager_Factory implements Factory<VideoManager> {
  private final MembersInjector<VideoManager> videoManagerMembersInjector;

  private final Provider<Context> contextProvider;

  public VideoManager_Factory(
      MembersInjector<VideoManager> videoManagerMembersInjector,
      Provider<Context> contextProvider) {
    this.videoManagerMembersInjector = videoManagerMembersInjector;
    this.contextProvider = contextProvider;
  }

  @Override
  public VideoManager get() {
    // injectMembers hands back the same instance after injecting it.
    return MembersInjectors.injectMembers(
        videoManagerMembersInjector, new VideoManager(contextProvider.get()));
  }

  public static Factory<VideoManager> create(
      MembersInjector<VideoManager> videoManagerMembersInjector,
      Provider<Context> contextProvider) {
    return new VideoManager_Factory(videoManagerMembersInjector, contextProvider);
  }
}
