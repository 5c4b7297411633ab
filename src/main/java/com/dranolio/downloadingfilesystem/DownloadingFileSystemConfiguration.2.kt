package com.dranolio.downloadingfilesystem

import android.annotation.SuppressLint
import android.content.Context

/**
 * Lint flags service names that are not Context constants.
 */
@SuppressLint("WrongConstant")
public fun Context.getDownloadingFileSystemConfiguration(): DownloadingFileSystemConfiguration {
    // The cast throws if no service answers this name.
    return applicationContext.getSystemService("com.dranolio.downloadingfilesystem.DownloadingFileSystemProvider") as DownloadingFileSystemConfiguration
}
