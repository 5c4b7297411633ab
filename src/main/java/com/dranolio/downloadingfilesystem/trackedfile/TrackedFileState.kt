package com.dranolio.downloadingfilesystem.trackedfile

/**
 * intRepresentation is what the database stores, so these numbers must stay as they are.
 */
enum class TrackedFileState(val intRepresentation: Int) {
  SCHEDULED(1),
  IN_PROGRESS(2),
  AVAILABLE(3),
  FAILED_NETWORK_CONNECTION(4),
  FAILED_SERVER_ERROR(5),
  FAILED_NOT_FOUND_ON_SERVER(6),
  FAILED_STORAGE(7),
  FAILED_NOT_ENOUGH_STORAGE_SPACE(8),
  FAILED_UNKNOWN(9);

  companion object {
    fun from(intRepresentation: Int): TrackedFileState =
        values().firstOrNull { it.intRepresentation == intRepresentation }
            ?: throw IllegalArgumentException("Can't convert value $intRepresentation to any ${TrackedFileState::class.simpleName}")
  }
}
