package com.dranolio.gym.network;

import b.a.c_2;
import b.a.d_2;
import b.b_2;

/**
 * Creates a WorkoutDownloader with no constructor arguments; all its dependencies come from the
 * members injector.
 */
public final class WorkoutDownloader_Factory implements c_2<WorkoutDownloader> {
  private final b_2<WorkoutDownloader> workoutDownloaderMembersInjector;

  public WorkoutDownloader_Factory(
      b_2<WorkoutDownloader> workoutDownloaderMembersInjector) {

    this.workoutDownloaderMembersInjector = workoutDownloaderMembersInjector;
  }

  @Override
  public WorkoutDownloader get() {
    return d_2.a(
        workoutDownloaderMembersInjector, new WorkoutDownloader());
  }

  public static c_2<WorkoutDownloader> create(
      b_2<WorkoutDownloader> workoutDownloaderMembersInjector) {
    return new WorkoutDownloader_Factory(workoutDownloaderMembersInjector);
  }
}
