/*
 * Robolectric tests of the "manage videos" list in SettingsActivity. Setup logs in through the
 * screens, updates the workout data, builds the settings screen and delivers a "video_management"
 * intent to it, waiting until the first row exists. One test downloads the first video, checks the
 * stored file, the view intent built for it and its removal; the other downloads all videos, then
 * deletes them after confirming the dialog. row forces a measure and layout each time so the
 * list's view holders exist before a lookup.
 */
package com.dranolio.gym.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dranolio.gym.AppHarness;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.SettingsActivity;

import java.io.File;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Exercise videos are downloaded from the backend into the app's downloading file system,
 * played through the file provider and deleted, from the "manage videos" settings screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoJobTest {

    private Application app;
    /**
     * The controller, not just the activity, is kept so a new intent can be delivered to the
     * running screen.
     */
    private ActivityController<SettingsActivity> settings;

    @Before
    public void openVideoManagement() throws Exception {
        app = AppHarness.prepare();
        AppHarness.logInThroughScreens("videos@example.com");
        // The catalog, with the exercises' video URLs.
        AppHarness.updateWorkoutData(null);

        settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        showVideoManagement();
    }

    /** The "manage videos" entry of the settings list. */
    private void showVideoManagement() throws Exception {
        // The intent arrives through newIntent on the already created activity, then the wait
        // lasts until row 0 is laid out.
        settings.newIntent(new Intent("video_management"));
        AppHarness.idleUntil(() -> row(0) != null);
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.reset();
    }

    @Test
    public void downloadPlayAndDeleteAVideo() throws Exception {
        // Directory inside the app's internal files directory where downloads are expected.
        File store = new File(app.getFilesDir(), "downloading-file-system");
        row(0).findViewById(R.id.round_icon_action_download).performClick();
        // A visible play button marks the end of the download.
        AppHarness.idleUntil(() -> row(0).findViewById(R.id.playButton).getVisibility() == View.VISIBLE);
        File[] files = store.listFiles();
        assertEquals(1, files.length);
        // The single file must be complete: 16 * 1024 = 16384 bytes.
        assertEquals(16 * 1024, files[0].length());

        row(0).findViewById(R.id.videoFrame).performClick();
        Intent play = shadowOf(settings.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());
        // The player receives a content URI through the file provider, built from the stored
        // file's name, not a file path.
        assertEquals("content://com.dranolio.gym.fileprovider/downloading_file_system/" + files[0].getName(),
                play.getData().toString());

        // ButterKnife takes the next click once the main looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        row(0).findViewById(R.id.round_icon_action_remove).performClick();
        // files still holds the earlier listing, so this waits for that same file to disappear.
        AppHarness.idleUntil(() -> !files[0].exists());
        // The list is requested again so row 0 is bound anew and shows the deleted state.
        showVideoManagement();
        assertEquals(View.VISIBLE, row(0).findViewById(R.id.round_icon_action_download).getVisibility());
        assertEquals(View.GONE, row(0).findViewById(R.id.playButton).getVisibility());
    }

    @Test
    public void downloadAllThenDeleteAllOnceConfirmed() throws Exception {
        File store = new File(app.getFilesDir(), "downloading-file-system");
        // The adapter's item count is how many files the download must produce.
        int videos = ((RecyclerView) settings.get().findViewById(R.id.recyclerView)).getAdapter().getItemCount();
        settings.get().findViewById(R.id.downloadAllButton).performClick();
        // store.list() is null until the directory exists; every file must also reach its full
        // size.
        AppHarness.idleUntil(() -> store.list() != null && store.list().length == videos
                && Arrays.stream(store.listFiles()).allMatch(file -> file.length() == 16 * 1024));

        shadowOf(Looper.getMainLooper()).idle();
        settings.get().findViewById(R.id.deleteAllButton).performClick();
        // The looper runs so the confirmation dialog is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button confirms the deletion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppHarness.idleUntil(() -> store.list().length == 0);
    }

    private View row(int position) {
        RecyclerView list = (RecyclerView) settings.get().findViewById(R.id.recyclerView);
        // Null while the screen has no list yet, which keeps idleUntil polling.
        if (list == null) {
            return null;
        }
        // No real display lays the view out in a test, so it is measured and laid out here at a
        // fixed 1080 x 1920 px, creating and binding the holders of visible rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null for a position that has no laid-out holder yet.
        return holder == null ? null : holder.itemView;
    }
}
