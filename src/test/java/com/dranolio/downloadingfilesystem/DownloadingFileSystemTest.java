package com.dranolio.downloadingfilesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import io.reactivex.functions.Predicate;
import io.reactivex.subscribers.TestSubscriber;

import java.io.File;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

@RunWith(RobolectricTestRunner.class)
@Config(application = DownloadingFileSystemTestApplication.class)
public class DownloadingFileSystemTest {

    private static final String ID = "exercise-video";

    private final MockWebServer server = new MockWebServer();
    private Application application;
    private DownloadingFileSystem fileSystem;
    private TestSubscriber<FileState> states;

    @Before
    public void setUp() throws Exception {
        application = RuntimeEnvironment.getApplication();
        // WorkManager takes a network as connected only once it is validated (API 26+).
        final ConnectivityManager connectivityManager = application.getSystemService(ConnectivityManager.class);
        final NetworkCapabilities validated = ShadowNetworkCapabilities.newInstance();
        shadowOf(validated).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.getActiveNetwork(), validated);
        // What WorkManager.initialize does, repeatable for every test. Worker.doWork runs on this
        // executor; a direct one would run it on the main thread, where Room refuses to write.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(application,
                new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build(),
                new WorkManagerTaskExecutor()));
        server.start();
        fileSystem = new DownloadingFileSystem((DownloadingFileSystemConfiguration)
                application.getSystemService(DownloadingFileSystemConfiguration.SERVICE_DOWNLOADING_FILESYSTEM_PROVIDER));
        states = fileSystem.get(ID, false).test();
        states.awaitCount(1);
    }

    @After
    public void tearDown() throws Exception {
        states.dispose();
        server.shutdown();
    }

    @Test
    public void downloadsFileThenRemovesIt() throws Exception {
        final Buffer video = new Buffer().write(new byte[3 * 8192]);
        server.enqueue(new MockResponse().setBody(video).throttleBody(8192, 100, TimeUnit.MILLISECONDS));

        fileSystem.add(new DownloadableFile(ID, server.url("/video.mp4").toString(), "Squat")).blockingAwait();
        awaitState(values -> last(values) instanceof FileState.Available);

        final List<FileState> values = states.values();
        assertTrue(values.get(0) instanceof FileState.NotRequested);
        assertTrue(values.get(1) instanceof FileState.Download.Enqueued);
        final FileState.Download.InProgress inProgress = (FileState.Download.InProgress) values.get(values.size() - 2);
        assertEquals(3 * 8192, inProgress.getFileSize());
        final File file = new File(new File(application.getNoBackupFilesDir(), "downloading-file-system"), ID);
        assertEquals(file.getAbsolutePath(), ((FileState.Available) last(values)).getAbsolutePathToFile());
        assertEquals(3 * 8192, file.length());

        fileSystem.remove(ID).blockingAwait();
        awaitState(values1 -> last(values1) instanceof FileState.NotRequested);
        assertFalse(file.exists());
    }

    @Test
    public void fileNotOnServerEndsFailed() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));

        fileSystem.add(new DownloadableFile(ID, server.url("/gone.mp4").toString(), null)).blockingAwait();
        awaitState(values -> last(values) instanceof FileState.Download.Failed);

        assertEquals(FileState.Download.Failed.ErrorType.NOT_FOUND_ON_SERVER,
                ((FileState.Download.Failed) last(states.values())).getErrorType());
        assertFalse(new File(new File(application.getNoBackupFilesDir(), "downloading-file-system"), ID).exists());
    }

    @Test
    public void serverErrorIsRetriedLater() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setHeadersDelay(300, TimeUnit.MILLISECONDS));

        fileSystem.add(new DownloadableFile(ID, server.url("/video.mp4").toString(), null)).blockingAwait();
        awaitState(values -> values.get(values.size() - 2) instanceof FileState.Download.Starting
                && last(values) instanceof FileState.Download.Enqueued);

        assertEquals(1, server.getRequestCount());
    }

    private static FileState last(List<FileState> values) {
        return values.get(values.size() - 1);
    }

    /**
     * WorkManager hands a worker to the main looper before it runs, so the looper is kept going.
     */
    private void awaitState(Predicate<List<FileState>> reached) throws Exception {
        final long deadline = System.currentTimeMillis() + 10_000;
        while (!reached.test(states.values())) {
            if (System.currentTimeMillis() > deadline) {
                // Built only on failure: the list grows on the download thread meanwhile.
                fail("states so far: " + states.values());
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
