/*
 * Callbacks DownloadNotifier invokes on each download transition; with each call it passes its map
 * of downloads still in progress, keyed by file id, already updated for that transition.
 */
package com.dranolio.downloadingfilesystem

interface DownloadNotificationBuilder {

  fun downloadCompleted(state: FileState.Available, inProgressDownloads: Map<String, FileState.Download>)
  fun downloadFailed(state: FileState.Download.Failed, inProgressDownloads: Map<String, FileState.Download>)
  fun downloadFailedButWillBeRetriedLater(state: FileState.Download.Enqueued, inProgressDownloads: Map<String, FileState.Download>)
  fun downloadCanceled(fileId: String, inProgressDownloads: Map<String, FileState.Download>)
  fun downloadInProgress(stateChanged: FileState.Download, inProgressDownloads: Map<String, FileState.Download>)

}
