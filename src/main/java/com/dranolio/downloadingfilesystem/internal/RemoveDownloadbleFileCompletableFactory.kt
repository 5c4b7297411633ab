package com.dranolio.downloadingfilesystem.internal

import com.dranolio.downloadingfilesystem.DownloadScheduler
import com.dranolio.downloadingfilesystem.Logger
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFile
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileStore

import io.reactivex.Completable

import java.io.File

/**
 * The work runs on the thread the store emits on, so callers may subscribe on any thread.
 */
internal class RemoveDownloadbleFileCompletableFactory(
  private val downloadScheduler: DownloadScheduler,
  private val trackedFileStore: TrackedFileStore,
  private val downloadDir: File,
  private val logger: Logger?
) {

  fun remove(id: String): Completable =
      trackedFileStore.getById(id).firstOrError().flatMapCompletable { remove(it) }

  fun removeAllWithTag(tag: String): Completable =
      trackedFileStore.getAllWithTag(tag).firstOrError().flatMapCompletable { remove(it) }

  /**
   * The download is cancelled first, so no download writes the file after it is deleted.
   */
  private fun remove(trackedFiles: List<TrackedFile>): Completable =
      Completable.concat(trackedFiles.map { trackedFile ->
        downloadScheduler.cancelDownload(trackedFile.id)
            .andThen(Completable.fromAction {
              logger?.log("remove ${trackedFile.id}")
              trackedFileStore.delete(trackedFile.id)
              File(downloadDir, trackedFile.relativeFilePath).delete()
            })
      })
}
