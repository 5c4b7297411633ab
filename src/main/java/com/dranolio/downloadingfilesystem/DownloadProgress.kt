/*
 * Per-file progress events: a start marker, byte counts once the total size is known, or activity
 * reported without counts.
 */
package com.dranolio.downloadingfilesystem

sealed class DownloadProgress {
    abstract val fileId: String

    data class DownloadStarting(override val fileId: String) : DownloadProgress()
    data class DetailsAvailable(override val fileId: String, val bytesDownloaded: Long, val totalBytesToDownload: Long) : DownloadProgress()
    data class InProgressWithoutDetails(override val fileId: String) : DownloadProgress()
}
