/*
 * Pairs a file id with download criteria; maxRetryCount defaults to three.
 */
package com.dranolio.downloadingfilesystem

data class DownloadRequest(
        val fileId: String,
        val criteria: DownloadCriteria,
        val maxRetryCount: Int = 3
)
