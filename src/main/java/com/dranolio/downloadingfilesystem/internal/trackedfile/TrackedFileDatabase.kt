/*
 * Room database holding the single TrackedFile table. Its converters let Room store
 * DownloadCriteria, tag sets and TrackedFileState in plain columns.
 */
package com.dranolio.downloadingfilesystem.internal.trackedfile

import android.arch.persistence.room.Database
import android.arch.persistence.room.RoomDatabase
import android.arch.persistence.room.TypeConverters

import com.dranolio.downloadingfilesystem.trackedfile.TrackedFile

@Database(entities = [TrackedFile::class], version = 1, exportSchema = false)
@TypeConverters(
    DownloadCriteriaTypeConverter::class,
    TagsTypeConverter::class,
    TrackedFileStateTypeConverter::class
)
internal abstract class TrackedFileDatabase : RoomDatabase() {
  abstract fun trackedFileDao(): TrackedFileDao
}
