/*
 * Builds CoachDownloader instances for Dagger: get() creates one with the no-argument constructor
 * and has the members injector fill its protected fields.
 */
package com.dranolio.gym.network;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class CoachDownloader_Factory implements Factory<CoachDownloader> {

  private final MembersInjector<CoachDownloader> coachDownloaderMembersInjector;

  public CoachDownloader_Factory(MembersInjector<CoachDownloader> coachDownloaderMembersInjector) {
    this.coachDownloaderMembersInjector = coachDownloaderMembersInjector;
  }

  @Override
  public CoachDownloader get() {
    return MembersInjectors.injectMembers(coachDownloaderMembersInjector, new CoachDownloader());
  }

  /**
   * Wraps the given members injector in a new factory.
   */
  public static Factory<CoachDownloader> create(
      MembersInjector<CoachDownloader> coachDownloaderMembersInjector) {
    return new CoachDownloader_Factory(coachDownloaderMembersInjector);
  }
}
