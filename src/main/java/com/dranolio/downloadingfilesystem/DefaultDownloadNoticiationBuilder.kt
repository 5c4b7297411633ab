/*
 * Implements every DownloadNotificationBuilder callback with an empty body, so the transitions
 * DownloadNotifier forwards here, together with the map of downloads still in progress, produce no
 * notification or other side effect.
 */
package com.dranolio.downloadingfilesystem

import android.content.Context

class DefaultDownloadNoticiationBuilder(private val context: Context) : DownloadNotificationBuilder {
  override fun downloadInProgress(
    stateChanged: FileState.Download,
    inProgressDownloads: Map<String, FileState.Download>
  ) {

  }

  override fun downloadCanceled(fileId: String, inProgressDownloads: Map<String, FileState.Download>) {
  }

  override fun downloadFailedButWillBeRetriedLater(
    state: FileState.Download.Enqueued,
    inProgressDownloads: Map<String, FileState.Download>
  ) {
  }

  override fun downloadFailed(state: FileState.Download.Failed, inProgressDownloads: Map<String, FileState.Download>) {
  }

  override fun downloadCompleted(state: FileState.Available, inProgressDownloads: Map<String, FileState.Download>) {
  }
}
