/*
 * The network type a scheduled download requires before it runs.
 */
package com.dranolio.downloadingfilesystem

data class DownloadCriteria(val connectionCriteria: ConnectionCriteria) {

  enum class ConnectionCriteria {
    WIFI_ONLY,
    WIFI_OR_MOBILE_CONNECTION
  }
}
