package com.dranolio.downloadingfilesystem.trackedfile

import android.arch.persistence.room.ColumnInfo
import android.arch.persistence.room.Entity
import android.arch.persistence.room.Index
import android.arch.persistence.room.PrimaryKey

import com.dranolio.downloadingfilesystem.DownloadCriteria

/**
 * One row of the TrackedFile table. relativeFilePath is resolved against the download dir.
 */
@Entity(indices = [Index("url"), Index("tags")])
data class TrackedFile(
    @PrimaryKey val id: String,
    val url: String,
    val name: String?,
    val relativeFilePath: String,
    val tags: Set<String>?,
    val trackedFileState: TrackedFileState,
    @ColumnInfo(name = "downloadCriteriaBitVector") val downloadCriteria: DownloadCriteria
)
