package com.dranolio.downloadingfilesystem

import io.reactivex.Completable
import io.reactivex.Single

/**
 * fileId is the unique download key. Scheduling, cancelling and state lookups all address a
 * download by it, so one id maps to one download.
 */
interface DownloadScheduler {
  enum class DownloadState {
    DOWNLOAD_NOT_SCHEDULED, ENQUEUED, IN_PROGRESS, SUCCEEDED, FAILED, CANCELED
  }

  /***
   * Schedules the download of a file
   * @param workRequest the download to schedule
   * @see DownloadRequest
   */
  fun scheduleDownload(workRequest: DownloadRequest): Completable

  /***
   * Cancel download of a file from the Internet
   * @param fileId Unique id which identifies a file (=unique download)
   */
  fun cancelDownload(fileId: String): Completable


  /***
   * Cancels all downloads
   */
  fun cancelAll():Completable


  /**
   * Returns the state of a download
   */
  fun getDownloadState(fileId: String): Single<DownloadState>

}

/**
 * Internal default; changing it affects every place that reads this constant.
 */
internal const val DEFAULT_RETRY_COUNT = 3
