/*
 * Runs a machine workout screen. On attach it loads the workout and its launch parameters, then
 * repeats the workout's round list volume times as the adapter data. It steps through exercises
 * and pauses as the user taps next or as pause countdowns end. Start and end times for each
 * exercise are kept in roundTimes, indexed by the adapter's active exercise number, and survive
 * recreation through the saved state together with firstStart. Finishing leads through a rating
 * dialog to prepareSaving, which groups those times into round durations and hands them to the
 * activity.
 */
package com.dranolio.gym.fragments.details;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;

import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.WorkoutDetailActivity;
import com.dranolio.gym.data.MachineWorkoutParams;
import com.dranolio.gym.db.MachineWorkout;
import com.dranolio.gym.db.MachineWorkoutDao;
import com.dranolio.gym.db.Round;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.details.adapters.AbstractDetailsAdapter;
import com.dranolio.gym.fragments.details.adapters.MachineWorkoutDetailsAdapter;
import com.dranolio.gym.fragments.dialogs.CoupletTrainingFeedbackDialogFragment;
import com.dranolio.gym.fragments.save.CoachArgs;
import com.dranolio.gym.fragments.save.RoundDetails;
import com.dranolio.gym.fragments.save.RowingSavingParams;
import com.dranolio.gym.fragments.save.TrackingParams;
import com.dranolio.gym.util.GaHelper;
import com.dranolio.gym.util.TranslationManager;

import java.util.ArrayList;
import java.util.List;

public class MachineWorkoutDetailFragment extends AbstractWorkoutDetailFragment implements AbstractDetailsAdapter.VideoRowClickedListener,
	CoupletTrainingFeedbackDialogFragment.RatingListener {


    protected MachineWorkoutDao machineWorkoutDao;

    protected TranslationManager translationManager;

    protected MachineWorkout    machineWorkout;

    protected long              machineWorkoutId;

    protected MachineWorkoutParams machineWorkoutParams;

    public static final String  EXTRA_PARAMS = "extra_params";

    private boolean             firstStart   = true;

    private MachineWorkoutDetailsAdapter adapter;
    private ArrayList<RoundTime> roundTimes;

    private static final String STATE_FIRST_START = "state_first_start";
    private static final String STATE_ROUND_TIMES = "state_round_times";

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Please note that this is not order independent
        DIProvider.getDI(activity).inject(this);

        // Inject Extras
        Dart.inject(this, getArguments());

        // Both inputs of this load come from the two injections above: the DAO from DI and the id
        // from the extras.
        machineWorkout = machineWorkoutDao.load(machineWorkoutId);

        translationManager.resolveTranslationDeep(machineWorkout);
    }

    @Override
    protected boolean hasProgressBar() {
        return false;
    }

    @Override
    protected void setButtonsText(Button button) {
        button.setText(R.string.couplet_detail_next_button);

    }


    @Override
    public void onResume() {
        super.onResume();

        if (firstStart) { // so it's only done once when user starts
            // workout and not after rotating
            GaHelper.trackCountdownScreen(getActivity(), machineWorkout.getNameFragment(), machineWorkoutParams.volume());
            startCountdown();
            firstStart = false;
        } else {
            // After recreation the countdown is not started again; only the countdown layout is
            // shown over the hidden description.
            descriptionView.setVisibility(View.GONE);
            countdownViewLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void countdownFinishedInBackground() {
        adapter.getItemCount();
        countdownFinished();
    }

    @Override
    AbstractDetailsAdapter getAdapter() {

        // The adapter is built once; later calls return the same instance, so the data set here
        // lasts for the fragment's life.
        if (adapter == null) {
            adapter = new MachineWorkoutDetailsAdapter(this);

            List<Round> data;
            // A volume of 1 uses the round list directly. A volume of 3 with rounds A,B gives
            // A,B,A,B,A,B. A volume of 0 or less leaves the data empty.
            if (machineWorkoutParams.volume() == 1) {
                data = machineWorkout.getRoundList();
            }
            else {
                data = new ArrayList<Round>();
                for (int i = 0; i < machineWorkoutParams.volume(); i++) {
                    data.addAll(machineWorkout.getRoundList());
                }
            }


            adapter.setData(data);

            adapter.setListener(this);
            // roundTimes may already have been restored in onCreate; a new empty list is made only
            // when nothing was restored.
            if (roundTimes == null) {
                roundTimes = new ArrayList<RoundTime>();
            }
        }

        return adapter;
    }

    @Override
    protected String getActionbarTitle() {
        return machineWorkout.getTitle();
    }

    @Override
    protected int getOverallWorktime() {
        return adapter.getOverallTime();
    }

    @Override
    protected int getCurrentStepInWorkout() {
        return adapter.getActiveExercise();
    }

    @Override
    protected int getStepsInWorkout() {
        return adapter.getTotalExerciseCount();
    }


    @Override
    public void onVideoRowClicked(int rowNr) {

        exerciseFinished();

    }

    /**
     * Tapping next while the finished-accidentally overlay is shown ends the workout without a
     * rating instead of advancing.
     */
    @OnClick({R.id.nextButton, R.id.countdownLayout })
    protected void exerciseFinished() {

        if (finishedAccidentallyOverlayIsShown) {
            workoutFinished(true, RatingType.NONE);
        }
        else {
            exerciseFinished(false);
        }
    }

    /**
     * Advances to the next exercise or starts a pause; exerciseTime becomes the end time of the
     * current exercise and the start time of the next.
     */
    protected void exerciseFinished(boolean fromPause, long exerciseTime) {

        // Taps are ignored until the start countdown and any running pause countdown have
        // finished, and while the fragment is detached.
        if (!countdownIsFinished) {
            return;
        }
        
        if (!pauseCountdownIsFinished) {
            return;
        }
        
        if (isDetached()) {
            // in case this is called while being detached
            return;
        }

        // On the last exercise the workout ends, and only that exercise's end time is recorded.
        if (adapter.isLastExercise()) {
            workoutFinished(false, RatingType.NONE);
            roundTimes.get(adapter.getActiveExercise()).endTime = exerciseTime;
        } else {

            int secondsOfPause = adapter.getNrOfSecondsOfPauseAfterExercise(adapter.getActiveExercise());

            // A pause follows only when the adapter reports pause seconds and this call did not
            // come from a finished pause. The pause row is two positions after the current
            // exercise, so that row is activated and scrolled to. No times are recorded on this
            // path; they are recorded when the pause countdown ends and calls back with fromPause
            // true.
            if (secondsOfPause > 0 && !fromPause && !adapter.isLastExercise()) {
                startCountdownForPause(secondsOfPause);
                int curPos = adapter.getPositionOfCurrentExercise();
                adapter.activatePauseAtPosition(curPos + 2);
                layoutManager.scrollToPositionWithOffset(curPos + 2, 0);
            } else {

                // The hover text previews the exercise about to start, so it reads the entry after
                // the active one before the adapter advances.
                setHoverExerciseTextWithWeightOrDistance(
                    adapter.getExerciseForCurrentExerciseNr(adapter.getActiveExercise() + 1),
                    adapter.getVolumeForExerciseNr(adapter.getActiveExercise() + 1));
                    roundTimes.get(adapter.getActiveExercise()).endTime = exerciseTime;

                if (isVisible()) {
                    slideInAndOutHoverView();
                }
                adapter.startNextExercise();

                layoutManager.scrollToPositionWithOffset(adapter.getPositionOfCurrentExercise(), 0);

                // A slot is appended only when the new active index has none yet; a slot that is
                // already present is reused and its start time overwritten.
                if (roundTimes.size() <= adapter.getActiveExercise()) {
                    roundTimes.add(new RoundTime());
                }
                if (adapter.isLastExercise()) {
                    nextButton.setText(R.string.training_in_progress_finish_workout);
                } else {
                    nextButton.setText(R.string.couplet_detail_next_button);
                }

                roundTimes.get(adapter.getActiveExercise()).startTime = exerciseTime;
            }
        }
    }


    @Override 
    protected void countdownFinishedForPause() {
        super.countdownFinishedForPause();
        exerciseFinished(true);
    }


    @Override
    protected Integer getVolumeOrReps() {
        return machineWorkoutParams.volume();
    }



    @Override
    protected String getNameFragment() {
        return machineWorkout.getNameFragment();
    }

    @Override
    protected void revertGestureDetected() {
        // The argument tells the adapter whether a pause is running. On success the list scrolls
        // back to the active exercise, any running pause is aborted and the button shows the next
        // label again.
        if (adapter.tryToRevertExercise(!pauseCountdownIsFinished)) {

            layoutManager.scrollToPositionWithOffset(adapter.getPositionOfExercise(adapter.getActiveExercise()), 0);
            if (!pauseCountdownIsFinished) {
                abortPause();
            }
            nextButton.setText(R.string.couplet_detail_next_button);
        }
    }

    @Override
    protected void showStarAssessmentDialog() {
        // The star assessment step is replaced here by going straight to saving.
        prepareSaving();
    }


    @Override
    protected void pauseFinishedInBackground(final long pauseEnd) {
        adapter.getItemCount();
        super.countdownFinishedForPause();
        // pauseEnd is passed as the time, so the next exercise starts at the moment the pause
        // ended rather than when this runs.
        exerciseFinished(true, pauseEnd);
    }

    private void exerciseFinished(boolean fromPause) {
        exerciseFinished(fromPause, getElapsedTimeInNanoSecs());
    }

    public void prepareSaving() {

        // A personal best needs a strictly lower total: 290 seconds against a stored 300 counts,
        // and an equal time does not.
        boolean isPb = (getTotalWorkoutTimeInSeconds() < machineWorkoutParams.timeCurrentPb());

        RowingSavingParams params = RowingSavingParams.create(isPb, machineWorkoutParams.points(), coachArgs, rating,
            machineWorkout.getCompletedWorkoutHref(), machineWorkoutParams.volume(), createRoundDetails(), getTotalWorkoutTimeInSeconds());

        ((WorkoutDetailActivity)getActivity()).showSaveWorkoutForRowing(params,
            TrackingParams.create(machineWorkout.getNameFragment(), machineWorkoutParams.volume()));

    }

    /**
     * Groups exercise durations by round number. With rounds numbered 0,0,1,1 for four exercises,
     * the result is two lists of two entries each. A new list is opened only when the round number
     * reaches the current size, so the numbers must rise without gaps.
     */
    private ArrayList<ArrayList<RoundDetails>> createRoundDetails() {
        ArrayList<ArrayList<RoundDetails>> result = new ArrayList<ArrayList<RoundDetails>>();

        int totalNrOfExercises = adapter.getTotalExerciseCount();

        for (int curNr = 0; curNr < totalNrOfExercises; curNr++) {
            int exerciseNr = adapter.getNrTotalRoundForExercise(curNr);

            if (exerciseNr >= result.size()) {
                result.add(new ArrayList<RoundDetails>());
            }

            RoundTime startAndEndTime = roundTimes.get(curNr);
            // The three divisions by 1000 treat the difference as nanoseconds: 95,400,000,000
            // gives 95.4, which rounds to 95 seconds.
            int roundTimeTakenInSeconds = Math.round((startAndEndTime.endTime - startAndEndTime.startTime)/1000.0f/1000.0f/1000.0f);

            result.get(exerciseNr).add(RoundDetails.create(roundTimeTakenInSeconds, null));
        }

        return result;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored here so that getAdapter, which creates a list only when none exists, keeps the
        // saved times.
        if (savedInstanceState != null) {
            firstStart = savedInstanceState.getBoolean(STATE_FIRST_START);
            roundTimes = (ArrayList<RoundTime>) savedInstanceState.getSerializable(STATE_ROUND_TIMES);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_FIRST_START, firstStart);
        outState.putSerializable(STATE_ROUND_TIMES, roundTimes);
        // The adapter is used without a null check, so it must already exist; it writes its own
        // progress into the same bundle.
        adapter.onSaveInstanceState(outState);
    }


    @Override
    protected void countdownFinished() {
        super.countdownFinished();
        // The first exercise's slot is created here if the list is still empty; its start is the
        // overall timer start.
        if (roundTimes.isEmpty()) {
            roundTimes.add(new RoundTime());
        }
        roundTimes.get(adapter.getActiveExercise()).startTime = timerStart;
    }


    @Override
    protected void showRatingDialog() {
        final DialogFragment newFragment = CoupletTrainingFeedbackDialogFragment.createRatingDialogForOther(machineWorkout.getResolvedName());
        newFragment.setTargetFragment(this, 0);
        newFragment.show(getFragmentManager(), "rating");
        GaHelper.trackFeedbackScreen(getActivity(), machineWorkout, getVolumeOrReps());

    }

    @Override
    public void ratingChosen(int rateHard, Integer cmt) {

        // Only the difficulty score is kept; the second argument is not used.
        rating = new int[] { rateHard };
        showStarAssessmentDialog();

    }

    @Override
    public void onViewCreated(View view, Bundle savedState) {
        super.onViewCreated(view, savedState);
        // Covers a workout with a single exercise, or restored progress already on the last one,
        // where the button must read finish from the start.
        if (adapter.isLastExercise()) {
            nextButton.setText(R.string.training_in_progress_finish_workout);

        }
    }

    /**
     * These keys must match the ones the extra injector reads; workoutParamsSetId becomes
     * machineWorkoutId.
     */
    public static Fragment newInstance(final long workoutParamsSetId, final MachineWorkoutParams machineWorkoutParams, final CoachArgs coachArgs) {
        Bundle arguments = new Bundle();
        arguments.putParcelable(EXTRA_PARAMS, machineWorkoutParams);
        arguments.putParcelable("extra_coach_args", coachArgs);
        arguments.putLong("extra_instance_id", workoutParamsSetId);
        MachineWorkoutDetailFragment fragment = new MachineWorkoutDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }
}
