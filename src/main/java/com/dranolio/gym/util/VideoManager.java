/*
 * Tracks, downloads, plays and deletes workout videos keyed by their URL. State comes first from
 * DownloadingFileSystem, under a stable id derived from the URL. When that system has no record,
 * the code falls back to a Video row in the database and to a file in a videos folder in external,
 * then internal, storage. startDownload posts VideoDownloadEvents to a shared subject that
 * videoEventsBus exposes on the main thread. videoDao and videoBus are filled by field injection
 * after construction, so they must be set before any method that uses them runs.
 */
package com.dranolio.gym.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import de.greenrobot.dao.query.Query;

import com.dranolio.downloadingfilesystem.DownloadableFile;
import com.dranolio.downloadingfilesystem.DownloadingFileSystem;
import com.dranolio.downloadingfilesystem.DownloadingFileSystemConfiguration;
import com.dranolio.downloadingfilesystem.FileState;
import com.dranolio.gym.R;
import com.dranolio.gym.db.Video;
import com.dranolio.gym.db.VideoDao;
import com.dranolio.util.fileprovider.LegacyFileProvider;
import com.google.common.base.Optional;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.schedulers.Schedulers;

import kotlin.text.Charsets;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

import timber.log.Timber;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.util.UUID;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class VideoManager {

    /**
     * Package-visible so the members injector can set it after the constructor runs.
     */
    VideoDao videoDao;

    /**
     * NEEDS_DOWNLOAD covers missing, failed and unknown videos alike.
     */
    public enum DownloadState {
        DOWNLOADED,
        DOWNLOADING,
        NEEDS_DOWNLOAD,
    }

    /**
     * Package-visible for injection; startDownload pushes events here from an io thread.
     */
    PublishSubject<VideoDownloadEvent> videoBus;

    private final Context context;
    private final DownloadingFileSystem fileSystem;

    /**
     * Built lazily in getVideoForUrl, because videoDao is not yet set when the constructor runs.
     */
    private Query<Video> videoByUrlQuery;
    /**
     * Collects the subscription of every started download.
     */
    private final CompositeDisposable startedDownloads = new CompositeDisposable();

    private static final String VIDEOS_SUBDIR = "videos";
    private static final String CACHE_FOLDER_NAME = "video_cache";

    /**
     * The application context is kept instead of the given one, so an activity passed here is not
     * held for the manager's lifetime. The file system configuration is fetched as a system
     * service under a custom name and cast; any other returned type throws ClassCastException.
     */
    public VideoManager(Context applicationContext) {
        this.context = applicationContext.getApplicationContext();
        this.fileSystem = new DownloadingFileSystem(
                (DownloadingFileSystemConfiguration)applicationContext.getSystemService(
                    "com.dranolio.downloadingfilesystem.DownloadingFileSystemProvider"));
    }

    public Observable<VideoDownloadEvent> videoEventsBus() {
        return videoBus.asObservable()
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * UUID.nameUUIDFromBytes is deterministic, so the same URL always maps to the same file system
     * id, across calls and across app runs.
     */
    private String fileSystemIdForUrl(String url) {
        return UUID.nameUUIDFromBytes(url.getBytes(Charsets.UTF_8)).toString();
    }

    /**
     * Blocks the calling thread until the file system emits its first state. A null url gives
     * null, not NEEDS_DOWNLOAD. The NotRequested branch can delete a database row as a side
     * effect.
     */
    public DownloadState getDownloadStateForVideo(String url) {
        if (url == null) {
            return null;
        }

        final FileState fileState =
                fileSystem.get(fileSystemIdForUrl(url), false).blockingFirst();
        if (fileState instanceof FileState.Available) {
            return DownloadState.DOWNLOADED;
        } else if (fileState instanceof FileState.Download.Enqueued) {
            return DownloadState.DOWNLOADING;
        } else if (fileState instanceof FileState.Download.Starting) {
            return DownloadState.DOWNLOADING;
        } else if (fileState instanceof FileState.Download.InProgress) {
            return DownloadState.DOWNLOADING;
        } else if (fileState instanceof FileState.Download.InProgressWithoutDetails) {
            return DownloadState.DOWNLOADING;
        } else if (fileState instanceof FileState.Download.Failed) {
            return DownloadState.NEEDS_DOWNLOAD;
        } else if (fileState instanceof FileState.Missing) {
            return DownloadState.NEEDS_DOWNLOAD;
        } else if (fileState instanceof FileState.NotRequested) {
            // The file system has no record of this file, so fall back to the database record
            // and the storage directories to tell whether it is DOWNLOADING or DOWNLOADED.
            final Video video = getVideoForUrl(url);
            if (video == null) {
                return DownloadState.NEEDS_DOWNLOAD;
            }
            if (!video.getDownloadFinished()) {
                return DownloadState.DOWNLOADING;
            }
            // Video is downloaded, but cannot be found on the file system. We remove such data
            // from the Db and pretend, that this video is `NEEDS_DOWNLOAD`.
            if (getFileForUrl(url) == null) {
                videoDao.delete(video);
                return DownloadState.NEEDS_DOWNLOAD;
            }

            return DownloadState.DOWNLOADED;
        } else {
            throw new IllegalArgumentException(
                    "Unknown FileState type " + fileState.getClass());
        }
    }

    /**
     * Uses the same id as the state checks, so getDownloadStateForVideo sees the download once it
     * is enqueued. subscribeOn moves the add and get calls to the computation scheduler, while
     * observeOn makes the map, and so the videoBus.onNext calls, run on the io scheduler.
     */
    public void startDownload(final String url) {
        final DownloadableFile downloadableFile =
                new DownloadableFile(fileSystemIdForUrl(url), url, null);
        // The states are observed only once the file is enqueued, so a Failed or Missing state
        // left from an earlier attempt is not taken as this download's outcome.
        // Available, Missing and Failed each post an event. The stream ends after the first one
        // of them.
        final Disposable subscription = fileSystem.add(downloadableFile)
                .andThen(fileSystem.get(downloadableFile.getId(), false))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.computation())
                .map(fileState -> {
                    if (fileState instanceof FileState.Available) {
                        videoBus.onNext(VideoDownloadEvent.create(true, url));
                        return true;
                    }
                    if (fileState instanceof FileState.Missing ||
                            fileState instanceof FileState.Download.Failed) {
                        videoBus.onNext(VideoDownloadEvent.create(false, url));
                        return true;
                    }
                    // Interim states such as Enqueued or InProgress map to false and are dropped
                    // by the filter.
                    return false;
                })
                .filter(waiting -> waiting)
                .take(1)
                .subscribe(event -> {}, e -> {
                    // Errors are not handled here; they are rethrown wrapped, and RxJava passes
                    // them on to its global error handler.
                    throw new OnErrorNotImplementedException(e);
                });
        startedDownloads.add(subscription);
    }

    /**
     * A missing file logs whether external storage is readable, which helps tell an unmounted card
     * from a deleted file, then shows a generic error toast.
     */
    public void playVideo(Activity activity, String url) {
        File videoFile = getFileForUrl(url);
        if (videoFile == null) {
            Timber.e("Cannot play video: video file not found! [external storage readable: %s]",
                     isExternalStorageReadable());
            Toast.makeText(activity, R.string.fl_and_gym_generic_error_alert_description,
                           Toast.LENGTH_LONG).show();
            return;
        }
        final Optional<Uri> uri = getVideoPlaybackUri(videoFile);
        if (uri.isPresent()) {
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(url);
            String mimeType =
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension);

            Intent intent = new Intent(Intent.ACTION_VIEW, uri.get());
            intent.setDataAndType(uri.get(), mimeType);
            // Lets the chosen player read the content URI without storage access of its own;
            // setFlags replaces any flags already on the intent.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } else {
            Timber.e("Failed to get content URI from FileProvider for video %s!", url);
            Toast.makeText(activity, R.string.fl_and_gym_generic_error_alert_description,
                           Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns absent only when the provider rejects the file and the cache copy also fails; after
     * a successful copy, the URI points into the cache folder, not at the original file.
     */
    private Optional<Uri> getVideoPlaybackUri(File file) {
        final String authority = context.getString(R.string.file_provider_authority);
        Optional<Uri> uri;
        try {
            uri = Optional.of(LegacyFileProvider.getUriForFile(context, authority, file));
        } catch (IllegalArgumentException e) {
            // The provider cannot serve this file, so serve a copy from the cache directory.
            uri = copyFileToCache(context, file)
                    .transform(cachedFile -> LegacyFileProvider.getUriForFile(context, authority, cachedFile));
            Timber.e(e);
        }
        return uri;
    }

    /**
     * Blocks until the file system reports a state. FileState.Download matches every download
     * subtype, so queued, running and failed downloads are all removed. The removal's result is
     * not waited for or checked, while the database row and any file still found are deleted right
     * after.
     */
    public void deleteVideo(String url) {
        final FileState fileState =
                fileSystem.get(fileSystemIdForUrl(url), false).blockingFirst();
        if (fileState instanceof FileState.Available ||
                fileState instanceof FileState.Download ||
                fileState instanceof FileState.Missing) {
            // Delete file from `DownloadingFileSystem` only if there is one.
            fileSystem.remove(fileSystemIdForUrl(url)).subscribe();
        } else if (fileState instanceof FileState.NotRequested) {
            // No record in `DownloadingFileSystem`, so only the database record and the file
            // in the storage directories are removed below.
        } else {
            throw new IllegalArgumentException(
                    "Unknown FileState type " + fileState.getClass());
        }

        // Cleanup DB and file storage
        final Video video = getVideoForUrl(url);
        if (video != null) {
            videoDao.delete(video);
        }
        File videoFile = getFileForUrl(url);
        if (videoFile != null) {
            videoFile.delete();
        }
    }

    /**
     * A null url gives null without touching the database; greenDAO's unique() throws if more than
     * one row has the same URL.
     */
    private Video getVideoForUrl(String url) {
        if (url == null) {
            return null;
        }
        if (videoByUrlQuery == null) {
            videoByUrlQuery = videoDao.queryBuilder()
                    .where(VideoDao.Properties.Url.eq(""))
                    .build();
        }
        // Gives this thread its own query copy, since greenDAO queries are bound to the thread
        // that built them.
        Query<Video> query = videoByUrlQuery.forCurrentThread();
        query.setParameter(0, url);
        return query.unique();
    }

    private File getFileForUrl(String url) {
        final FileState fileState =
                fileSystem.get(fileSystemIdForUrl(url), false).blockingFirst();
        if (fileState instanceof FileState.Available) {
            final FileState.Available fileStateAvailable = (FileState.Available)fileState;
            return new File(fileStateAvailable.getAbsolutePathToFile());
        } else if (fileState instanceof FileState.Download) {
            return null;
        } else if (fileState instanceof FileState.Missing) {
            return null;
        } else if (fileState instanceof FileState.NotRequested) {
            final String videoFileName = Uri.parse(url).getLastPathSegment();
            // Try to find the file in the external storage directory first.
            final File externalFile =
                    findFileInStorageDir(context.getExternalFilesDir(null), videoFileName);
            // In case it's not found - try to look over in the internal storage.
            return externalFile == null
                    ? findFileInStorageDir(context.getFilesDir(), videoFileName)
                    : externalFile;
        } else {
            throw new IllegalArgumentException(
                    "Unknown FileState type " + fileState.getClass());
        }
    }

    private File findFileInStorageDir(File storageDirectory, String videoFileName) {
        final File videoFile = new File(new File(storageDirectory, VIDEOS_SUBDIR), videoFileName);
        if (videoFile.exists()) {
            return videoFile;
        }
        return null;
    }

    /**
     * Used only for the log message in playVideo; read-only media counts as readable.
     */
    private boolean isExternalStorageReadable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) ||
                Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    /**
     * Swallows close errors so cleanup in a finally block cannot replace the method's own result.
     */
    private static void closeSilently(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The whole video_cache folder is cleared first, so after a successful clear only the new copy
     * is left, and each playback fallback replaces the previous copy.
     */
    private static Optional<File> copyFileToCache(Context context, File file) {
        final File videoCacheDir = new File(context.getCacheDir(), CACHE_FOLDER_NAME);
        try {
            if (videoCacheDir.exists()) {
                deleteRecursively(videoCacheDir);
            }
        } catch (IOException e) {
            Timber.e(e, "Couldn't delete cache folder. Will try to copy file anyway.");
        }

        // mkdirs returns false when the folder already exists, for example after a failed clear;
        // only a fresh creation is logged.
        if (videoCacheDir.mkdirs()) {
            Timber.d("Created cache directory: %s", videoCacheDir);
        }
        final File cachedFile = new File(videoCacheDir, file.getName());
        Source source = null;
        BufferedSink sink = null;
        try {
            source = Okio.source(file);
            sink = Okio.buffer(Okio.sink(cachedFile));
            sink.writeAll(source);
            // Closing inside the try flushes the buffer, so a write error at flush time also
            // yields absent instead of returning a partial copy.
            sink.close();
            Timber.d("Completed Android N+ file copy. Returning the cached file: %s", cachedFile);
            return Optional.of(cachedFile);
        } catch (IOException e) {
            Timber.w(e, "Failed to copy the file.");
            return Optional.absent();
        } finally {
            // Runs on both paths, so the source and sink are released even when the copy fails
            // part way.
            closeSilently(source);
            closeSilently(sink);
        }
    }

    /**
     * Deletes children before their parent, since File.delete fails on a non-empty directory.
     * Stops with IOException at the first entry that cannot be listed or deleted, leaving the rest
     * in place.
     */
    private static void deleteRecursively(File file) throws IOException {
        if (file.isDirectory()) {
            final File[] files = file.listFiles();
            if (files == null) {
                throw new IOException("Unexpected null returned from listFiles(): " + file);
            } else {
                for (File childFile : files) {
                    deleteRecursively(childFile);
                }
            }
        }

        boolean deleted = file.delete();
        if (!deleted) {
            throw new IOException("Failed to delete file: " + file);
        }
    }
}
