/*
 * Runs a warm-up or cool-down session as a detail screen. onCreate reads the type and uuid
 * arguments, injects dependencies and loads the matching WarmUpCoolDown record, which a lazily
 * created adapter then lists. Each next-button tap moves the adapter to the next exercise,
 * refreshes the header thumbnail and video controls, and scrolls to that exercise. On the last
 * exercise the tap instead tracks analytics, shows a progress dialog and sends the completed
 * workout through SaveWorkoutManager. A successful save, or confirming the error dialog after a
 * failed one, sets an activity result and finishes the activity.
 */
package com.dranolio.gym.fragments.details;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.bumptech.glide.Glide;
import com.crashlytics.android.Crashlytics;
import com.dranolio.gym.R;
import com.dranolio.gym.db.WarmUpCoolDown;
import com.dranolio.gym.db.WarmUpCoolDownDao;
import com.dranolio.gym.db.WarmUpExercise;
import com.dranolio.gym.db.enums.WarmUpCoolDownType;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.details.adapters.AbstractDetailsAdapter;
import com.dranolio.gym.fragments.details.adapters.WarmUpCoolDownDetailsAdapter;
import com.dranolio.gym.fragments.dialogs.GeneralErrorDialogFragment;
import com.dranolio.gym.fragments.dialogs.GenericProgressDialogFragment;
import com.dranolio.gym.fragments.save.CoachArgs;
import com.dranolio.gym.fragments.save.WarmUpCoolDownSavingParams;
import com.dranolio.gym.network.SaveWorkoutManager;
import com.dranolio.gym.network.services.workouts.WorkoutService;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.util.GaHelper;
import com.dranolio.gym.util.TranslationManager;
import com.dranolio.gym.util.VideoDownloadEvent;
import com.dranolio.gym.util.VideoManager;
import com.google.gson.Gson;

import rx.functions.Action1;

public class WarmUpCoolDownFragment extends AbstractWorkoutDetailFragment implements
    AbstractDetailsAdapter.VideoRowClickedListener,
    GeneralErrorDialogFragment.Listener {

    /**
     * These argument keys must match the strings the extra injector reads.
     */
    protected static final String ARG_WARM_UP_UUID = "arg_warm_up_uuid";
    protected static final String ARG_TYPE = "arg_type";

    @InjectExtra(ARG_TYPE) protected WarmUpCoolDownType warmUpCoolDownType;

    @Bind(R.id.videoThumbnail) protected ImageView videoThumbnail;
    @Bind(R.id.downloadPlayButton) protected ImageView downloadPlayButton;
    @Bind(R.id.downloadProgress) protected ProgressBar downloadProgressBar;
    @Bind(R.id.headerArea) FrameLayout videoThumbnailContainer;

    protected WarmUpCoolDownDao warmUpCoolDownDao;
    protected TranslationManager translationManager;
    protected SaveWorkoutManager saveWorkoutManager;
    protected GymUserManager gymUserManager;
    protected Gson gson;
    protected AuthManager authManager;
    protected WorkoutService workoutService;

    /**
     * Loaded in onCreate by the type key and translated in place. The adapter, the header fallback
     * and the finish logic all read it.
     */
    protected WarmUpCoolDown warmUpCoolDown;
    /**
     * Created on the first getAdapter call and reused after that. The click, event and restore
     * handlers call it without a null check.
     */
    private WarmUpCoolDownDetailsAdapter adapter;
    @InjectExtra(ARG_WARM_UP_UUID) protected String warmUpUUID;
    /**
     * Kept so that onPause and both save outcomes can dismiss it.
     */
    private DialogFragment savingProgressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be injected before the DAO lookup, because warmUpCoolDownType supplies
        // the key. A missing argument throws here.
        Dart.inject(this, getArguments());

        // This must run before warmUpCoolDownDao and translationManager are used on the next
        // lines.
        DIProvider.getDI(getActivity()).inject(this);
        // The record is looked up by the type's dbKey, not by warmUpUUID. The uuid only goes into
        // the save params.
        warmUpCoolDown = warmUpCoolDownDao.load(warmUpCoolDownType.dbKey);
        translationManager.resolveTranslationDeep(warmUpCoolDown);
    }

    @Override
    AbstractDetailsAdapter getAdapter() {
        // Because the adapter is created lazily, it is built from the warmUpCoolDown that onCreate
        // has already loaded.
        if (adapter == null) {
            adapter = new WarmUpCoolDownDetailsAdapter(this);
            adapter.setData(warmUpCoolDown);
            adapter.setListener(this);
        }
        return adapter;
    }

    @Override
    protected void setButtonsText(Button nextButton) {
        nextButton.setText(R.string.couplet_detail_next_button);
    }

    /**
     * This screen reports no progress bar, no step counts, no work time and no volume or reps.
     */
    @Override
    protected boolean hasProgressBar() {
        return false;
    }

    @Override
    protected int getStepsInWorkout() {
        return 0;
    }

    @Override
    protected int getCurrentStepInWorkout() {
        return 0;
    }

    @Override
    protected int getOverallWorktime() {
        return 0;
    }

    @Override
    protected Integer getVolumeOrReps() {
        return null;
    }

    @Override
    protected String getActionbarTitle() {
        // Any type other than WARM_UP gets the cool-down title.
        String actionbarTitle = warmUpCoolDownType == WarmUpCoolDownType.WARM_UP
            ? getString(R.string.warm_up_details_actionbar_title)
            : getString(R.string.cool_down_details_actionbar_title);

        return actionbarTitle;
    }

    @Override
    protected final int getLayoutRes() {
        return R.layout.fragment_warmup_detail;
    }

    @Override
    protected void pauseFinishedInBackground(long elapsedTime) {
        // not used for warm-up and cool-down
    }

    @Override
    protected void countdownFinishedInBackground() {
        // not used for warm-up and cool-down
    }

    @Override
    protected void showRatingDialog() {
        // not used for warm-up and cool-down
    }

    @Override
    public final boolean needsAudioManager() {
        return false;
    }

    @Override
    protected void showStarAssessmentDialog() {
        // not used for warm-up and cool-down
    }

    @OnClick(R.id.nextButton)
    protected void exerciseFinished() {
        // Taps that arrive while the fragment is not resumed are ignored, so no advance or save
        // starts then.
        if (!isResumed()) {
            return;
        }

        // On the last exercise the tap ends the session instead of advancing.
        if (adapter.isLastExercise()) {
            workoutFinished();
            return;
        }

        // The header is updated before the adapter advances, so it uses the active number plus
        // one. For example, with exercise 2 active the header shows exercise 3.
        int activeExercisePosition = adapter.getActiveExerciseNr();
        WarmUpExercise nextExercise =
            adapter.getExerciseForCurrentExerciseNr(activeExercisePosition + 1);
        updateVideoElementsForWarmUpExercise(nextExercise);

        setHoverExerciseText(nextExercise);
        slideInAndOutHoverView();

        // The list position is read after advancing. Scrolling to it with a zero offset puts that
        // row at the top.
        adapter.startNextExercise();
        final int positionOfCurrentExercise = adapter.getPositionOfCurrentExercise();
        // scroll to the current exercise
        layoutManager.scrollToPositionWithOffset(positionOfCurrentExercise, 0);

        // This check is repeated after advancing so the button reads finish as soon as the final
        // exercise becomes active.
        if (adapter.isLastExercise()) {
            nextButton.setText(R.string.warmup_detail_finish_button);
        }
    }

    private void workoutFinished() {

        // A null coachArgs is only logged, and saving still goes ahead with it.
        if (coachArgs == null) {
            Crashlytics.log("coachArgs is null for WarmUpCoolDownFragment");
        }
        // Any type other than WARM_UP is tracked as stretching.
        GaHelper.Event finishEvent = warmUpCoolDownType == WarmUpCoolDownType.WARM_UP
            ? GaHelper.Event.FINISH_WARMUP
            : GaHelper.Event.FINISH_STRETCHING;

        GaHelper.trackWarmOrCooldownFinished(getActivity(), finishEvent, gymUserManager.getCoachGoal(),
            gymUserManager.getCoachTrainingDays());


        savingProgressDialog =
            GenericProgressDialogFragment.createMessageOnly(R.string.save_workout_progress_dialog_message);

        WarmUpCoolDownSavingParams saveParams = WarmUpCoolDownSavingParams.create(coachArgs,
            warmUpUUID, warmUpCoolDown.getCompletedWorkoutHref());

        // The dialog cannot be cancelled, so it stays up until a save callback or onPause
        // dismisses it.
        savingProgressDialog.setCancelable(false);
        savingProgressDialog.show(getFragmentManager(), "save_progress");
        // The emitted Boolean is not inspected, so any emitted value finishes the session. Errors
        // show the save-failed dialog only while the fragment is resumed.
        bindObservable(saveWorkoutManager.sendCompletedWorkout(saveParams)).subscribe(
            new Action1<Boolean>() {
                @Override
                public void call(Boolean workoutSavedInTime) {
                    finishWarmUpCooldown();
                }
            },
            new Action1<Throwable>() {
                @Override
                public void call(Throwable e) {
                    if (isResumed()) {
                        showUnableToSaveDialog();
                    }
                }
            });
    }

    private void showUnableToSaveDialog() {
        // Does nothing once the fragment is detached, because the dialog needs this fragment's
        // manager.
        if (!isAdded()) {
            return;
        }

        if (savingProgressDialog != null) {
            // dismissAllowingStateLoss does not throw if the state has already been saved.
            savingProgressDialog.dismissAllowingStateLoss();
        }

        DialogFragment dialogFragment =
            GeneralErrorDialogFragment.createGeneralErrorDialog(R.string.save_workout_error_title,
                R.string.save_workout_error_message);
        // Making this fragment the target lets the dialog reach it as its listener, for example
        // onNeutralClicked.
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.setCancelable(false);
        dialogFragment.show(getFragmentManager(), "save error");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The header starts on the active exercise. If none is active, it uses the first exercise
        // of the first round.
        updateVideoElementsForWarmUpExercise(getHeaderExercise());

        // After layout, the header container's height is set to width times 0.5625. For example, a
        // width of 1080 px gives 1080 × 0.5625 = 607.5, which is truncated to 607.
        videoThumbnail.getViewTreeObserver().addOnGlobalLayoutListener(
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewGroup.LayoutParams params = videoThumbnailContainer.getLayoutParams();
                    params.height =
                        (int) (videoThumbnailContainer.getWidth() * 0.5625f); //16:9 ratio
                    videoThumbnailContainer.setLayoutParams(params);
                    videoThumbnailContainer.getViewTreeObserver()
                        .removeOnGlobalLayoutListener(this);
                }
            });
    }

    protected void updateVideoElementsForWarmUpExercise(WarmUpExercise exercise) {
        // The photo loads whether or not there is a video. The exercise must not be null.
        Glide.with(this).load(exercise.getHiResPhotoUrl()).crossFade().into(videoThumbnail);
        String videoUrl = exercise.getVideoUrl();
        // Without a video URL, both the button and the spinner are hidden.
        if (videoUrl == null) {
            // no video for this exercise, hide buttons
            downloadPlayButton.setVisibility(View.GONE);
            downloadProgressBar.setVisibility(View.GONE);
        } else {
            VideoManager.DownloadState downloadState =
                videoManager.getDownloadStateForVideo(videoUrl);
            // The controls follow the download state: a download icon, a play icon, or an
            // indeterminate spinner in place of the button.
            switch (downloadState) {
                case NEEDS_DOWNLOAD:
                    downloadPlayButton.setImageResource(R.drawable.download_video_small);
                    downloadProgressBar.setVisibility(View.GONE);
                    downloadPlayButton.setVisibility(View.VISIBLE);

                    break;
                case DOWNLOADED:
                    downloadPlayButton.setImageResource(R.drawable.play_white_large);
                    downloadProgressBar.setVisibility(View.GONE);
                    downloadPlayButton.setVisibility(View.VISIBLE);

                    break;
                case DOWNLOADING:
                    downloadPlayButton.setVisibility(View.GONE);
                    downloadProgressBar.setVisibility(View.VISIBLE);
                    downloadProgressBar.setIndeterminate(true);

                    break;
            }
        }
    }

    @Override protected void revertGestureDetected() {
        super.revertGestureDetected();
        // After a revert, the button goes back to next unless the last exercise is still active.
        if (!adapter.isLastExercise()) {
            nextButton.setText(R.string.couplet_detail_next_button);
        }
    }

    @Override public void onPause() {
        // Dismissed on pause. A save result that arrives later still reaches finishWarmUpCooldown,
        // which checks isAdded.
        if (savingProgressDialog != null) {
            savingProgressDialog.dismiss();
        }
        super.onPause();
    }

    @Override
    public void onVideoEventReceived(VideoDownloadEvent videoDownloadEvent) {
        super.onVideoEventReceived(videoDownloadEvent);

        // Only events for the active exercise's video matter. With no active exercise, events are
        // ignored.
        WarmUpExercise activeExercise = adapter.getActiveExercise();
        if (activeExercise == null) {
            return;
        }
        if (videoDownloadEvent.url().equals(activeExercise.getVideoUrl())) {
            //this is the video we care about
            if (videoDownloadEvent.success()) {
                downloadPlayButton.setVisibility(View.VISIBLE);
                downloadProgressBar.setVisibility(View.INVISIBLE);
                videoManager.playVideo(getActivity(), activeExercise.getVideoUrl());
            } else {
                updateVideoElementsForWarmUpExercise(activeExercise);
            }
        }
    }

    private WarmUpExercise getHeaderExercise() {
        WarmUpExercise activeExercise = adapter.getActiveExercise();
        // The fallback expects at least one round, and that round must contain at least one
        // exercise.
        return activeExercise == null
            ? warmUpCoolDown.getRoundList().get(0).getWarmUpExerciseList().get(0)
            : activeExercise;
    }

    @OnClick(R.id.downloadPlayButton)
    protected void startDownloadPlayback() {
        // Uses the same exercise as the header thumbnail. A tap while the state is DOWNLOADING
        // does nothing.
        String videoUrl = getHeaderExercise().getVideoUrl();
        VideoManager.DownloadState currentState = videoManager.getDownloadStateForVideo(videoUrl);
        if (currentState == VideoManager.DownloadState.DOWNLOADED) {
            videoManager.playVideo(getActivity(), videoUrl);
        } else if (currentState == VideoManager.DownloadState.NEEDS_DOWNLOAD) {
            videoManager.startDownload(videoUrl);
            setAllVideoRowsDownloading(videoUrl);
            downloadPlayButton.setVisibility(View.INVISIBLE);
            downloadProgressBar.setVisibility(View.VISIBLE);
            downloadProgressBar.setIndeterminate(true);
        }
    }

    @Override
    protected String getNameFragment() {
        // Any type other than WARM_UP yields cooldown.
        return warmUpCoolDownType == WarmUpCoolDownType.WARM_UP ? "warmup" : "cooldown";
    }

    @Override
    /*
     * Called from the error dialog after saving failed. We still need to go back.
     */
    public void onNeutralClicked() {
        finishWarmUpCooldown();
    }

    private void finishWarmUpCooldown() {
        // The progress dialog is dismissed before the isAdded check, so it closes even when the
        // screen cannot finish.
        if (savingProgressDialog != null) {
            savingProgressDialog.dismissAllowingStateLoss();
        }
        if (!isAdded()) {
            return;
        }

        // The result code comes from comparing the loaded record's id with the warm-up dbKey: 2 on
        // a match, otherwise 3.
        if (warmUpCoolDown.getId() == WarmUpCoolDownType.WARM_UP.dbKey) {
            getActivity().setResult(2); //warmup finished
        } else {
            getActivity().setResult(3); //cooldown finished
        }
        getActivity().finish();
    }

    @Override public void onResume() {
        super.onResume();
        // Any type other than WARM_UP is tracked as the stretching screen.
        if(warmUpCoolDownType == WarmUpCoolDownType.WARM_UP){
            GaHelper.trackScreenView(getActivity(), GaHelper.Screen.COACH_WARMUP);
        }else{
            GaHelper.trackScreenView(getActivity(), GaHelper.Screen.COACH_STRETCHING);
        }
    }

    //region VideoRowListener
    @Override
    public void onVideoRowClicked(int workoutPosition) {
        // Tapping any video row advances exactly like the next button. workoutPosition is not
        // used.
        exerciseFinished();
    }
    //endregion

    //region Save and restore State

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter is created lazily, so it may not exist yet when state is saved.
        if (adapter != null) {
            adapter.onSaveInstanceState(outState);
        }
    }

    @Override public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // When restoring from saved state, the finish label is reapplied if the adapter is at the
        // last exercise.
        if (savedInstanceState != null) {
            adapter.getItemCount();
            if (adapter.isLastExercise()) {
                nextButton.setText(R.string.warmup_detail_finish_button);
            }
        }
    }
    //endregion

    public static Fragment newInstance(String warmUpUUID, WarmUpCoolDownType warmUpCoolDownType,
        CoachArgs coachArgs) {

        Bundle args = new Bundle();
        args.putString(ARG_WARM_UP_UUID, warmUpUUID);
        // The type is stored as a Serializable so the extra injector can cast it back to
        // WarmUpCoolDownType.
        args.putSerializable(ARG_TYPE, warmUpCoolDownType);
        args.putParcelable("extra_coach_args", coachArgs);

        WarmUpCoolDownFragment fragment = new WarmUpCoolDownFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
