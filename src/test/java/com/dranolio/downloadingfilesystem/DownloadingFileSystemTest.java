/*
 * Tests two failure rules of DownloadingFileSystem, built from the configuration that the app's
 * Application serves as a system service, with downloads answered by a MockWebServer. Setup
 * subscribes to one file id's state stream before anything is added, and waits for its first
 * state. Each test then adds the file and polls the collected states while running the main
 * looper. A 404 must end in Failed with NOT_FOUND_ON_SERVER and leave no file behind. A 500 must
 * move the download from Starting back to Enqueued after a single request.
 */
package com.dranolio.downloadingfilesystem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dranolio.gym.AppHarness;

import io.reactivex.functions.Predicate;
import io.reactivex.subscribers.TestSubscriber;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The download rules the app's video downloads rest on, through the app's own Application and its
 * file-system configuration.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadingFileSystemTest {

    private static final String ID = "exercise-video";

    private final MockWebServer server = new MockWebServer();
    private Application application;
    private DownloadingFileSystem fileSystem;
    private TestSubscriber<FileState> states;

    @Before
    public void setUp() throws Exception {
        application = AppHarness.prepare();
        server.start();
        fileSystem = new DownloadingFileSystem((DownloadingFileSystemConfiguration)
                application.getSystemService(DownloadingFileSystemConfiguration.SERVICE_DOWNLOADING_FILESYSTEM_PROVIDER));
        // Subscribing before any add records every state from the add onward; awaitCount(1) waits
        // for the initial state, so each test starts from a known list.
        states = fileSystem.get(ID, false).test();
        states.awaitCount(1);
    }

    @After
    public void tearDown() throws Exception {
        // Ends the subscription first, then stops the server; AppHarness.reset runs pending
        // main-looper work and drops the app's statics.
        states.dispose();
        server.shutdown();
        AppHarness.reset();
    }

    @Test
    public void fileNotOnServerEndsFailed() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));

        // blockingAwait returns once the add completes; the download itself goes on in the
        // background.
        fileSystem.add(new DownloadableFile(ID, server.url("/gone.mp4").toString(), null)).blockingAwait();
        awaitState(values -> last(values) instanceof FileState.Download.Failed);

        assertEquals(FileState.Download.Failed.ErrorType.NOT_FOUND_ON_SERVER,
                ((FileState.Download.Failed) last(states.values())).getErrorType());
        // The file would sit at the files directory, under "downloading-file-system", named by the
        // id; a failed download must leave nothing there.
        assertFalse(new File(new File(application.getFilesDir(), "downloading-file-system"), ID).exists());
    }

    @Test
    public void serverErrorIsRetriedLater() throws Exception {
        // setHeadersDelay holds the 500 answer back for 300 ms after the request arrives.
        server.enqueue(new MockResponse().setResponseCode(500).setHeadersDelay(300, TimeUnit.MILLISECONDS));

        fileSystem.add(new DownloadableFile(ID, server.url("/video.mp4").toString(), null)).blockingAwait();
        // The size check guards the index; Enqueued directly after Starting means the download was
        // put back in the queue rather than failed.
        awaitState(values -> values.size() > 1
                && values.get(values.size() - 2) instanceof FileState.Download.Starting
                && last(values) instanceof FileState.Download.Enqueued);

        // Exactly one request means no second attempt was made while the test waited.
        assertEquals(1, server.getRequestCount());
    }

    private static FileState last(List<FileState> values) {
        return values.get(values.size() - 1);
    }

    /**
     * WorkManager hands a worker to the main looper before it runs, so the looper is kept going.
     */
    private void awaitState(Predicate<List<FileState>> reached) throws Exception {
        // Gives up after 10 seconds and fails with the states seen so far.
        final long deadline = System.currentTimeMillis() + 10_000;
        while (!reached.test(states.values())) {
            if (System.currentTimeMillis() > deadline) {
                // Built only on failure: the list grows on the download thread meanwhile.
                fail("states so far: " + states.values());
            }
            // Lets the main looper hand the worker on, then sleeps briefly so the download thread
            // can move ahead before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
