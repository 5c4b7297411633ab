/*
 * Runs the screen for a barbell couplet workout. It loads the couplet and its params when
 * attached, shows the steps through BarbellCoupletDetailsAdapter, and on each next tap moves
 * through warm-up, work sets and rests. Timing compares nanosecond finish times for the current
 * round and the whole workout against getElapsedTimeInNanoSecs, refreshed by a main-looper
 * runnable every 500 ms. At the end the dialog callbacks chain rating, then star assessment, then
 * sometimes used weights, each path ending in saveWorkout, which hands BarbellCoupletSavingParams
 * to WorkoutDetailActivity.
 */
package com.dranolio.gym.fragments.details;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import javax.inject.Inject;

import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.WorkoutDetailActivity;
import com.dranolio.gym.data.BarbellCoupletParams;
import com.dranolio.gym.db.BarbellCouplet;
import com.dranolio.gym.db.BarbellCoupletDao;
import com.dranolio.gym.db.Exercise;
import com.dranolio.gym.db.enums.WeekType;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.details.adapters.AbstractDetailsAdapter;
import com.dranolio.gym.fragments.details.adapters.BarbellCoupletDetailsAdapter;
import com.dranolio.gym.fragments.dialogs.ChangedWeightsDialogFragment;
import com.dranolio.gym.fragments.dialogs.CoupletTrainingFeedbackDialogFragment;
import com.dranolio.gym.fragments.dialogs.SkipRestDialogFragment;
import com.dranolio.gym.fragments.dialogs.StarAssessmentDialogFragment;
import com.dranolio.gym.fragments.save.BarbellCoupletSavingParams;
import com.dranolio.gym.fragments.save.CoachArgs;
import com.dranolio.gym.fragments.save.TrackingParams;
import com.dranolio.gym.network.services.workouts.TrainingType;
import com.dranolio.gym.util.GaHelper;
import com.dranolio.gym.util.TranslationManager;
import com.dranolio.gym.util.WeightUtils;
import com.dranolio.gym.util.WorkoutPointsUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BarbellCoupletDetailFragment extends AbstractWorkoutDetailFragment
        implements AbstractDetailsAdapter.VideoRowClickedListener, ChangedWeightsDialogFragment.ChangedWeightListener,
        CoupletTrainingFeedbackDialogFragment.RatingListener, SkipRestDialogFragment.SkipRestDialogListener, StarAssessmentDialogFragment.StarAssessmentDoneListener {

    /**
     * Bundle keys for the timer state written in onSaveInstanceState and read back in onCreate.
     */
    protected static final String STATE_BACKWARD_TIMER_STOPPED = "state_backward_timer_stopped";
    protected static final String STATE_WORKSET_BACKWARDS_TIMER_FINISH_TIME =
            "state_workset_backwards_timer_finish_time";
    protected static final String STATE_OVERALL_BACKWARD_TIMER_FINISH_TIME =
            "state_overall_backward_timer_finish_time";
    protected static final String STATE_BACKWARDS_TIMER_START = "state_backwards_timer_start";
    protected static final String STATE_OVERALL_WORKOUT_TIME_CAP = "state_overall_workout_time_cap";
    protected static final String STATE_COUNTDOWN_IS_FINISHED = "state_countdown_is_finished";
    /**
     * The skip-rest dialog is shown until the user has confirmed this many skips; with 1, every
     * tap after the first confirmed skip advances without asking, while cancelling the dialog
     * leaves the counter unchanged.
     */
    public static final int SHOW_SKIP_DIALOG_COUNT = 1;

    /**
     * Becomes true only on an early finish; from then on ticks return at once and the tick
     * runnable stops rescheduling itself.
     */
    private boolean backwardTimerStopped = false;
    private int showSkipDialogCounter = 0;
    private long backwardsTimerStart;
    private int timeCapForRound;
    /**
     * Whole-workout cap in seconds, set when the countdown ends and compared with the total time
     * to choose the star-assessment variant.
     */
    private int overallWorkoutTimeCap;
    private BarbellCoupletDetailsAdapter adapter;
    /**
     * Nanosecond deadline for the whole workout, on the same clock as getElapsedTimeInNanoSecs.
     */
    private long overallBackwardTimerFinishTime;
    protected BarbellCouplet barbellCouplet;
    protected static final String EXTRA_PARAMS = "extra_params";
    @Inject
    protected TranslationManager translationManager;
    protected BarbellCoupletParams params;

    protected long barbellCoupletId;
    @Inject
    protected BarbellCoupletDao barbellCoupletDao;
    /**
     * Start as the one-rep maxes from params; usedWeights replaces them with values derived from
     * the weights the user reports.
     */
    private float oneRmExercise1 = 0;
    private float oneRmExercise2 = 0;
    /**
     * Nanosecond deadline for the current round, moved forward at the first step of each work set.
     */
    private long worksetBackwardsTimerFinishTime;
    /**
     * Kept from the star assessment because usedWeights later reads index 1 after the weights
     * dialog returns.
     */
    private boolean[] startAssessmentPositiveAnswers;

    /**
     * Builds the exercise name, a newline, then each trimmed instruction line prefixed by a
     * bullet, with only the name bold. For example, name "Squat" and instructions "A\nB" give
     * "Squat\n•  A\n•  B", with characters 0 to 5 bold.
     */
    protected static Spannable addBulletsToDescription(Exercise exercise) {
        String description = exercise.getResolvedName() + "\n•  " + exercise.getResolvedInstructions().trim().replace("\n", "\n•  ");
        SpannableString spannable = new SpannableString(description);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, exercise.getResolvedName().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /**
     * The order matters: injection first provides the DAO and translation manager, then Dart fills
     * params and barbellCoupletId, which the load and the one-rep-max reads depend on.
     * Translations are resolved before any name or title is read.
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        //noinspection ConstantConditions
        DIProvider.getDI(context).inject(this);
        Dart.inject(this, getArguments());
        barbellCouplet = barbellCoupletDao.load(barbellCoupletId);
        translationManager.resolveTranslationDeep(barbellCouplet);
        oneRmExercise1 = params.oneRmExercise1();
        oneRmExercise2 = params.oneRmExercise2();
    }

    /**
     * Created once and reused. Other methods read the adapter field directly, so they rely on this
     * having run first, and it needs the couplet and params loaded in onAttach.
     */
    @Override
    AbstractDetailsAdapter getAdapter() {
        if (adapter == null) {
            adapter = new BarbellCoupletDetailsAdapter(this);
            adapter.setData(barbellCouplet, params);
            adapter.setListener(this);
        }
        return adapter;
    }

    @Override
    protected void setButtonsText(Button nextButton) {
        nextButton.setText(R.string.couplet_detail_next_button);
    }

    @Override
    protected String getActionbarTitle() {
        return barbellCouplet.getTitle();
    }

    /**
     * The pause flag is read before reverting because tryToRevertExercise changes the current
     * step. Stepping back from a pause re-enables the next button, and the label returns to the
     * normal next text.
     */
    @Override
    protected void revertGestureDetected() {
        boolean currentIsPause = adapter.isCurrentExercisePause();
        boolean didReverted = adapter.tryToRevertExercise();
        if (didReverted) {
            int position = adapter.getPositionOfCurrentExercise();
            layoutManager.scrollToPositionWithOffset(position, 0);

            if (currentIsPause) {
                nextButton.setEnabled(true);
            }
            nextButton.setText(R.string.couplet_detail_next_button);
        }
    }

    /**
     * Touches on the description are forwarded to the gesture detector so the revert gesture also
     * works over the text. The screen opens with the first exercise's description.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View superView = super.onCreateView(inflater, container, savedInstanceState);
        descriptionView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent motionEvent) {
                return gestureDetector.onTouchEvent(motionEvent);
            }
        });

        Exercise exercise = barbellCouplet.getExerciseList().get(0);
        descriptionView.setText(addBulletsToDescription(exercise));
        descriptionView.setLineSpacing(0, 1.3f);

        if(finishedAccidentallyOverlayIsShown) {
            // When the overlay is already shown, the remaining workout time is drawn once here. A
            // negative value gets a "-" sign and absolute parts: -75 s gives -1 and -15 after
            // truncating division and remainder, shown as "-" 1:15.
            int retainedTime = getRemainingTimerSecondsWorkout();
            int seconds = Math.abs(retainedTime % 60);
            int minutes = Math.abs(retainedTime / 60);
            overallCountdownView.setText(
                    getString(R.string.all_detail_views_timer_time_left_info_label, (retainedTime < 0 ? "-" : ""), minutes, seconds));
        }
        return superView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // correct stopped countdown
        if (countdownIsFinished) {
            descriptionView.setVisibility(View.GONE);
            countdownViewLayout.setVisibility(View.VISIBLE);
            overallCountdownView.setVisibility(View.VISIBLE);
            countdownView.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void countdownFinishedInBackground() {
        // A countdown that ends while in the background is handled the same way as one in the
        // foreground.
        adapter.getItemCount();
        countdownFinished();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The tick loop is restarted when the fragment becomes visible again after the countdown
        // has ended.
        if (countdownIsFinished) {
            startBackwardTicks();
        }
    }

    @Override
    protected int getCurrentStepInWorkout() {
        return adapter.getActiveExercise();
    }

    @Override
    protected int getStepsInWorkout() {
        return adapter.getTotalStepCount();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putLong(STATE_BACKWARDS_TIMER_START, backwardsTimerStart);
        outState.putLong(STATE_WORKSET_BACKWARDS_TIMER_FINISH_TIME, worksetBackwardsTimerFinishTime);
        outState.putLong(STATE_OVERALL_BACKWARD_TIMER_FINISH_TIME, overallBackwardTimerFinishTime);
        outState.putBoolean(STATE_BACKWARD_TIMER_STOPPED, backwardTimerStopped);
        outState.putBoolean(STATE_COUNTDOWN_IS_FINISHED, countdownIsFinished);
        outState.putInt(STATE_OVERALL_WORKOUT_TIME_CAP, overallWorkoutTimeCap);
        // The adapter writes its own step progress into the same bundle.
        adapter.onSaveInstanceState(outState);
    }

    @Override
    protected String getNameFragment() {
        return barbellCouplet.getNameFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only timer fields are restored here; the adapter's progress is held separately in the
        // same bundle.
        if (savedInstanceState != null) {
            backwardsTimerStart = savedInstanceState.getLong(STATE_BACKWARDS_TIMER_START);
            worksetBackwardsTimerFinishTime = savedInstanceState.getLong(STATE_WORKSET_BACKWARDS_TIMER_FINISH_TIME);
            overallBackwardTimerFinishTime = savedInstanceState.getLong(STATE_OVERALL_BACKWARD_TIMER_FINISH_TIME);
            backwardTimerStopped = savedInstanceState.getBoolean(STATE_BACKWARD_TIMER_STOPPED);
            overallWorkoutTimeCap = savedInstanceState.getInt(STATE_OVERALL_WORKOUT_TIME_CAP);
        }
    }

    @Override
    protected void countdownFinished() {
        countdownIsFinished = true;
        nextButton.setEnabled(true);
        // The overall cap is the last set's cap plus the regular cap for every other set. For
        // example, a last cap of 300, a regular cap of 240 and 4 sets give 300 + 240 × 3 = 1020 s.
        overallWorkoutTimeCap = barbellCouplet.getTimecapLastSet() + barbellCouplet.getTimecapRegularSet() * (params.nrWorkSets() - 1);
        startTimers(barbellCouplet.getTimecapRegularSet(), overallWorkoutTimeCap);
    }

    @Override
    protected void showRatingDialog() {
        // Reads exercises 0 and 1, so the couplet must have at least two exercises or get(1)
        // throws.
        DialogFragment ratingDialogFragment =
                CoupletTrainingFeedbackDialogFragment.createRatingDialogForCouplet(
                        barbellCouplet.getExerciseList().get(0).getResolvedName(),
                        barbellCouplet.getExerciseList().get(1).getResolvedName()
                );
        ratingDialogFragment.setTargetFragment(this, 0);
        ratingDialogFragment.show(getFragmentManager(), "rating");
        GaHelper.trackFeedbackScreen(getActivity(), barbellCouplet, null);
    }

    @Override
    protected void showStarAssessmentDialog() {

        // In a technique week the star assessment is skipped and the workout is saved with no
        // conditions met and no star.
        if (coachArgs != null && coachArgs.weekType() == WeekType.TECHNIQUE_WEEK) {
            saveWorkout(false, false, false);
        } else {

            final FragmentActivity activity = getActivity();
            // The dialog is shown only while the activity is alive, since showing a fragment on a
            // finishing activity can fail.
            if (!activity.isDestroyed() && !activity.isFinishing()) {
                DialogFragment startAssessmentDialogFragment =
                        StarAssessmentDialogFragment.createForBarbellCouplet(getTotalWorkoutTimeInSeconds() <= overallWorkoutTimeCap);
                startAssessmentDialogFragment.setTargetFragment(this, 0);
                startAssessmentDialogFragment.show(getFragmentManager(), "STAR_ASSESSMENT");
                GaHelper.trackStarAssessmentScreen(getActivity(), barbellCouplet, null);
            }
        }
    }

    /**
     * Converts the caps from seconds to nanosecond deadlines measured from timerStart; for
     * example, 240 s becomes timerStart + 240,000,000,000 ns. The progress bar starts full at the
     * set cap.
     */
    protected void startTimers(final int timeCapForSet, final int timeCapForExercise) {
        overallCountdownView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setMax(timeCapForSet);
        progressBar.setProgress(timeCapForSet);
        backwardsTimerStart = timerStart;
        worksetBackwardsTimerFinishTime = backwardsTimerStart + (timeCapForSet * 1000 * 1000 * 1000L);
        overallBackwardTimerFinishTime = backwardsTimerStart + (timeCapForExercise * 1000 * 1000 * 1000L);

        timeCapForRound = adapter.isLastSet() ? barbellCouplet.getTimecapLastSet() : barbellCouplet.getTimecapRegularSet();
        startBackwardTicks();
        // One tick runs right away so the views update before the first posted tick.
        backwardTimerTick();
    }

    /**
     * Keeps one tick loop on the main looper. A new handler first clears callbacks on every
     * handler in the static list, stopping loops left by other instances, and is then the only one
     * registered. An existing handler just has its pending callbacks removed, so restarting never
     * doubles the loop.
     */
    private void startBackwardTicks() {
        timber.log.Timber.d("startBackwardTicks");
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
            for(Handler h : handlerList){
                h.removeCallbacksAndMessages(null);
            }
            handlerList.clear();
            handlerList.add(handler);
        } else {
            handler.removeCallbacksAndMessages(null);
        }
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                backwardTimerTick();
                if (!backwardTimerStopped) {
                    // Reschedules itself every 500 ms until backwardTimerStopped is set, then
                    // clears the handler's queue.
                    handler.postDelayed(this, 500);
                } else {
                    handler.removeCallbacksAndMessages(null);
                }
            }
        };
        handler.post(runnable);
    }

    /**
     * Static and synchronized, so it is shared by every instance of this fragment.
     */
    private static List<Handler> handlerList = Collections.synchronizedList(new ArrayList<>());

    private void backwardTimerTick() {
        // Does nothing once the finished overlay is up or the loop is stopped.
        if (finishedAccidentallyOverlayIsShown || backwardTimerStopped) {
            return;
        }

        // Remaining seconds are truncated toward zero, so 4.6 s left reads as 4, and 0.9 s left
        // already counts as finished.
        if (getRemainingTimerSecondsRound() > 0) {
            int retainedTimeRound = getRemainingTimerSecondsRound();
            if (isVisible()) {
                int seconds = (retainedTimeRound > 0) ? Math.abs(retainedTimeRound % 60) : 0;
                int minutes = (retainedTimeRound > 0) ? Math.abs(retainedTimeRound / 60) : 0;
                countdownView.setText(String.format("%02d:%02d", minutes, seconds));
                progressBar.setProgress(Math.max(0, retainedTimeRound));
            }

            // The countdown sound starts when exactly 5 whole seconds remain.
            if (retainedTimeRound == 5) {
                startCountdownSound();
            }
        } else {
            backwardsTimerFinished();
        }

        // The overall label keeps counting past zero and shows overtime with a "-" sign.
        if (isVisible()) {
            int retainedTimeWorkout = getRemainingTimerSecondsWorkout();
            int seconds = Math.abs(retainedTimeWorkout % 60);
            int minutes = Math.abs(retainedTimeWorkout / 60);
            overallCountdownView.setText(
                    getString(R.string.all_detail_views_timer_time_left_info_label, (retainedTimeWorkout < 0 ? "-" : ""), minutes, seconds));
        }
    }

    /**
     * The skip-rest action is hidden when the round ends. If a rest is running, the workout
     * advances with the round's deadline as its timestamp, so the next round is measured from when
     * the rest should have ended, not from the tick that noticed it.
     */
    private void backwardsTimerFinished() {
        showSkipRestAction(false);
        skipStep = false;
        if (!adapter.isWorkoutFinished() && adapter.isCurrentExercisePause()) {
            proceedToNext(worksetBackwardsTimerFinishTime);
        } else {
            countdownView.setText(String.format("%02d:%02d", 0, 0));
        }
    }

    /**
     * Whole seconds from now to the round deadline, truncated toward zero and negative once it has
     * passed.
     */
    private int getRemainingTimerSecondsRound() {
        return (int) ((worksetBackwardsTimerFinishTime - getElapsedTimeInNanoSecs()) / (1000 * 1000 * 1000L));
    }

    private int getRemainingTimerSecondsWorkout() {
        return (int) ((overallBackwardTimerFinishTime - getElapsedTimeInNanoSecs()) / (1000 * 1000 * 1000L));
    }

    @OnClick({R.id.nextButton, R.id.countdownLayout})
    protected void proceedToNext() {
        proceedToNext(getElapsedTimeInNanoSecs());
    }

    @OnClick(R.id.skipButton)
    protected void handleSkip() {

        // Ask first until SHOW_SKIP_DIALOG_COUNT skips have been confirmed; after that, skip at
        // once.
        if (showSkipDialogCounter < SHOW_SKIP_DIALOG_COUNT) {
            DialogFragment skipDialogFragment = new SkipRestDialogFragment();
            skipDialogFragment.setTargetFragment(this, 0);
            skipDialogFragment.show(((WorkoutDetailActivity) getActivity()).getSupportFragmentManager(), "skip_rest_dialog");
        } else {
            skipSelected();
        }
    }

    /**
     * Does nothing while the next button is disabled. With the finished overlay shown, a tap ends
     * the workout early. Otherwise it moves the adapter one step and, if the workout is over,
     * finishes normally.
     */
    protected void proceedToNext(final long timeInNanos) {
        if (!nextButton.isEnabled()) {
            return;
        }

        if (finishedAccidentallyOverlayIsShown) {
            workoutFinished(true);
            return;
        }

        adapter.activeNext();

        if (adapter.isWorkoutFinished()) {
            workoutFinished(false);
            return;
        }

        // View updates below run only while visible, but the adapter step and the rest check still
        // happen when hidden.
        final boolean isVisible = isVisible();

        if (isVisible) {
            if (adapter.isCurrentExerciseInWarmUpSet()) {
                if (adapter.isCurrentExercisePause()) {

                    // A warm-up pause shows centered 20sp text; a warm-up exercise takes its reps
                    // from the adapter's per-set settings.
                    setHoverExerciseWarmUpPause();
                    descriptionView.setGravity(Gravity.CENTER);
                    descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    descriptionView.setText(R.string.barbell_couplet_details_warm_up_pause);
                } else {

                    Exercise exercise = adapter.getExerciseForTotalExercise(adapter.getActiveExercise());
                    int reps = adapter.getSettingsForSetOfExercise(adapter.getActiveExercise()).getRepetitions();
                    descriptionView.setText(addBulletsToDescription(exercise));
                    descriptionView.setGravity(Gravity.CENTER_VERTICAL);
                    descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                    setHoverExerciseTextWithReps(exercise, reps);
                }
                // On the last warm-up step, the button names the workout that starts next.
                if (adapter.currentExerciseIsLastInWarmup()) {
                    nextButton.setText(getString(R.string.all_detail_views_start_workout_name_button, barbellCouplet.getResolvedName()));
                }
            } else {

                descriptionView.setGravity(Gravity.CENTER_VERTICAL);
                descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                if (adapter.isCurrentExercisePause()) {
                    setHoverExerciseTextRest();
                } else {
                    // hover repetitions
                    Exercise exercise = adapter.getExerciseForTotalExercise(adapter.getActiveExercise());
                    // Work-set reps come from the chosen params version, not from the adapter's
                    // per-set settings as in warm-up.
                    int reps = params.version().getRepetitions();

                    setHoverExerciseTextWithReps(exercise, reps);
                }

                // The first step after warm-up starts the pre-workout countdown, whose end calls
                // countdownFinished. Each later first step of a work set sets a new round deadline
                // from timeInNanos.
                if (adapter.isFirstExerciseAfterWarmUp()) {
                    startCountdown();
                    nextButton.setText(R.string.couplet_detail_next_button);

                    GaHelper.trackCountdownScreen(getActivity(), getNameFragment(), getVolumeOrReps());
                } else if (adapter.isFirstOfWorkSet()) {
                    timeCapForRound = adapter.isLastSet() ? barbellCouplet.getTimecapLastSet() : barbellCouplet.getTimecapRegularSet();
                    startTimerBackwardsTimerRound(timeInNanos, timeCapForRound);
                    progressBar.setMax(timeCapForRound);
                    progressBar.setProgress(0);
                }
            }
        }

        // A work-phase rest whose round deadline has already passed is skipped at once by
        // recursing with the current time; otherwise the user gets the option to skip it.
        if (adapter.isCurrentExercisePause() && !adapter.isCurrentExerciseInWarmUpSet()) {
            if (getRemainingTimerSecondsRound() <= 0) {
                proceedToNext();
                return;
            } else {
                skipStep = true;
                showSkipRestAction(true);
            }
        } else {
            // On the last exercise, the button offers to finish the workout.
            if (adapter.isLastExercise() && isVisible) {
                nextButton.setText(R.string.training_in_progress_finish_workout);
            }
        }

        if (isVisible) {
            slideInAndOutHoverView();
            // scroll
            int position = adapter.getPositionForExercise(adapter.getActiveExercise());
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    private void startTimerBackwardsTimerRound(final long timeInNanos, final int timeCapForRound) {
        // For example, timeInNanos T and a cap of 240 s give a deadline of T + 240,000,000,000 ns.
        worksetBackwardsTimerFinishTime = timeInNanos + (timeCapForRound * 1000 * 1000 * 1000L);
    }

    /**
     * Timing for this screen runs through startBackwardTicks, which begins when the countdown
     * ends.
     */
    @Override
    protected void startTimerTicks() {
        // nothing to do
    }

    @Override
    protected void pauseFinishedInBackground(final long pauseTimerToggleTime) {
    }

    protected void workoutFinished(boolean earlyWorkoutFinish) {
        super.workoutFinished(earlyWorkoutFinish, RatingType.COUPLET);

        // Only an early finish stops the tick loop here.
        if (earlyWorkoutFinish) {
            backwardTimerStopped = true;
        }
    }

    @Override
    protected int getOverallWorktime() {
        return 1;
    }

    /**
     * Tapping a video row advances like the next button.
     */
    @Override
    public void onVideoRowClicked(final int position) {
        proceedToNext();
    }

    @Override
    protected Integer getVolumeOrReps() {
        return null;
    }

    @Override
    public void starAssessmentDone(final boolean[] startAssessmentPositiveAnswers) {
        final FragmentActivity activity = getActivity();
        if (activity != null) {
            GaHelper.trackCoupletStarAssessment(activity, barbellCouplet, null, startAssessmentPositiveAnswers);
        }
        this.startAssessmentPositiveAnswers = startAssessmentPositiveAnswers;
        // An empty array leaves allPositive true and saves as a full success.
        boolean allPositive = true;
        for (boolean answer : startAssessmentPositiveAnswers) {
            if (!answer) {
                allPositive = false;
                break;
            }
        }
        // All positive saves with all conditions met and a star. A negative answer at index 3 asks
        // for the weights actually used. Otherwise it saves without both, passing the negation of
        // answer 1. Arrays shorter than 4 with a negative entry throw.
        if (allPositive) {
            saveWorkout(true, true, false);
        } else if (!startAssessmentPositiveAnswers[3]) {
            showChangedWeightsDialog();
        } else {
                saveWorkout(false, true, !this.startAssessmentPositiveAnswers[1]);
        }
    }

    private void showChangedWeightsDialog() {
        ChangedWeightsDialogFragment changedWeightsDialogFragment =
                ChangedWeightsDialogFragment.createForBarbellCouplet(barbellCouplet, weightUtils, params.weightIndex1(), params.weightIndex2());
        changedWeightsDialogFragment.setTargetFragment(this, 0);
        changedWeightsDialogFragment.show(getFragmentManager(), "changed_weights");
    }

    /**
     * Needed weights are each one-rep max times the version's percentage, rounded; the workout is
     * a new best when their sum exceeds the current best. For example, 100 and 80 at 0.7 give 70 +
     * 56 = 126 before rounding, beating a best of 120. If the previous best was starred, all
     * conditions must also be met, and the saved flag further needs stared.
     */
    protected void saveWorkout(final boolean metAllConditions, final boolean stared, boolean isTeqniqueConditionAnswerPositive) {
        float oneRmNeeded1 = WeightUtils.roundToWeight(oneRmExercise1 * params.version().getPercentOfOneRm());
        float oneRmNeeded2 = WeightUtils.roundToWeight(oneRmExercise2 * params.version().getPercentOfOneRm());
        boolean achievedPersonalBest = oneRmNeeded1 + oneRmNeeded2 > (params.weightCurrentPb());
        achievedPersonalBest = params.wasStaredPb() ? (metAllConditions && achievedPersonalBest) : achievedPersonalBest;
        BarbellCoupletSavingParams savingParams = BarbellCoupletSavingParams.create(
                achievedPersonalBest && stared,
                metAllConditions,
                WorkoutPointsUtil.calculatePoints(barbellCouplet, params.version()),
                coachArgs,
                rating,
                barbellCouplet.getCompletedWorkoutHref(),
                params.version().getRepetitions(),
                oneRmExercise1,
                oneRmExercise2,
                oneRmNeeded1,
                oneRmNeeded2,
                getTotalWorkoutTimeInSeconds());
        ((WorkoutDetailActivity) getActivity()).showSaveWorkout(
                TrainingType.BARBELL_COUPLET,
                savingParams,
                TrackingParams.create(barbellCouplet.getNameFragment(), null),
                isTeqniqueConditionAnswerPositive
        );
    }

    @Override
    public void ratingChosen(final int rating1, final Integer rating2) {
        // Both ratings are kept for saveWorkout before the flow moves on to the star assessment.
        rating = new int[]{rating1, rating2};
        final FragmentActivity activity = getActivity();
        if(activity != null) {
            GaHelper.trackCoupletFeedbackEx1(activity, barbellCouplet, rating1);
            GaHelper.trackCoupletFeedbackEx2(activity, barbellCouplet, rating2);
        }
        showStarAssessmentDialog();
    }

    @Override
    protected boolean hasProgressBar() {
        return true;
    }

    /**
     * Turns the reported weights back into one-rep maxes by dividing by the version's percentage:
     * index 40 is 100 kg, and at 0.8 gives 125. It needs starAssessmentDone to have run, because
     * it reads the stored answer at index 1.
     */
    @Override
    public void usedWeights(final int weightIndex1,
                            final Integer weightIndex2) {

        // weight indices are steps of 2.5 per index
        oneRmExercise1 = (((weightIndex1 * 2.5f) + 0.0f) / params.version()
                .getPercentOfOneRm());
        oneRmExercise2 = (((weightIndex2 * 2.5f) + 0.0f) / params.version().getPercentOfOneRm());
        saveWorkout(false, false, !startAssessmentPositiveAnswers[1]);
    }

    /**
     * Argument keys must match those read by the extra injector, or onAttach throws
     * IllegalStateException.
     */
    public static Fragment newInstance(final long barbellCoupletId, final BarbellCoupletParams params, final CoachArgs coachArgs) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(EXTRA_PARAMS, params);
        arguments.putParcelable("extra_coach_args", coachArgs);
        arguments.putLong("extra_instance_id", barbellCoupletId);
        Fragment fragment = new BarbellCoupletDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void skipSelected() {
        // Counts confirmed skips so handleSkip stops asking after SHOW_SKIP_DIALOG_COUNT, then
        // hides the skip action and advances past the rest.
        showSkipDialogCounter++;
        skipStep = false;
        showSkipRestAction(false);
        proceedToNext();
    }
}
