/*
 * Runs the detail screen for one exercise challenge, from the countdown through feedback to
 * saving. onAttach fills in the dependencies and arguments and loads the challenge, and onResume
 * starts the countdown the first time the screen is shown. The finish button or the countdown
 * layout calls the base class's workoutFinished. Feedback then passes through dialogs that report
 * back to this fragment: a chosen rating opens the star assessment, and a negative second answer
 * opens the changed-weights dialog. Each path ends in saveWorkout, which hands the result to the
 * hosting WorkoutDetailActivity. The saved Bundle keeps firstStart and the adapter's state across
 * recreation.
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
import com.dranolio.gym.data.ExerciseChallengeParams;
import com.dranolio.gym.db.ChallengeVersion;
import com.dranolio.gym.db.ExerciseChallenge;
import com.dranolio.gym.db.ExerciseChallengeDao;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.details.adapters.AbstractDetailsAdapter;
import com.dranolio.gym.fragments.details.adapters.ExerciseChallengeDetailsAdapter;
import com.dranolio.gym.fragments.dialogs.ChangedWeightsDialogFragment;
import com.dranolio.gym.fragments.dialogs.CoupletTrainingFeedbackDialogFragment;
import com.dranolio.gym.fragments.dialogs.StarAssessmentDialogFragment;
import com.dranolio.gym.fragments.save.CoachArgs;
import com.dranolio.gym.fragments.save.ExerciseChallengeSavingParams;
import com.dranolio.gym.fragments.save.TrackingParams;
import com.dranolio.gym.network.services.workouts.TrainingType;
import com.dranolio.gym.util.GaHelper;
import com.dranolio.gym.util.TranslationManager;
import com.dranolio.gym.util.WorkoutPointsUtil;

public class ExerciseChallengeDetailFragment extends AbstractWorkoutDetailFragment
        implements AbstractDetailsAdapter.VideoRowClickedListener, ChangedWeightsDialogFragment.ChangedWeightListener,
        CoupletTrainingFeedbackDialogFragment.RatingListener, StarAssessmentDialogFragment.StarAssessmentDoneListener {

    /**
     * Created lazily by getAdapter. onSaveInstanceState uses this field directly, so getAdapter
     * must have run before state is saved.
     */
    private ExerciseChallengeDetailsAdapter adapter;

    protected ExerciseChallengeDao exerciseChallengeDao;
    protected TranslationManager translationManager;

    /**
     * Filled by Dart in onAttach; it supplies reps, repsIndex, weightIndex and the personal-best
     * data that saveWorkout compares against.
     */
    protected ExerciseChallengeParams exerciseChallengeParams;
    protected long exerciseChallengeId;
    protected static final String ARG_EXERCISE_CHALLENGE_PARAMS = "arg_exercise_challenge_params";
    protected static final String STATE_FIRST_START = "state_first_start";

    protected ExerciseChallenge exerciseChallenge;

    /**
     * Stays true until the countdown has been started once. onCreate restores it, so a recreated
     * fragment does not start the countdown again.
     */
    private boolean firstStart = true;
    /**
     * Holds the latest star assessment. usedWeights reads index 0, which works because
     * starAssessmentDone stores the answers before it opens the weights dialog.
     */
    private boolean[] startAssessmentPositivAnswers;
    /**
     * Index into the challenge's resolved weight levels. It starts from the params' weightIndex
     * and is replaced by the weights dialog's choice.
     */
    private int weightIndexUsed = 0;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        DIProvider.getDI(activity).inject(this);
        // Dart sets exerciseChallengeId and exerciseChallengeParams, which the next lines need. It
        // throws if either argument is missing.
        Dart.inject(this, getArguments());
        exerciseChallenge = exerciseChallengeDao.load(exerciseChallengeId);
        // Translations are resolved on the loaded entity before the adapter or the action bar
        // title read it.
        translationManager.resolveTranslationDeep(exerciseChallenge);
        weightIndexUsed = exerciseChallengeParams.weightIndex();
    }

    @Override
    AbstractDetailsAdapter getAdapter() {
        // Built once. Later calls return the same instance with the data it was given when it was
        // created.
        if (adapter == null) {
            adapter = new ExerciseChallengeDetailsAdapter(this);
            adapter.setData(exerciseChallenge, exerciseChallengeParams);
            adapter.setListener(this);
        }
        return adapter;
    }

    @Override
    protected void setButtonsText(Button nextButton) {
        nextButton.setText(R.string.couplet_detail_finish_button);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (firstStart) {
            startCountdown();
            firstStart = false;
            // Tracks the volume of the challenge version at repsIndex; for example, repsIndex 1
            // picks the second entry of the version list.
            GaHelper.trackCountdownScreen(this.getActivity(), exerciseChallenge.getNameFragment(),
                    ((ChallengeVersion) exerciseChallenge.getChallengeVersionList()
                            .get(exerciseChallengeParams.repsIndex())).getVolume());
        } else {
            // On later resumes the countdown is not restarted; the countdown layout is kept
            // visible in place of the description.
            descriptionView.setVisibility(View.GONE);
            countdownViewLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void countdownFinishedInBackground() {
        // A countdown that ends while the app is in the background is handled the same way as one
        // that ends in the foreground.
        countdownFinished();
    }


    @Override
    protected void pauseFinishedInBackground(long timeMillis) {
        //Do nothing
    }

    @Override
    protected void showStarAssessmentDialog() {
        DialogFragment starAssessmentDialog = StarAssessmentDialogFragment.createForChallenge();
        // Setting the target fragment is how the dialog's answers come back to starAssessmentDone.
        starAssessmentDialog.setTargetFragment(this, 0);
        starAssessmentDialog.show(getFragmentManager(), "STAR_ASSESSMENT");
        GaHelper.trackStarAssessmentScreen(this.getActivity(), exerciseChallenge, getVolumeOrReps());
    }

    @Override
    protected String getActionbarTitle() {
        return exerciseChallenge.getTitle();
    }

    @OnClick(R.id.nextButton)
    protected void challengeFinished() {
        workoutFinished(finishedAccidentallyOverlayIsShown, RatingType.NONE);
    }

    @OnClick(R.id.countdownLayout)
    protected void countdownLayoutClicked() {
        // Taps on the countdown area finish the workout only when the accidental-finish overlay is
        // hidden and the next button is enabled; any other tap is ignored.
        if (!finishedAccidentallyOverlayIsShown && nextButton.isEnabled()) {
            workoutFinished(false, RatingType.NONE);
        }
    }

    @Override
    public void onVideoRowClicked(int pos) {
        // Tapping a video row finishes the challenge only after the countdown is done.
        if (countdownIsFinished) {
            challengeFinished();
        }
    }

    @Override
    public void starAssessmentDone(boolean[] answers) {
        GaHelper.trackChallengeStarAssessment(getActivity(), exerciseChallenge, exerciseChallengeParams.reps(), answers);
        startAssessmentPositivAnswers = answers;
        // Example: answers {true,false,true} are not all positive and answers[1] is false, so the
        // weights dialog opens. Answers {false,true} save with save=true, because !answers[0]
        // holds. An empty array counts as all positive. A mixed array needs at least two entries.
        boolean allPositive = true;
        for (boolean answer : answers) {
            if (!answer) {
                allPositive = false;
                break;
            }
        }
        if (allPositive) {
            saveWorkout(true, true, false);
        } else if (!answers[1]) {
            showChangedWeightsDialog();
        } else {
            saveWorkout(false, true, !answers[0]);
        }
    }

    private void showChangedWeightsDialog() {
        DialogFragment coupletWeightsDialog =
                ChangedWeightsDialogFragment.createForChallenge(exerciseChallenge, weightUtils, weightIndexUsed);
        // The target fragment routes the chosen weight back to usedWeights.
        coupletWeightsDialog.setTargetFragment(this, 0);
        coupletWeightsDialog.show(getFragmentManager(), "changed_weights");
    }

    /**
     * allPositive is stored in the saving params and can block a time PB, trackPb=false rules out
     * any PB, and save is passed on to showSaveWorkout.
     */
    protected void saveWorkout(boolean allPositive, boolean trackPb, boolean save) {

        // A faster time only counts as a new PB if the previous PB was confirmed positively
        boolean isNewTimePB = getTotalWorkoutTimeInSeconds() < exerciseChallengeParams.timeCurrentPb();
        if (exerciseChallengeParams.wasStaredPb()) {
            isNewTimePB &= allPositive;
        }
        // Example: 95 s against a PB of 100 s gives true. It becomes false if the PB was starred
        // and allPositive is false, and it is always false on the usedWeights path because trackPb
        // is false there.
        isNewTimePB &= trackPb;

        // weightIndexUsed must be a valid index into the resolved weight levels; the list is raw,
        // so each element is cast.
        final float weightUsed = (Float) exerciseChallenge.getResolvedWeightLevels().get(weightIndexUsed);
        final int volume = ((ChallengeVersion) exerciseChallenge.getChallengeVersionList()
                .get(exerciseChallengeParams.repsIndex())).getVolume();
        // Points are computed from the challenge, the volume of the chosen version and the weight
        // index actually used.
        ExerciseChallengeSavingParams exerciseChallengeSavingParams = ExerciseChallengeSavingParams.create(
                isNewTimePB, allPositive, WorkoutPointsUtil.calculatePoints(exerciseChallenge, volume, weightIndexUsed),
                coachArgs, rating, exerciseChallenge.getCompletedWorkoutHref(), volume, weightUsed,
                getTotalWorkoutTimeInSeconds());

        ((WorkoutDetailActivity) getActivity()).showSaveWorkout(TrainingType.EXERCISE_CHALLENGE,
                exerciseChallengeSavingParams, TrackingParams.create(exerciseChallenge.getNameFragment(), volume), save);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag is restored only on recreation; a fresh fragment keeps the default true.
        if (savedInstanceState != null) {
            firstStart = savedInstanceState.getBoolean(STATE_FIRST_START);
        }
    }

    @Override
    protected void showRatingDialog() {
        DialogFragment coupletFeedbackDialog =
                CoupletTrainingFeedbackDialogFragment.createRatingDialogForOther(exerciseChallenge.getResolvedName());
        coupletFeedbackDialog.setTargetFragment(this, 0);
        coupletFeedbackDialog.show(getFragmentManager(), "rating");
        GaHelper.trackFeedbackScreen(this.getActivity(), exerciseChallenge, getVolumeOrReps());
    }

    @Override
    protected int getCurrentStepInWorkout() {
        // A challenge is a single step, so the current step is always the first of one.
        return 0;
    }

    @Override
    protected int getStepsInWorkout() {
        return 1;
    }

    @Override
    public void ratingChosen(int choosenRating, Integer targetCode) {
        // The rating is kept as a one-element array in the inherited field that saveWorkout passes
        // on.
        rating = new int[]{choosenRating};
        GaHelper.trackChallengeFeedback(getActivity(), exerciseChallenge, exerciseChallengeParams.reps(), choosenRating);
        showStarAssessmentDialog();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_FIRST_START, firstStart);
        // The adapter's state is saved alongside the fragment's own flag.
        adapter.onSaveInstanceState(outState);
    }

    @Override
    protected int getOverallWorktime() {
        return -1;
    }

    @Override
    protected boolean hasProgressBar() {
        return false;
    }

    @Override
    protected Integer getVolumeOrReps() {
        return exerciseChallengeParams.reps();
    }

    @Override
    protected String getNameFragment() {
        return exerciseChallenge.getNameFragment();
    }

    @Override
    protected int getFinishedWorkoutText() {
        return R.string.couplet_detail_finish_button;
    }

    @Override
    public void usedWeights(int choosenWeightIndex, Integer targetCode) {
        weightIndexUsed = choosenWeightIndex;
        // After a weight change the workout saves with allPositive and PB tracking off; save
        // depends on whether the first assessment answer was negative.
        saveWorkout(false, false, !startAssessmentPositivAnswers[0]);
    }

    public static Fragment newInstance(final long instanceId, final ExerciseChallengeParams result,
            final CoachArgs coachArgs) {
        // The params and instance id keys are the ones the extra injector requires; a bundle
        // without them makes onAttach throw.
        final Bundle args = new Bundle();
        args.putParcelable(ARG_EXERCISE_CHALLENGE_PARAMS, result);
        args.putParcelable("extra_coach_args", coachArgs);
        args.putLong("extra_instance_id", instanceId);
        final ExerciseChallengeDetailFragment taskFragment = new ExerciseChallengeDetailFragment();
        taskFragment.setArguments(args);
        return taskFragment;
    }
}
