/*
 * Lists every exercise that has a video URL and lets the user download, delete or play each video,
 * or download or delete all of them. onCreateView binds views, injects arguments and dependencies,
 * queries exercises on the IO scheduler, and installs a ListAdapter once the list arrives. Row
 * taps come back through VideoOperationsListener with an adapter position. Each action first
 * checks the VideoManager download state and acts only in the matching state. exerciseList and
 * listAdapter stay null until the query delivers, and the bulk buttons guard against that.
 * Delete-all first shows a yes/no dialog, whose confirmation comes back through onYesClicked with
 * DELETE_ALL_REQUEST.
 */
package com.dranolio.gym.fragments;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.bumptech.glide.Glide;
import com.dranolio.gym.R;
import com.dranolio.gym.db.Exercise;
import com.dranolio.gym.db.ExerciseDao;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.dialogs.GeneralErrorDialogFragment;
import com.dranolio.gym.fragments.dialogs.interfaces.YesNoListener;
import com.dranolio.gym.util.TranslationManager;
import com.dranolio.gym.util.VideoManager;
import com.dranolio.gym.views.ExerciseVideoRow;
import com.dranolio.gym.views.WorkoutVideoRow;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.functions.Func0;
import rx.Observable;
import rx.schedulers.Schedulers;

public class VideoManagementFragment extends AbstractVideoEnabledFragment implements VideoOperationsListener, YesNoListener {

    /**
     * Passed to the confirmation dialog and compared in onYesClicked, so only this dialog's "yes"
     * triggers deleting everything.
     */
    protected static final int DELETE_ALL_REQUEST = 5;

    ExerciseDao exerciseDao;

    /**
     * AbstractVideoEnabledFragment declares a field of the same name, which the injector sets
     * separately. Code in this class reads this one.
     */
    VideoManager videoManager;

    protected TranslationManager translationManager;

    @Bind(R.id.recyclerView) protected RecyclerView recyclerView;

    private ListAdapter listAdapter;

    /**
     * This is the same list object the adapter holds, so adapter positions index it directly. It
     * stays null until the query below completes.
     */
    private List<Exercise> exerciseList;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_video_manager, container, false);
        ButterKnife.bind(this, v);
        Dart.inject(this, getArguments());
        // Injection has to come before the query below, because the callable dereferences
        // exerciseDao.
        DIProvider.getDI(getContext()).inject(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Async.start runs the DAO query on Schedulers.io(), keeping the database read off the
        // calling thread. The result then replaces both the list and the adapter.
        bindObservable(rx.util.async.Async.start(new Func0<List<Exercise>>() {
            @Override public List<Exercise> call() {
                return exerciseDao._queryAllVideoUrls();
            }
        }, Schedulers.io()))
            .subscribe(new Action1<List<Exercise>>() {
                @Override public void call(List<Exercise> exerciseList) {
                    VideoManagementFragment.this.exerciseList = exerciseList;
                    listAdapter = new ListAdapter(exerciseList);
                    // Passing true to swapAdapter removes and recycles the views of any previous
                    // adapter before the new rows are bound.
                    recyclerView.swapAdapter(listAdapter, true);
                }
            });

        return v;
    }

    /**
     * A delete happens only when the video is DOWNLOADED, so taps in any other state are ignored.
     * notifyItemChanged rebinds the row, which calls registerVideoRowWithUrl for it again.
     */
    @Override public void deleteVideo(int position) {
        Exercise item = exerciseList.get(position);
        if (videoManager.getDownloadStateForVideo(item.getVideoUrl()) == VideoManager.DownloadState.DOWNLOADED) {
            videoManager.deleteVideo(item.getVideoUrl());
            listAdapter.notifyItemChanged(position);
        }
    }

    @Override public void downloadVideo(int position) {
        Exercise item = exerciseList.get(position);
        // Only NEEDS_DOWNLOAD starts a download, so a second tap while one is running does not
        // start another. Every row registered with this URL is then marked as downloading.
        if (videoManager.getDownloadStateForVideo(item.getVideoUrl()) == VideoManager.DownloadState.NEEDS_DOWNLOAD) {
            videoManager.startDownload(item.getVideoUrl());
            setAllVideoRowsDownloading(item.getVideoUrl());
            listAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void playVideo(int position) {
        String videoUrl = exerciseList.get(position).getVideoUrl();

        // Playback is attempted only when the file is already downloaded. Otherwise the tap is
        // ignored.
        if (videoManager.getDownloadStateForVideo(videoUrl) == VideoManager.DownloadState.DOWNLOADED) {
            videoManager.playVideo(getActivity(), videoUrl);
        }
    }

    @Override public void onYesClicked(Integer requestCode) {
        // The null check must come first, because comparing an Integer with the int constant
        // unboxes it and would throw on null.
        if (requestCode != null && requestCode == DELETE_ALL_REQUEST) {
            deleteAllVideos();
        }
    }

    @OnClick(R.id.downloadAllButton)
    public void onDownloadAllButtonClick() {
        if (exerciseList != null) {
            // delay shifts every emission by the same 100 ms rather than spacing them apart. For
            // example, three exercises all arrive about 100 ms after subscription.
            bindObservable(Observable.from(exerciseList)
                    .delay(100L, TimeUnit.MILLISECONDS))
                    .subscribe(new Action1<Exercise>() {
                        @Override public void call(Exercise exercise) {
                            // Skips videos that are already downloaded or already downloading, so
                            // pressing the button twice starts each download at most once.
                            if (videoManager.getDownloadStateForVideo(exercise.getVideoUrl()) == VideoManager.DownloadState.NEEDS_DOWNLOAD) {
                                videoManager.startDownload(exercise.getVideoUrl());
                                setAllVideoRowsDownloading(exercise.getVideoUrl());
                            }
                        }
                    });
        }
    }

    @OnClick(R.id.deleteAllButton)
    public void onDeleteAllButtonClick() {
        DialogFragment dlg = GeneralErrorDialogFragment.createYesNoDialog(R.string.fl_mob_gym_settings_manage_videos_delete_confirmation_alert_title,
                R.string.fl_mob_gym_settings_manage_videos_delete_confirmation_alert_message_all,
                R.string.fl_mob_gym_settings_manage_videos_delete_confirmation_alert_button_confirm_all,
                R.string.fl_mob_gym_settings_manage_videos_delete_confirmation_alert_button_cancel,
                DELETE_ALL_REQUEST
        );
        // Makes this fragment the dialog's target. The request code that matters in onYesClicked
        // is DELETE_ALL_REQUEST above, not the 0 passed here.
        dlg.setTargetFragment(this, 0);
        dlg.show(getFragmentManager(), "delete_all_dialog");
    }

    /**
     * Cancelling leaves every video in place.
     */
    @Override public void onNoClicked(Integer requestCode) {

    }

    private void deleteAllVideos() {
        if (exerciseList != null) {
            // Unlike the per-row delete, this calls deleteVideo for every exercise regardless of
            // its download state. The list object itself is left unchanged.
            bindObservable(Observable.from(exerciseList)
                .delay(100L, TimeUnit.MILLISECONDS))
                .doOnCompleted(new rx.functions.Action0() {
                    @Override public void call() {
                        // Runs once after the last deletion, so all rows are rebound at the same
                        // time. With an empty list, completion still fires and the refresh is
                        // harmless.
                        listAdapter.notifyDataSetChanged();
                    }
                })
                    .subscribe(new Action1<Exercise>() {
                        @Override public void call(Exercise exercise) {
                            String videoUrl = exercise.getVideoUrl();
                            videoManager.deleteVideo(videoUrl);
                        }
                    });
        }
    }

    private class ListAdapter extends RecyclerView.Adapter<VideoDownloadVH> {
        /**
         * Holds the fragment's exerciseList, so positions reported by holders refer to the same
         * items.
         */
        private final List<Exercise> videoUrls;

        public ListAdapter(List<Exercise> videoUrls) {
            this.videoUrls = videoUrls;
        }

        @Override public VideoDownloadVH onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflating with a null parent means the layout params of the item layout's root are
            // not applied.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_video_item, null);
            return new VideoDownloadVH(v, VideoManagementFragment.this);
        }

        @Override public void onBindViewHolder(VideoDownloadVH holder, int position) {
            Exercise exercise = videoUrls.get(position);
            String s = translationManager.resolveNameTranslation(exercise);
            holder.titleView.setText(s);
            // Every bind first resets the row to the needs-download look. registerVideoRowWithUrl
            // then passes the holder and its URL to the superclass.
            holder.setNeedsDownloadFirst(true);
            registerVideoRowWithUrl(holder, exercise.getVideoUrl());
            // Glide loads the exercise photo, center-cropped into the thumbnail, scoped to this
            // fragment's context.
            Glide.with(getContext())
                    .load(exercise.getPhotoUrl())
                    .centerCrop()
                    .into(holder.thumbnail);
        }

        @Override public int getItemCount() {
            return videoUrls.size();
        }
    }

    /**
     * Static row holder that reaches the fragment only through the listener passed to its
     * constructor. Its ExerciseVideoRow methods switch which icons and progress bar are visible.
     */
    static class VideoDownloadVH extends RecyclerView.ViewHolder implements ExerciseVideoRow {

        @Bind(R.id.title) TextView titleView;

        @Bind(R.id.videoThumbnail) ImageView thumbnail;

        @Bind(R.id.downloadProgress) ProgressBar downloadProgressBar;

        @Bind(R.id.round_icon_action_download) ImageView downloadImage;

        @Bind(R.id.round_icon_action_remove) ImageView deleteImage;

        @Bind(R.id.playButton) ImageView playButton;

        /**
         * Set through setDownloadPlayButtonClickListener. While it is null, taps on videoFrame are
         * ignored.
         */
        private WorkoutVideoRow.WorkoutVideoRowListener videoRowListener;

        /**
         * Receives the row's current adapter position for delete and download taps.
         */
        private final VideoOperationsListener listener;

        public VideoDownloadVH(View itemView, VideoOperationsListener listener) {
            super(itemView);
            this.listener = listener;
            ButterKnife.bind(this, itemView);
        }

        /**
         * The progress bar is hidden in both branches. true shows only the download icon, and
         * false shows the delete and play icons.
         */
        @Override public void setNeedsDownloadFirst(boolean needsDownload) {
            downloadProgressBar.setVisibility(View.INVISIBLE);
            if (needsDownload) {
                downloadImage.setVisibility(View.VISIBLE);
                deleteImage.setVisibility(View.GONE);
                playButton.setVisibility(View.GONE);
            } else {
                deleteImage.setVisibility(View.VISIBLE);
                playButton.setVisibility(View.VISIBLE);
                downloadImage.setVisibility(View.GONE);
            }
        }

        /**
         * Only reveals an indeterminate progress bar and leaves the icons as they were.
         */
        @Override public void setDownloading() {
            downloadProgressBar.setIndeterminate(true);
            downloadProgressBar.setVisibility(View.VISIBLE);
        }

        @Override public void setDownloadPlayButtonClickListener(WorkoutVideoRow.WorkoutVideoRowListener listener) {
            this.videoRowListener = listener;
        }

        @OnClick(R.id.round_icon_action_remove)
        public void deleteVideo() {
            // The adapter position is read at tap time, and the fragment uses it as an index into
            // exerciseList.
            listener.deleteVideo(getAdapterPosition());
        }

        @OnClick(R.id.round_icon_action_download)
        public void downloadVideo() {
            listener.downloadVideo(getAdapterPosition());
        }

        /**
         * Hands the holder itself to the row listener, which identifies the row by its holder
         * rather than by position.
         */
        @OnClick(R.id.videoFrame) public void downloadPlayButton() {
            if (videoRowListener != null) {
                videoRowListener.playButtonClicked(this);
            }
        }
    }

    /**
     * No arguments are set, so Dart.inject in onCreateView has no extras to read.
     */
    public static VideoManagementFragment newInstance() {
        return new VideoManagementFragment();
    }
}
