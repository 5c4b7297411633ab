/*
 * Builds a Completable that, when subscribed, writes the file to the tracked-file store as
 * SCHEDULED and then schedules its download, with all of it subscribed on the background
 * scheduler.
 */
package com.dranolio.downloadingfilesystem.internal

import com.dranolio.downloadingfilesystem.DownloadRequest
import com.dranolio.downloadingfilesystem.DownloadScheduler
import com.dranolio.downloadingfilesystem.DownloadableFile
import com.dranolio.downloadingfilesystem.Logger
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileStore

import io.reactivex.Completable
import io.reactivex.Scheduler

/**
 * The file is tracked as SCHEDULED before its download is scheduled, so the download always
 * finds it in the store.
 */
internal class AddDownloadableFileCompletableFactory(
  private val downloadScheduler: DownloadScheduler,
  private val trackedFileStore: TrackedFileStore,
  private val backgroundScheduler: Scheduler,
  private val logger: Logger?
) {

  /**
   * scheduleDownload is called when add builds the chain, but its Completable is subscribed only
   * after the store write finishes. An exception from insertOrUpdate therefore ends the chain with
   * an error before anything is scheduled.
   */
  fun add(downloadableFile: DownloadableFile): Completable =
      Completable
          .fromAction {
            logger?.log("add ${downloadableFile.id}")
            trackedFileStore.insertOrUpdate(downloadableFile.toTrackedFile(TrackedFileState.SCHEDULED))
          }
          .andThen(downloadScheduler.scheduleDownload(DownloadRequest(downloadableFile.id, downloadableFile.downloadCriteria)))
          .subscribeOn(backgroundScheduler)
}
