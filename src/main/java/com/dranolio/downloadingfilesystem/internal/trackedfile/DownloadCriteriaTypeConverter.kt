/*
 * Lets Room store DownloadCriteria as an int column. Only its connectionCriteria is kept, as code
 * 1 or 2.
 */
package com.dranolio.downloadingfilesystem.internal.trackedfile

import android.arch.persistence.room.TypeConverter

import com.dranolio.downloadingfilesystem.DownloadCriteria
import com.dranolio.downloadingfilesystem.DownloadCriteria.ConnectionCriteria
import com.dranolio.downloadingfilesystem.internal.setFlag

@Suppress("unused") // methods are used by Room during runtime
internal class DownloadCriteriaTypeConverter {

  @TypeConverter
  internal fun fromInt(value: Int): DownloadCriteria = DownloadCriteria(
      when (value) {
        // These codes must stay in step with toInt. Any other stored value, 0 included, throws
        // when the row is read.
        0x0001 -> ConnectionCriteria.WIFI_ONLY
        0x0002 -> ConnectionCriteria.WIFI_OR_MOBILE_CONNECTION
        else -> throw IllegalArgumentException("Can't convert value $value to any ${DownloadCriteria::class.simpleName}")
      }
  )

  @TypeConverter
  internal fun toInt(value: DownloadCriteria): Int = 0x00.setFlag(
      when (value.connectionCriteria) {
        ConnectionCriteria.WIFI_ONLY -> 0x0001
        ConnectionCriteria.WIFI_OR_MOBILE_CONNECTION -> 0x0002
      }
  )
}
