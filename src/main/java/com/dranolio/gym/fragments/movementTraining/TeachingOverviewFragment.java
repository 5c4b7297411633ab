/*
 * Shows one movement's teaching overview: a 16:9 video thumbnail that downloads or plays the
 * movement's video, and a numbered list of steps that opens a detail screen for the tapped step.
 * onCreate injects the services and the movement argument and subscribes to video events before
 * any view exists. onCreateView binds the views and sets the step adapter, and onViewCreated picks
 * the button icon from the current download state. Thumbnail taps start a download or playback,
 * and matching download events later swap the spinner back to an icon.
 */
package com.dranolio.gym.fragments.movementTraining;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.bumptech.glide.Glide;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.CustomToolbarActivity;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.di.EndpointConfig;
import com.dranolio.gym.fragments.DranolioBaseFragment;
import com.dranolio.gym.util.GaHelper;
import com.dranolio.gym.util.VideoDownloadEvent;
import com.dranolio.gym.util.VideoManager;
import com.dranolio.gym.views.TrainingStepsListItem;

import rx.functions.Action1;

public class TeachingOverviewFragment extends DranolioBaseFragment {

    /**
     * Bundle key shared by newInstance and the extra injector; both must use the same string.
     */
    protected static final String ARG_MOVEMENT_TEACHING = "arg_movement_teaching";
    protected MovementTraining movementTraining;

    @Bind(R.id.videoThumbnail) protected ImageView videoThumbnail;
    @Bind(R.id.downloadPlayButton) protected ImageView downloadPlayButton;
    @Bind(R.id.downloadProgress) protected ProgressBar downloadProgressBar;
    @Bind(R.id.recyclerView) protected RecyclerView recyclerView;
    @Bind(R.id.scrollView) protected ScrollView scrollView;
    @Bind(R.id.imageContainer) protected FrameLayout imageContainer;
    /**
     * Both services are filled by the members injector called in onCreate, so they are null until
     * then.
     */
    protected VideoManager videoManager;
    EndpointConfig endpointConfig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: videoManager must be injected before the subscription below, and
        // movementTraining before any URL is built.
        DIProvider.getDI(getActivity()).inject(this);
        Dart.inject(this, getArguments());
        // Each event from the video manager's bus goes to onVideoEventReceived, which ignores
        // events for other videos.
        bindObservable(videoManager.videoEventsBus()).subscribe(
                new Action1<VideoDownloadEvent>() {
                    @Override public void call(VideoDownloadEvent videoDownloadEvent) {
                        onVideoEventReceived(videoDownloadEvent);
                    }
                }
        );
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teaching_overview, container, false);
        ButterKnife.bind(this, view);
        // Steps are listed vertically, and the adapter reads movementTraining directly, so that
        // field must already be injected.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new TeachingStepAdapter());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final String videoUrl = getVideoUrl();
        // The state sets the initial control: a play icon when downloaded, a download icon when
        // not yet fetched, and an indeterminate spinner while downloading.
        VideoManager.DownloadState state = videoManager.getDownloadStateForVideo(videoUrl);
        // A null state hides both indicators and returns before the scroll reset and the thumbnail
        // sizing below, so no thumbnail image is loaded.
        if (state == null) {
            downloadPlayButton.setVisibility(View.GONE);
            downloadProgressBar.setVisibility(View.GONE);
            return;
        } else {

            switch (state) {
                case DOWNLOADED:
                    downloadPlayButton.setImageResource(R.drawable.play_white_large);
                    break;
                case NEEDS_DOWNLOAD:
                    downloadPlayButton.setImageResource(R.drawable.download_video_small);
                    break;
                case DOWNLOADING:
                    downloadPlayButton.setVisibility(View.GONE);
                    downloadProgressBar.setVisibility(View.VISIBLE);
                    downloadProgressBar.setIndeterminate(true);
                    break;
            }
        }

        // reset the scroll position to the top once the content is laid out
        scrollView.postDelayed(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, 0);
            }
        }, 50);

        // The container's width is only known after layout, so the height is set in the first
        // layout pass and the listener then removes itself to run once.
        imageContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams params = imageContainer.getLayoutParams();
                // Height is 9/16 of the width, rounded up; a width of 1080 pixels gives 607.5,
                // which is stored as 608.
                params.height = (int) Math.ceil(9d / 16d * imageContainer.getWidth());
                imageContainer.setLayoutParams(params);
                imageContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The thumbnail is requested only here, inside the one-shot listener, after the
                // container has its final height.
                Glide.with(TeachingOverviewFragment.this)
                        .load(getImageUrl())
                        .centerCrop()
                        .dontAnimate()
                        .into(videoThumbnail);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        ((CustomToolbarActivity) getActivity()).setActionbarTitle(movementTraining.titleResId());
        GaHelper.trackMovementTeachingExercise(getActivity(), movementTraining.nameFragment());
    }

    private String getVideoUrl() {
        // This URL must match the one used in onViewCreated, on tap and in the event filter;
        // format puts the base and the relative path together with no separator added.
        return String.format("%s%s", endpointConfig.gymBaseUrl(), movementTraining.videoUrl());
    }

    private String getImageUrl() {
        return String.format("%s%s", endpointConfig.gymBaseUrl(), movementTraining.pictureUrl());
    }

    @OnClick(R.id.imageContainer)
    protected void startDownloadPlayback() {
        final String videoUrl = getVideoUrl();
        VideoManager.DownloadState state = videoManager.getDownloadStateForVideo(videoUrl);
        if (state == VideoManager.DownloadState.DOWNLOADED) {
            videoManager.playVideo(getActivity(), videoUrl);
        } else if (state == VideoManager.DownloadState.NEEDS_DOWNLOAD) {
            videoManager.startDownload(videoUrl);
            // INVISIBLE keeps the button's space in the layout, unlike the GONE used in
            // onViewCreated.
            downloadPlayButton.setVisibility(View.INVISIBLE);
            downloadProgressBar.setVisibility(View.VISIBLE);
            downloadProgressBar.setIndeterminate(true);
        }
    }

    /**
     * Runs for every bus event, but only an event whose url equals this fragment's video URL
     * changes the views.
     */
    public void onVideoEventReceived(final VideoDownloadEvent videoDownloadEvent) {
        if (getVideoUrl().equals(videoDownloadEvent.url())) {
            downloadProgressBar.setVisibility(View.GONE);
            downloadPlayButton.setVisibility(View.VISIBLE);
            // On failure the download icon is shown again.
            if (videoDownloadEvent.success()) {
                downloadPlayButton.setImageResource(R.drawable.play_white_large);
            } else {
                downloadPlayButton.setImageResource(R.drawable.download_video_small);
            }
        }
    }

    /**
     * position is zero-based; the detail fragment receives position + 1, so tapping the first row
     * opens step 1.
     */
    private void stepClicked(final int position) {
        TeachingStep step = movementTraining.steps().get(position);

        MovementTrainingDetailFragment nextFragment = MovementTrainingDetailFragment.newInstance(step,
                movementTraining.nameFragment(), position + 1);
        // The transaction replaces the content container and joins the back stack, so Back returns
        // to this overview.
        getFragmentManager().beginTransaction().replace(R.id.content, nextFragment)
                .addToBackStack("Detail_list_fragment")
                .commit();
    }

    /**
     * One row per step; each row's click listener captures the position it was bound at.
     */
    protected class TeachingStepAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new TeachingStepViewHolder(new TrainingStepsListItem(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            TrainingStepsListItem listItem = (TrainingStepsListItem) holder.itemView;
            // Rows show one-based numbers, so position 2 is displayed as step 3.
            listItem.setData(position + 1, movementTraining.steps().get(position).titleResId());
            listItem.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    stepClicked(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return movementTraining.steps().size();
        }
    }

    /**
     * Wraps a TrainingStepsListItem, which the adapter reads back through itemView.
     */
    protected static class TeachingStepViewHolder extends RecyclerView.ViewHolder {

        public TeachingStepViewHolder(TrainingStepsListItem itemView) {
            super(itemView);
        }
    }

    /**
     * Stores the movement as a parcelable under ARG_MOVEMENT_TEACHING, which onCreate reads back
     * through Dart.inject.
     */
    public static TeachingOverviewFragment newInstance(MovementTraining movement) {
        final Bundle args = new Bundle();
        args.putParcelable(ARG_MOVEMENT_TEACHING, movement);

        TeachingOverviewFragment fragment = new TeachingOverviewFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
