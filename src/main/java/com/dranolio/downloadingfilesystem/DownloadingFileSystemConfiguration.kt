/*
 * Supplies the collaborators a DownloadingFileSystem is built from. Each is made lazily on first
 * read through a protected open provide method that a subclass can override. downloadNotifier is
 * assembled from four of the other lazy values, so reading it first builds those too. A Context
 * extension fetches the configuration from the application context's system services and casts the
 * result.
 */
package com.dranolio.downloadingfilesystem

import android.annotation.SuppressLint
import android.arch.persistence.room.Room
import android.content.Context

import com.dranolio.downloadingfilesystem.internal.filedownloader.WorkManagerDownloadScheduler
import com.dranolio.downloadingfilesystem.internal.trackedfile.SqliteTrackedFileStore
import com.dranolio.downloadingfilesystem.internal.trackedfile.TrackedFileDatabase
import com.dranolio.downloadingfilesystem.trackedfile.TrackedFileStore

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.OkHttpClient

@Suppress("MemberVisibilityCanBePrivate")
open class DownloadingFileSystemConfiguration(context: Context) {

    /**
     * Each property uses Kotlin's default synchronized lazy, so its provider runs once per
     * configuration instance, even across threads, unless it throws.
     */
    internal val logger: Logger? by lazy { provideLogger() }
    internal val downloadDir: File by lazy { provideDownloadDir(context) }
    internal val trackedFileStore: TrackedFileStore by lazy { provideTrackedFileStore(context) }
    internal val downloadScheduler: DownloadScheduler by lazy { provideDownloadScheduler() }
    internal val backgroundScheduler: Scheduler by lazy { provideBackgroundScheduler() }
    internal val okHttpClient: OkHttpClient by lazy { provideOkHttpClient() }
    internal val downloadNotificationBuilder: DownloadNotificationBuilder by lazy { provideDownloadNotificationBuilder(context) }
    /**
     * This one has no provide method: it is built from the store, builder, logger and dir above,
     * so it shares the same instances that other components get from this configuration.
     */
    internal val downloadNotifier: DownloadNotifier by lazy {
        DownloadNotifier(
            trackedFileStore = trackedFileStore,
            downloadNotificationBuilder = downloadNotificationBuilder,
            logger = logger,
            downloadDir = downloadDir
        )
    }

    companion object {
        /**
         * Same string as the literal that getDownloadingFileSystemConfiguration passes to
         * getSystemService.
         */
        const val SERVICE_DOWNLOADING_FILESYSTEM_PROVIDER = "com.dranolio.downloadingfilesystem.DownloadingFileSystemProvider"
    }

    protected open fun provideDownloadNotificationBuilder(context: Context): DownloadNotificationBuilder =
        DefaultDownloadNoticiationBuilder(context)

    /**
     * Provide a folder that is not backuped
     */
    protected open fun provideDownloadDir(context: Context): File {
        // The subfolder is only named here and is not created.
        return File(context.getNoBackupFilesDir(), "downloading-file-system")
    }

    protected open fun provideTrackedFileStore(context: Context): TrackedFileStore {
        // The Room database is named DownloadingFileSystem and is built without extra options.
        val database = Room.databaseBuilder(context, TrackedFileDatabase::class.java, "DownloadingFileSystem").build()
        return SqliteTrackedFileStore(database)
    }

    protected open fun provideDownloadScheduler(): DownloadScheduler = WorkManagerDownloadScheduler()

    protected open fun provideOkHttpClient() = OkHttpClient()

    protected open fun provideBackgroundScheduler(): Scheduler = Schedulers.io()

    /**
     * If you want a log output which is useful for crash reports
     */
    protected open fun provideLogger(): Logger? = null

}

/**
 * The lookup name is not a platform service name, so the lint check is silenced. A null or
 * differently typed result makes the cast throw.
 */
@SuppressLint("WrongConstant")
public fun Context.getDownloadingFileSystemConfiguration(): DownloadingFileSystemConfiguration {
    return applicationContext.getSystemService("com.dranolio.downloadingfilesystem.DownloadingFileSystemProvider") as DownloadingFileSystemConfiguration
}
