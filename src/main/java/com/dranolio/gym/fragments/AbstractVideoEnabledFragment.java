/*
 * Keeps exercise video rows in step with the download state of their video URLs.
 * registerVideoRowWithUrl sets a row's first look from VideoManager and records the row in two
 * maps: URL to weak row references, and row to URL in a WeakHashMap, so this fragment does not
 * keep rows alive. A tap on a registered row goes through videoRowListener, which plays a
 * downloaded video or starts a download and marks every row sharing that URL as downloading.
 * Download events from VideoManager's bus, subscribed in onViewCreated, then switch all rows for
 * the event's URL to downloaded or needing download.
 */
package com.dranolio.gym.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.dranolio.gym.R;
import com.dranolio.gym.util.VideoDownloadEvent;
import com.dranolio.gym.util.VideoManager;
import com.dranolio.gym.views.ExerciseVideoRow;
import com.dranolio.gym.views.WorkoutVideoRow;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import rx.functions.Action1;

public class AbstractVideoEnabledFragment extends DranolioBaseFragment {

    /**
     * Must be injected before onViewCreated runs, since that method subscribes to its event bus
     * straight away.
     */
    protected VideoManager videoManager;

    /**
     * Rows for one URL, since several rows may show the same video; cleared references are only
     * pruned when a row already registered under that URL is registered again.
     */
    protected Map<String, List<WeakReference<ExerciseVideoRow>>> urlVideoRowMapping = new HashMap<>();
    /**
     * Reverse lookup the click listener uses to find a row's URL; both maps are updated together
     * in registerVideoRowWithUrl.
     */
    protected WeakHashMap<ExerciseVideoRow, String> videoRowUrlMapping = new WeakHashMap<>();

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // bindObservable ties this subscription to the fragment's lifecycle, so events are
        // delivered only while it is bound.
        bindObservable(videoManager.videoEventsBus()).subscribe(new Action1<VideoDownloadEvent>() {
            @Override
            public void call(VideoDownloadEvent videoDownloadEvent) {
                onVideoEventReceived(videoDownloadEvent);
            }
        });
    }

    /**
     * A row gets the click listener and a map entry only when the URL is non-null and VideoManager
     * reports a download state for it; an earlier registration is dropped either way. For example,
     * registering row R with URL A (DOWNLOADED) and then with null removes R from A's list and
     * from the reverse map.
     */
    public void registerVideoRowWithUrl(final ExerciseVideoRow videoRow, final String videoUrl) {
        boolean enableFullscreen = true;
        if (videoUrl != null) {
            VideoManager.DownloadState downloadState = videoManager.getDownloadStateForVideo(videoUrl);
            if (downloadState == null) {
                enableFullscreen = false;
            } else {
                switch (downloadState) {
                    case DOWNLOADED:
                        videoRow.setNeedsDownloadFirst(false);
                        break;
                    case DOWNLOADING:
                        videoRow.setDownloading();
                        break;
                    case NEEDS_DOWNLOAD:
                        videoRow.setNeedsDownloadFirst(true);
                        break;
                }
            }
        } else {
            enableFullscreen = false;
        }
        if (enableFullscreen) {
            videoRow.setDownloadPlayButtonClickListener(videoRowListener);
        }

        if (videoRowUrlMapping.containsKey(videoRow)) {
            // The row was already registered. First unregister, then reregister
            String previousUrl = videoRowUrlMapping.get(videoRow);
            List<WeakReference<ExerciseVideoRow>> rows = urlVideoRowMapping.get(previousUrl);
            List<WeakReference<ExerciseVideoRow>> weakRowsToRemove = new ArrayList<>();
            for (int i = 0; i < rows.size(); i++) {
                WeakReference<ExerciseVideoRow> weakVideoRow = rows.get(i);
                if (weakVideoRow.get() == null) {
                    // cleanup
                    weakRowsToRemove.add(weakVideoRow);
                } else if (weakVideoRow.get() == videoRow) {
                    weakRowsToRemove.add(weakVideoRow);
                }
            }
            // Matches are collected during the loop and removed afterwards, so the list is not
            // changed while it is being indexed.
            rows.removeAll(weakRowsToRemove);
            videoRowUrlMapping.remove(videoRow);
        }
        // Any previous entry for this row was removed above, so re-registering with the same URL
        // leaves exactly one reference to the row in that URL's list.
        if (enableFullscreen) {
            if (!urlVideoRowMapping.containsKey(videoUrl)) {
                urlVideoRowMapping.put(videoUrl, new ArrayList<WeakReference<ExerciseVideoRow>>());
            }
            urlVideoRowMapping.get(videoUrl).add(new WeakReference<>(videoRow));
            videoRowUrlMapping.put(videoRow, videoUrl);
        }
    }

    /**
     * Shared by every registered row; a tap on a row whose state is DOWNLOADING or null does
     * nothing.
     */
    protected WorkoutVideoRow.WorkoutVideoRowListener videoRowListener = new WorkoutVideoRow.WorkoutVideoRowListener() {
        @Override
        public void playButtonClicked(ExerciseVideoRow videoRow) {
            final String videoUrl = videoRowUrlMapping.get(videoRow);
            VideoManager.DownloadState downloadState = videoManager.getDownloadStateForVideo(videoUrl);
            if (downloadState == VideoManager.DownloadState.DOWNLOADED) {
                videoManager.playVideo(getActivity(), videoUrl);
            } else if (downloadState == VideoManager.DownloadState.NEEDS_DOWNLOAD) {
                // Rows switch to downloading before the download starts, so every row for the URL
                // shows it, not only the tapped one.
                setAllVideoRowsDownloading(videoUrl);
                videoManager.startDownload(videoUrl);
            }
        }
    };

    protected void setAllVideoRowsDownloading(String url) {
        List<WeakReference<ExerciseVideoRow>> weakRows = urlVideoRowMapping.get(url);
        if (weakRows != null) {
            for (WeakReference<ExerciseVideoRow> weakRow : weakRows) {
                if (weakRow.get() != null) {
                    weakRow.get().setDownloading();
                }
            }
        }
    }

    /**
     * A failed download shows a toast and resets the URL's rows to need download; a successful one
     * marks them as downloaded. For a URL with no registered rows, the toast on failure is the
     * only effect.
     */
    protected void onVideoEventReceived(VideoDownloadEvent event) {
        if (!event.success()) {
            Toast.makeText(getContext(), R.string.fl_and_gym_generic_error_video_download_fail, Toast.LENGTH_SHORT).show();
        }
        if (urlVideoRowMapping.containsKey(event.url())) {
            List<WeakReference<ExerciseVideoRow>> weakRows = urlVideoRowMapping.get(event.url());
            if( weakRows!= null) {
                for(WeakReference<ExerciseVideoRow> weakRef : weakRows) {
                    ExerciseVideoRow row = weakRef.get();
                    if (row != null) {
                        row.setNeedsDownloadFirst(!event.success());
                    }
                }
            }
        }
    }
}
