package com.dranolio.downloadingfilesystem.internal

import com.dranolio.downloadingfilesystem.DownloadableFile
import com.dranolio.downloadingfilesystem.Logger
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileState
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileStore

import io.reactivex.Completable

import java.io.File

internal class ImportDownloadableFileCompletableFactory(
  private val trackedFileStore: TrackedFileStore,
  private val downloadDir: File,
  private val logger: Logger?
) {

  /**
   * The file is moved by copying it and deleting the original, which also works across file
   * systems. It is tracked as AVAILABLE only once the copy is complete.
   */
  fun import(downloadableFile: DownloadableFile, fileToImport: File): Completable =
      Completable.fromAction {
        logger?.log("import ${downloadableFile.id} from $fileToImport")
        val trackedFile = downloadableFile.toTrackedFile(TrackedFileState.AVAILABLE)
        fileToImport.copyTo(File(downloadDir, trackedFile.relativeFilePath), overwrite = true)
        trackedFileStore.insertOrUpdate(trackedFile)
        fileToImport.delete()
      }
}
