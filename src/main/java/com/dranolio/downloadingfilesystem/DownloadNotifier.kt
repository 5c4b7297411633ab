/*
 * Turns a downloader's lifecycle calls into three effects kept in step: the file's persisted state
 * in TrackedFileStore, per-file events in a DownloadProgressStream, and calls to the
 * DownloadNotificationBuilder. Start, progress, completion, failure and retry-later calls expect
 * the file id to exist in the store already and throw IllegalStateException otherwise. Progress
 * calls build an in-memory map of active downloads, and every terminal call removes the file from
 * both that map and the progress stream. Callers read progress through the two internal stream
 * accessors.
 */
package com.dranolio.downloadingfilesystem

import com.dranolio.downloadingfilesystem.FileState.Download.Failed.ErrorType
import com.dranolio.downloadingfilesystem.internal.DownloadProgressStream
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileStore

import io.reactivex.Flowable

import java.io.File

class DownloadNotifier(
        private val trackedFileStore: TrackedFileStore,
        private val downloadNotificationBuilder: DownloadNotificationBuilder,
        private val logger: Logger?,
        private val downloadDir: File
) {

    private val downloadProgressStream = DownloadProgressStream()
    /**
     * Holds only files that have reported byte counts, in first-report order; the builder receives
     * this same map object, which later calls keep changing.
     */
    private val inProgress = LinkedHashMap<String, FileState.Download.InProgress>()

    /**
     * Every notify method locks this instance, so map changes and store updates from different
     * downloader threads cannot interleave.
     */
    @Synchronized
    fun notifyDownloadStarted(fileId: String) {
        logger?.log("notify download started $fileId")
        // blockingFirst waits for the store's first emission; an empty list means the id is
        // unknown, and error() throws before anything is emitted or stored.
        if (trackedFileStore.getById(fileId).blockingFirst().isEmpty()) {
            error("No file with id $fileId found in TrackedFileStore hence starting download should not happen. Check you Downloader implementation.")
        }
        downloadProgressStream.emitProgress(DownloadProgress.DownloadStarting(fileId))
        trackedFileStore.updateState(fileId, TrackedFileState.IN_PROGRESS)
    }

    @Synchronized
    fun notifyDownloadProgress(downloadProgress: DownloadProgress.DetailsAvailable) {
        downloadProgressStream.emitProgress(downloadProgress)
        val currentDownload = inProgress[downloadProgress.fileId]
        // On the first report for a file, url and name come from the store; later reports copy the
        // entry and replace only the byte counts, e.g. 100 of 1000 and then 500 of 1000.
        val newProgress = if (currentDownload == null) {
            val trackedFile = trackedFileStore.getById(downloadProgress.fileId)
                    .blockingFirst().firstOrNull() ?: error("File with id = ${downloadProgress.fileId} is not in TrackedFileStore," +
                    "however, a download is in progress? Something is wrong. Check your Downloader implementation")
            FileState.Download.InProgress(
                    id = downloadProgress.fileId,
                    url = trackedFile.url,
                    name = trackedFile.name,
                    bytesDownloaded = downloadProgress.bytesDownloaded,
                    fileSize = downloadProgress.totalBytesToDownload
            )
        } else {
            currentDownload.copy(
                    bytesDownloaded = downloadProgress.bytesDownloaded,
                    fileSize = downloadProgress.totalBytesToDownload
            )
        }
        inProgress[newProgress.id] = newProgress
        downloadNotificationBuilder.downloadInProgress(newProgress, inProgress)
    }

    @Synchronized
    fun notifyDownloadComplete(fileId: String) {
        // The lookup comes before any state change, so an unknown id throws without touching the
        // store, stream or map.
        val file = trackedFileStore.getById(fileId)
                .blockingFirst().firstOrNull()
                ?: error("File with id $fileId of a file is not in TrackedFileStore, but download for that file has been completed? Something is wrong. Check your Downloader implementation.")
        logger?.log("notify download complete $fileId")
        trackedFileStore.updateState(fileId, TrackedFileState.AVAILABLE)
        downloadProgressStream.removeStream(fileId)
        inProgress.remove(fileId)
        // The entry was removed just above, so the map passed along no longer contains the
        // completed file.
        downloadNotificationBuilder.downloadCompleted(
                FileState.Available(
                        id = fileId,
                        url = file.url,
                        absolutePathToFile = File(downloadDir, file.relativeFilePath).toString(),
                        name = file.name
                ),
                inProgress
        )
    }

    @Synchronized
    fun notifyDownloadFailed(fileId: String, errorType: ErrorType) {
        logger?.log("notify download failed $fileId because $errorType")
        val file = trackedFileStore.getById(fileId)
                .blockingFirst().firstOrNull()
                ?: error("Download for $fileId is not in TrackedFileStore and therefore can't be marked as failed")
        // Persists a distinct FAILED_* state for each error type, which toTrackedFileState
        // chooses.
        trackedFileStore.updateState(fileId, toTrackedFileState(errorType))
        downloadProgressStream.removeStream(fileId)
        inProgress.remove(fileId)
        downloadNotificationBuilder.downloadFailed(FileState.Download.Failed(fileId, file.url, file.name, errorType), inProgress)
    }

    @Synchronized
    fun notifyDownloadFailedButRetryLater(fileId: String) {
        logger?.log("notify download $fileId failed but is scheduled to be retried later")
        val file = trackedFileStore.getById(fileId)
                .blockingFirst().firstOrNull()
                ?: error("Download for $fileId is not in TrackedFileStore and therefore can't be marked as failed but retry later")
        // The store record returns to SCHEDULED, and the builder receives it as Enqueued.
        trackedFileStore.updateState(fileId, TrackedFileState.SCHEDULED)
        downloadProgressStream.removeStream(fileId)
        inProgress.remove(fileId)
        downloadNotificationBuilder.downloadFailedButWillBeRetriedLater(FileState.Download.Enqueued(fileId, file.url, file.name), inProgress)
    }

    /**
     * There is no store lookup here, so an unknown id does not throw; the builder is called before
     * the record is deleted.
     */
    @Synchronized
    fun notifyDownloadCanceled(fileId: String) {
        logger?.log("notify download $fileId cancelled")
        inProgress.remove(fileId)
        downloadNotificationBuilder.downloadCanceled(fileId, inProgress)
        trackedFileStore.delete(fileId)
        downloadProgressStream.removeStream(fileId)
    }

    @Synchronized
    fun notifyDownloadRescheduled(fileId: String) {
        logger?.log("notify download $fileId rescheduled")
        inProgress.remove(fileId)
        // Reuses the cancel callback, but the record is kept and set back to SCHEDULED rather than
        // deleted.
        downloadNotificationBuilder.downloadCanceled(fileId, inProgress)
        trackedFileStore.updateState(fileId, TrackedFileState.SCHEDULED)
        downloadProgressStream.removeStream(fileId)
    }

    /**
     * Not synchronized; the stream comes straight from DownloadProgressStream for this id.
     */
    internal fun getDownloadProgressStream(fileId: String): Flowable<DownloadProgress> {
        return downloadProgressStream.get(fileId)
    }

    internal fun getAllDownloadsInProgressStream() = downloadProgressStream.createAllInProgressStreamFlowable()

    /**
     * This when is used as an expression, so it must cover every ErrorType; adding a constant
     * breaks compilation until it is mapped here.
     */
    private fun toTrackedFileState(type: ErrorType): TrackedFileState {
        return when (type) {
            ErrorType.NETWORK_CONNECTION -> TrackedFileState.FAILED_NETWORK_CONNECTION
            ErrorType.SERVER_ERROR -> TrackedFileState.FAILED_SERVER_ERROR
            ErrorType.NOT_FOUND_ON_SERVER -> TrackedFileState.FAILED_NOT_FOUND_ON_SERVER
            ErrorType.STORAGE -> TrackedFileState.FAILED_STORAGE
            ErrorType.NOT_ENOUGH_STORAGE_SPACE -> TrackedFileState.FAILED_NOT_ENOUGH_STORAGE_SPACE
            ErrorType.UNKNOWN -> TrackedFileState.FAILED_UNKNOWN
        }
    }
}
