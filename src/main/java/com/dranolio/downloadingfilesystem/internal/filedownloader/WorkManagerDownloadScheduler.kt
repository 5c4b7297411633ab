/*
 * Schedules file downloads as WorkManager one-time jobs and reports their progress through RxJava
 * types. Each job is unique work named by its file id, so scheduling, cancelling and state lookups
 * for one file all address the same work. A shared tag lets every job queued here be cancelled at
 * once. Each WorkManager future is turned into a Single by blocking on it.
 */
package com.dranolio.downloadingfilesystem.internal.filedownloader

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager

import com.dranolio.downloadingfilesystem.DownloadCriteria
import com.dranolio.downloadingfilesystem.DownloadCriteria.ConnectionCriteria
import com.dranolio.downloadingfilesystem.DownloadRequest
import com.dranolio.downloadingfilesystem.DownloadScheduler
import com.dranolio.downloadingfilesystem.DownloadScheduler.DownloadState

import com.google.common.util.concurrent.ListenableFuture

import io.reactivex.Completable
import io.reactivex.Single

import java.util.concurrent.TimeUnit

private const val DOWNLOAD_TAG = "WorkManagerFileDownloader_DownloadFile"
/**
 * This is ten seconds (10_000 ms in whole seconds). It is the default backoff and also the floor
 * for any smaller configured delay.
 */
internal val minBackoffSec = TimeUnit.MILLISECONDS.toSeconds(10_000L)

internal class WorkManagerDownloadScheduler @JvmOverloads constructor(
  private val backoffDelay: Long = minBackoffSec,
  private val backoffPolicy: BackoffPolicy = BackoffPolicy.EXPONENTIAL,
  private val workManager: WorkManager = WorkManager.getInstance()
) : DownloadScheduler {

  // REPLACE cancels any pending or running work already queued under the same file id and queues
  // this request instead. A backoffDelay of 3 is raised to 10 seconds by the floor.
  override fun scheduleDownload(downloadRequest: DownloadRequest): Completable =
      workManager
          .enqueueUniqueWork(
              downloadRequest.fileId,
              ExistingWorkPolicy.REPLACE,
              OneTimeWorkRequestBuilder<DownloadWorker>()
                  .setConstraints(createDefaultConstraints(downloadRequest.criteria))
                  .setBackoffCriteria(backoffPolicy, backoffDelay.coerceAtLeast(minBackoffSec), TimeUnit.SECONDS)
                  .addTag(DOWNLOAD_TAG)
                  .setInputData(downloadRequest.toData())
                  .build()
          )
          .result
          .toSingle()
          .ignoreElement()

  override fun cancelDownload(fileId: String): Completable =
      workManager
          .cancelUniqueWork(fileId)
          .result
          .toSingle()
          .ignoreElement()

  // Every request built in scheduleDownload carries DOWNLOAD_TAG, so this reaches all of them and
  // leaves other work alone.
  override fun cancelAll(): Completable =
      workManager
          .cancelAllWorkByTag(DOWNLOAD_TAG)
          .result
          .toSingle()
          .ignoreElement()

  override fun getDownloadState(fileId: String): Single<DownloadState> =
      workManager.getWorkInfosForUniqueWork(fileId)
          .toSingle()
          .map {
            // An empty list means nothing is queued under this id. More than one entry makes the
            // Single fail with an IllegalStateException from error().
            when (it.size) {
              0 -> DownloadState.DOWNLOAD_NOT_SCHEDULED
              1 -> it.first().state.toDownloadState()
              else -> error("Expected exactly one WorkoutInfo but got ${it.size}. Full list: $it")
            }
          }

  private fun WorkInfo.State.toDownloadState() =
      when (this) {
        // BLOCKED work is waiting on prerequisites, so it is still reported as queued.
        WorkInfo.State.BLOCKED,
        WorkInfo.State.ENQUEUED -> DownloadState.ENQUEUED
        WorkInfo.State.SUCCEEDED -> DownloadState.SUCCEEDED
        WorkInfo.State.FAILED -> DownloadState.FAILED
        WorkInfo.State.RUNNING -> DownloadState.IN_PROGRESS
        WorkInfo.State.CANCELLED -> DownloadState.CANCELED
      }

  // Whatever reads the worker's input data must use these same keys.
  private fun DownloadRequest.toData() =
      Data.Builder()
          .putString("data_file_id", this.fileId)
          .putInt("max_retry", this.maxRetryCount)
          .build()

  private fun createDefaultConstraints(criteria: DownloadCriteria) =
      Constraints.Builder()
          .setRequiredNetworkType(criteria.connectionCriteria.toNetworkType())
          .build()

  private fun ConnectionCriteria.toNetworkType(): NetworkType =
      when (this) {
        ConnectionCriteria.WIFI_ONLY -> NetworkType.UNMETERED
        ConnectionCriteria.WIFI_OR_MOBILE_CONNECTION -> NetworkType.CONNECTED
      }

  // get() blocks the subscribing thread until the future completes. Any exception it throws goes
  // to onError, and nothing is emitted once the subscriber has disposed.
  private fun <T : Any> ListenableFuture<T>.toSingle(): Single<T> =
      Single.create<T> { emitter ->
        try {
          val result = get()

          if (!emitter.isDisposed) {
            emitter.onSuccess(result)
          }
        } catch (exception: Throwable) {
          if (!emitter.isDisposed) {
            emitter.onError(exception)
          }
        }
      }
}
