/*
 * Lets Room store TrackedFileState in an int column. It relies on TrackedFileState for both the
 * int value and the way back from it.
 */
package com.dranolio.downloadingfilesystem.internal.trackedfile

import android.arch.persistence.room.TypeConverter

import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState

@Suppress("unused") // methods are used by Room during runtime
internal class TrackedFileStateTypeConverter {

  @TypeConverter
  internal fun fromInt(value: Int): TrackedFileState = TrackedFileState.from(value)

  @TypeConverter
  internal fun toInt(value: TrackedFileState): Int = value.intRepresentation
}
