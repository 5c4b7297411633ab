/*
 * Sets the two injected fields of VideoManager, videoDao and videoBus, from their providers.
 * injectMembers sets both at once and rejects a null instance, while the static injectVideoDao and
 * injectVideoBus each set one field. The fields are package-visible, which is what lets this class
 * write them directly.
 */
package com.dranolio.gym.util;

import dagger.MembersInjector;

import com.dranolio.gym.db.VideoDao;

import javax.inject.Provider;

import rx.subjects.PublishSubject;

/**
 * A {@link MembersInjector} for {@link VideoManager}.
 */
public final class VideoManager_MembersInjector implements MembersInjector<VideoManager> {
  private final Provider<VideoDao> videoDaoProvider;

  private final Provider<PublishSubject<VideoDownloadEvent>> videoBusProvider;

  public VideoManager_MembersInjector(
      Provider<VideoDao> videoDaoProvider,
      Provider<PublishSubject<VideoDownloadEvent>> videoBusProvider) {
    this.videoDaoProvider = videoDaoProvider;
    this.videoBusProvider = videoBusProvider;
  }

  public static MembersInjector<VideoManager> create(
      Provider<VideoDao> videoDaoProvider,
      Provider<PublishSubject<VideoDownloadEvent>> videoBusProvider) {
    return new VideoManager_MembersInjector(videoDaoProvider, videoBusProvider);
  }

  @Override
  public void injectMembers(VideoManager instance) {
    // Fails with a message naming the cause instead of a bare NullPointerException at the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh value from the provider; whether VideoManagers share one subject
    // depends on how that provider is scoped.
    instance.videoDao = videoDaoProvider.get();
    instance.videoBus = videoBusProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check instance for null; a null instance throws
   * NullPointerException on the field write.
   */
  public static void injectVideoDao(
      VideoManager instance, Provider<VideoDao> videoDaoProvider) {
    instance.videoDao = videoDaoProvider.get();
  }

  public static void injectVideoBus(
      VideoManager instance,
      Provider<PublishSubject<VideoDownloadEvent>> videoBusProvider) {
    instance.videoBus = videoBusProvider.get();
  }
}
