package com.dranolio.downloadingfilesystem.internal.trackedfile

import android.arch.persistence.room.TypeConverter

@Suppress("unused") // methods are used by Room during runtime
internal class TagsTypeConverter {

  @TypeConverter
  internal fun fromString(tags: String?): Set<String>? =
      tags?.let {
        // Each match is one tag with its dividers still attached. substring strips both dividers,
        // and the ", " separators between matches are ignored.
        regex.findAll(it)
            .map { tag -> tag.value.substring(1, tag.value.length - 1) }
            .toCollection(mutableSetOf())
      }

  /**
   * A null set stays null, and an empty set becomes "".
   */
  @TypeConverter
  internal fun toString(tags: Set<String>?): String? =
      tags?.joinToString(
          transform = { tag ->
            "$DIVIDER_CHAR$tag$DIVIDER_CHAR"
          }
      )

  private companion object {
    // Record separator control character wrapped around each stored tag.
    const val DIVIDER_CHAR = '\u001E'

    val regex = Regex("$DIVIDER_CHAR[^$DIVIDER_CHAR]+$DIVIDER_CHAR")
  }
}
