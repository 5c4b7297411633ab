package com.dranolio.downloadingfilesystem

/**
 * Internal default; changing it affects every place that reads this constant.
 */
internal const val DEFAULT_RETRY_COUNT = 3
