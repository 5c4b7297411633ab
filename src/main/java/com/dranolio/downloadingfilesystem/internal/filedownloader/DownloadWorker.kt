/*
 * Runs one download attempt inside WorkManager. doWork reads the file id and retry limit from the
 * input data, looks up the tracked row, and streams the HTTP body into the file through download.
 * It then turns the outcome into one notifier call and a WorkManager Result. download keeps its
 * OkHttp Call in a volatile field, so onStopped can cancel it from another thread, and the read
 * loop checks isStopped between chunks.
 */
package com.dranolio.downloadingfilesystem.internal.filedownloader

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

import com.dranolio.downloadingfilesystem.DEFAULT_RETRY_COUNT
import com.dranolio.downloadingfilesystem.DownloadProgress
import com.dranolio.downloadingfilesystem.DownloadScheduler.DownloadState
import com.dranolio.downloadingfilesystem.FileState.Download.Failed.ErrorType
import com.dranolio.downloadingfilesystem.getDownloadingFileSystemConfiguration

import okhttp3.Call
import okhttp3.Request
import okio.Okio

import java.io.File
import java.io.IOException

/**
 * Downloads one tracked file into the download dir and reports each step to DownloadNotifier.
 * Lost connections and server errors are retried until max_retry retries are used up.
 */
internal class DownloadWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

  private val configuration = context.getDownloadingFileSystemConfiguration()
  /**
   * Volatile because it is written on the doWork thread and read in onStopped, which may run on
   * another thread.
   */
  @Volatile private var call: Call? = null

  override fun doWork(): Result {
    // Without an id there is nothing to report, so the attempt fails before the notifier is
    // called.
    val fileId = inputData.getString("data_file_id") ?: return Result.failure()
    val maxRetry = inputData.getInt("max_retry", DEFAULT_RETRY_COUNT)
    val notifier = configuration.downloadNotifier
    // The file may have been removed since this download was scheduled.
    val trackedFile = configuration.trackedFileStore.getById(fileId).blockingFirst().firstOrNull()
        ?: return Result.failure()
    notifier.notifyDownloadStarted(fileId)
    val file = File(configuration.downloadDir, trackedFile.relativeFilePath)
    val errorType = download(fileId, trackedFile.url, file)
    // A partial file is deleted on any error and on every stop, even when download returned null
    // because it stopped.
    if (errorType != null || isStopped) {
      file.delete()
    }
    // isStopped is tested first, so a stopped download is never reported complete, even though
    // download returns null for it.
    return when {
      isStopped -> {
        // WorkManager stops a download that is cancelled, and one whose constraints are no longer
        // met; only the latter runs again.
        if (configuration.downloadScheduler.getDownloadState(fileId).blockingGet() == DownloadState.CANCELED) {
          notifier.notifyDownloadCanceled(fileId)
        } else {
          notifier.notifyDownloadRescheduled(fileId)
        }
        Result.retry()
      }
      errorType == null -> {
        notifier.notifyDownloadComplete(fileId)
        Result.success()
      }
      (errorType == ErrorType.NETWORK_CONNECTION || errorType == ErrorType.SERVER_ERROR) && runAttemptCount < maxRetry -> {
        notifier.notifyDownloadFailedButRetryLater(fileId)
        Result.retry()
      }
      else -> {
        notifier.notifyDownloadFailed(fileId, errorType)
        Result.failure()
      }
    }
  }

  override fun onStopped() {
    call?.cancel()
  }

  /**
   * Returns null once the whole body is in file (or the download was stopped), else why it failed.
   */
  private fun download(fileId: String, url: String, file: File): ErrorType? {
    val newCall = configuration.okHttpClient.newCall(Request.Builder().url(url).build())
    call = newCall
    val response = try {
      newCall.execute()
    } catch (e: IOException) {
      configuration.logger?.error("Download of $fileId failed", e)
      return ErrorType.NETWORK_CONNECTION
    }
    response.use {
      when {
        // 404 is tested before the 5xx range and before isSuccessful, so any other unsuccessful
        // code, such as 403, gives UNKNOWN.
        response.code() == 404 -> return ErrorType.NOT_FOUND_ON_SERVER
        response.code() >= 500 -> return ErrorType.SERVER_ERROR
        !response.isSuccessful -> return ErrorType.UNKNOWN
      }
      val body = response.body() ?: return ErrorType.UNKNOWN
      val totalBytes = body.contentLength()
      configuration.downloadDir.mkdirs()
      // contentLength is -1 when the length is unknown, so this check always passes in that case.
      if (configuration.downloadDir.usableSpace < totalBytes) {
        return ErrorType.NOT_ENOUGH_STORAGE_SPACE
      }
      val sink = try {
        Okio.buffer(Okio.sink(file))
      } catch (e: IOException) {
        configuration.logger?.error("Can't write $file", e)
        return ErrorType.STORAGE
      }
      sink.use {
        var bytesDownloaded = 0L
        while (!isStopped) {
          val read = try {
            // Reads at most 8192 bytes per loop into the sink's buffer; -1 means the body has
            // ended.
            body.source().read(sink.buffer(), 8192L)
          } catch (e: IOException) {
            configuration.logger?.error("Download of $fileId failed", e)
            return ErrorType.NETWORK_CONNECTION
          }
          if (read == -1L) {
            return null
          }
          try {
            // Writing each chunk out right away keeps the buffer small, and a write error shows up
            // at the chunk that caused it.
            sink.emit()
          } catch (e: IOException) {
            configuration.logger?.error("Can't write $file", e)
            return ErrorType.STORAGE
          }
          bytesDownloaded += read
          // Progress is reported only when the length is known; otherwise no DetailsAvailable
          // event is sent.
          if (totalBytes >= 0) {
            configuration.downloadNotifier.notifyDownloadProgress(DownloadProgress.DetailsAvailable(fileId, bytesDownloaded, totalBytes))
          }
        }
        // Reached only when the loop ends because the work was stopped; doWork then deletes the
        // partial file.
        return null
      }
    }
  }
}
