/*
 * Dagger factory that creates a WorkoutDownloader through its no-argument constructor and hands it
 * to the supplied members injector before returning it.
 */
package com.dranolio.gym.network;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.MembersInjector;

public final class WorkoutDownloader_Factory implements Factory<WorkoutDownloader> {
  private final MembersInjector<WorkoutDownloader> workoutDownloaderMembersInjector;

  public WorkoutDownloader_Factory(
      MembersInjector<WorkoutDownloader> workoutDownloaderMembersInjector) {

    this.workoutDownloaderMembersInjector = workoutDownloaderMembersInjector;
  }

  @Override
  public WorkoutDownloader get() {
    // Each get() constructs a new WorkoutDownloader, and this factory keeps no reference to it.
    return MembersInjectors.injectMembers(
        workoutDownloaderMembersInjector, new WorkoutDownloader());
  }

  public static Factory<WorkoutDownloader> create(
      MembersInjector<WorkoutDownloader> workoutDownloaderMembersInjector) {
    return new WorkoutDownloader_Factory(workoutDownloaderMembersInjector);
  }
}
