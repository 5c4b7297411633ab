/*
 * Builds Flowables of FileState for one tracked file or for all of them, driven by the store's
 * emissions. Through switchMap, each emission of a file's row replaces the previous inner stream
 * with a fresh one. That stream is a single value for scheduled, available, missing or failed
 * files, or, while the row says IN_PROGRESS, the notifier's progress stream mapped to download
 * states. The all-files variant rebuilds one combined stream over per-id flowables whenever the
 * list of ids changes.
 */
package com.dranolio.downloadingfilesystem.internal

import com.dranolio.downloadingfilesystem.DownloadNotifier
import com.dranolio.downloadingfilesystem.DownloadProgress
import com.dranolio.downloadingfilesystem.FileState
import com.dranolio.downloadingfilesystem.FileState.Download.Failed.ErrorType
import com.dranolio.downloadingfilesystem.Logger
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFile
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileStore

import io.reactivex.Flowable
import io.reactivex.Scheduler

import java.io.File

/**
 * FileState of a file = its TrackedFile row, its file on disk and, while it downloads, its progress.
 */
internal class FileStateFlowableFactory(
  private val trackedFileStore: TrackedFileStore,
  private val downloadNotifier: DownloadNotifier,
  private val backgroundScheduler: Scheduler,
  private val downloadDir: File,
  private val logger: Logger?
) {

  /**
   * FileState has no size for a file on disk, so walkDirectoryToGetFilesize changes nothing here.
   */
  fun createFlowableFor(id: String, walkDirectoryToGetFilesize: Boolean): Flowable<FileState> =
      trackedFileStore.getById(id)
          .observeOn(backgroundScheduler)
          .switchMap { trackedFiles ->
            val trackedFile = trackedFiles.firstOrNull()
            // A store emission without a row, such as after the file is removed, becomes
            // NotRequested instead of ending the stream.
            if (trackedFile == null) {
              Flowable.just<FileState>(FileState.NotRequested(id))
            } else {
              trackedFile.toFileState()
            }
          }

  fun createFlowableForAll(walkDirectoryToGetFilesize: Boolean): Flowable<List<FileState>> =
      trackedFileStore.getAllFileIds()
          .switchMap { ids ->
            if (ids.isEmpty()) {
              // combineLatest over no sources completes without emitting, so an empty id list is
              // turned into an empty list here directly.
              Flowable.just(emptyList())
            } else {
              // Emits only after every per-id flowable has emitted at least once, then again
              // whenever any of them emits. The list keeps the order of ids. The combiner receives
              // an array of Any, hence the cast.
              Flowable.combineLatest(ids.map { createFlowableFor(it, walkDirectoryToGetFilesize) }) { states ->
                states.map { it as FileState }
              }
            }
          }

  /**
   * This when is an expression over the enum with no else branch, so a new TrackedFileState does
   * not compile until it gets a branch here.
   */
  private fun TrackedFile.toFileState(): Flowable<FileState> =
      when (trackedFileState) {
        TrackedFileState.SCHEDULED -> Flowable.just(FileState.Download.Enqueued(id, url, name))
        // The row is captured, so each progress event is labelled with this row's id, url and
        // name. The next store emission drops this stream through switchMap.
        TrackedFileState.IN_PROGRESS -> downloadNotifier.getDownloadProgressStream(id).map { it.toFileState(this) }
        TrackedFileState.AVAILABLE -> {
          val file = File(downloadDir, relativeFilePath)
          // Existence is checked once per store emission, so a file deleted afterwards is not
          // noticed until the row emits again.
          if (file.exists()) {
            Flowable.just(FileState.Available(id, url, file.absolutePath, name))
          } else {
            logger?.log("file $id is tracked as available but ${file.absolutePath} does not exist")
            Flowable.just(FileState.Missing(id, url, name))
          }
        }
        TrackedFileState.FAILED_NETWORK_CONNECTION -> failed(ErrorType.NETWORK_CONNECTION)
        TrackedFileState.FAILED_SERVER_ERROR -> failed(ErrorType.SERVER_ERROR)
        TrackedFileState.FAILED_NOT_FOUND_ON_SERVER -> failed(ErrorType.NOT_FOUND_ON_SERVER)
        TrackedFileState.FAILED_STORAGE -> failed(ErrorType.STORAGE)
        TrackedFileState.FAILED_NOT_ENOUGH_STORAGE_SPACE -> failed(ErrorType.NOT_ENOUGH_STORAGE_SPACE)
        TrackedFileState.FAILED_UNKNOWN -> failed(ErrorType.UNKNOWN)
      }

  private fun TrackedFile.failed(errorType: ErrorType): Flowable<FileState> =
      Flowable.just(FileState.Download.Failed(id, url, name, errorType))

  /**
   * Like toFileState above, this when has no else branch, so every new DownloadProgress subtype
   * needs a mapping here.
   */
  private fun DownloadProgress.toFileState(trackedFile: TrackedFile): FileState =
      when (this) {
        is DownloadProgress.DownloadStarting ->
          FileState.Download.Starting(trackedFile.id, trackedFile.url, trackedFile.name)
        is DownloadProgress.DetailsAvailable ->
          FileState.Download.InProgress(trackedFile.id, trackedFile.url, trackedFile.name, bytesDownloaded, totalBytesToDownload)
        is DownloadProgress.InProgressWithoutDetails ->
          FileState.Download.InProgressWithoutDetails(trackedFile.id, trackedFile.url, trackedFile.name)
      }
}
