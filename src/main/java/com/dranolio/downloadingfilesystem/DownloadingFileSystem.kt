package com.dranolio.downloadingfilesystem

import com.dranolio.downloadingfilesystem.internal.AddDownloadableFileCompletableFactory
import com.dranolio.downloadingfilesystem.internal.FileStateFlowableFactory
import com.dranolio.downloadingfilesystem.internal.ImportDownloadableFileCompletableFactory
import com.dranolio.downloadingfilesystem.internal.RemoveDownloadbleFileCompletableFactory

import io.reactivex.Completable

import java.io.File

/**
 * Building this resolves the configuration's lazy store, scheduler, download dir, logger and
 * notifier right away, because the eager factories below read them. Only the import factory waits.
 */
class DownloadingFileSystem(configuration: DownloadingFileSystemConfiguration) {

    /**
     * This is the only factory given the notifier and the background scheduler, so state reading
     * runs on that scheduler.
     */
    private val downloadStateFactory = FileStateFlowableFactory(
        trackedFileStore = configuration.trackedFileStore,
        downloadNotifier = configuration.downloadNotifier,
        backgroundScheduler = configuration.backgroundScheduler,
        downloadDir = configuration.downloadDir,
        logger = configuration.logger)
    /**
     * Add gets the download scheduler and the store but no download dir.
     */
    private val addFactory = AddDownloadableFileCompletableFactory(
        downloadScheduler = configuration.downloadScheduler,
        trackedFileStore = configuration.trackedFileStore,
        backgroundScheduler = configuration.backgroundScheduler,
        logger = configuration.logger
    )
    /**
     * Remove gets the download dir as well as the scheduler, unlike add.
     */
    private val removeFactory = RemoveDownloadbleFileCompletableFactory(
        downloadScheduler = configuration.downloadScheduler,
        trackedFileStore = configuration.trackedFileStore,
        downloadDir = configuration.downloadDir,
        logger = configuration.logger
    )

    /**
     * This is created on the first importFile call, so apps that never import never build it.
     */
    private val importDownloadableFileCompletableFactory: ImportDownloadableFileCompletableFactory by
    lazy {
        // No download scheduler is passed, because an imported file is already on disk and needs
        // no network.
        ImportDownloadableFileCompletableFactory(
            trackedFileStore = configuration.trackedFileStore,
            downloadDir = configuration.downloadDir,
            logger = configuration.logger
        )
    }

    /**
     * Trying to add the given DownloadableFile
     * If this operation fails, nothing have changed and you should try it again.
     * If it succeeds the File will be downloaded and be accessible with the given name
     * @param downloadableFile hold information what should be downloaded
     */
    fun add(downloadableFile: DownloadableFile) = addFactory.add(downloadableFile)

    /**
     * Trying to remove the given DownloadableFile
     * If the operation fails, start the operation again.
     * Future changes on a flowable can now cause onErrors on this flowable
     * For now we dont know what kind of exceptions this can cause
     */
    fun remove(downloadableFileId: String) = removeFactory.remove(downloadableFileId)

    /**
     * Trying to remove all DownloadableFiles that contains this tag
     * If this operation fails, you should try it again with the same tag.
     * Future changes on a flowable can now cause onErrors on this flowable
     * For now we dont know what kind of exceptions this can cause
     * @param tag will be used to find the files to remove
     */
    fun removeTagged(tag: String): Completable {
        // This check throws IllegalArgumentException at call time, before any Completable exists.
        // It is not delivered as onError.
        require(!tag.contains(DownloadableFile.invalidTagChar)) { "The special char '${DownloadableFile.invalidTagChar}' is forbidden" }
        // Any other tag, including one that matches no file, goes to the remove factory.
        return removeFactory.removeAllWithTag(tag)
    }


    /**
     * Gets the FileState for the given downloadableFileId as a flowable.
     * The Flowable will immediately return the current state and then update the state real time.
     * The Flowable completes if the downloadableFile doesnt exist.
     * Error if any error occurs here which is unexpected,
     * the object state should also be cleared (see [remove] for more information)
     */
    fun get(downloadableFileId: String, walkDirectoryToGetFilesize: Boolean = true) =
        downloadStateFactory
            .createFlowableFor(
                downloadableFileId,
                walkDirectoryToGetFilesize
            ).distinctUntilChanged()

    /**
     * Imports a file to usage of the downloadingfilesystem and the following file-operations like remove.
     * Instead of downloading the file using the downloadingfilesystem,
     * this file is already on the users disk and can be used immediately,
     * without the usage of any network connection.
     * This function will move the referenced file,
     * meaning that the fileToImport will not exist anymore after this method.
     *
     * If this operation fails (onError) you should try it again, since it didnt save any new state.
     * @param downloadableFile hold information what should be downloaded.
     * @param fileToImport the file in the filesystem, which should be imported.
     */
    fun importFile(downloadableFile: DownloadableFile, fileToImport: File) =
        importDownloadableFileCompletableFactory
            .import(
                downloadableFile = downloadableFile,
                fileToImport = fileToImport
            )

    /**
     * Flowable to access all Files at the same time in real time
     * (similar to [get] but for all files added to [DownloadingFileSystem])
     * You can specify if you want to know the size of the file by walking its directory.
     */
    fun getAll(walkDirectoryToGetFilesize: Boolean = true) =
        downloadStateFactory.createFlowableForAll(walkDirectoryToGetFilesize)
}
