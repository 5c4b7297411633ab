/*
 * Runs a barbell workout round by round. The workout is loaded from the DAO using the id in the
 * fragment arguments, and an adapter is built over its rounds. The user steps through the rounds
 * with the next button, a tap on the countdown area or a tap on a video row. Pauses are inserted
 * between rounds, and the start and end time of each round is recorded in roundTimes. At the end,
 * a rating dialog, a star assessment and possibly a weight-change dialog are chained through
 * listener callbacks before the save parameters go to the hosting activity. firstStart and
 * roundTimes are kept in the saved-state bundle so that recreation resumes rather than restarts.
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
import com.dranolio.gym.data.BarbellWorkoutParams;
import com.dranolio.gym.db.BarbellWorkout;
import com.dranolio.gym.db.BarbellWorkoutDao;
import com.dranolio.gym.db.Round;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.details.adapters.AbstractDetailsAdapter;
import com.dranolio.gym.fragments.details.adapters.BarbellWorkoutDetailsAdapter;
import com.dranolio.gym.fragments.dialogs.ChangedWeightsDialogFragment;
import com.dranolio.gym.fragments.dialogs.CoupletTrainingFeedbackDialogFragment;
import com.dranolio.gym.fragments.dialogs.StarAssessmentDialogFragment;
import com.dranolio.gym.fragments.save.BarbellWorkoutSavingParams;
import com.dranolio.gym.fragments.save.CoachArgs;
import com.dranolio.gym.fragments.save.RoundDetails;
import com.dranolio.gym.fragments.save.TrackingParams;
import com.dranolio.gym.network.services.workouts.TrainingType;
import com.dranolio.gym.util.GaHelper;
import com.dranolio.gym.util.TranslationManager;
import com.dranolio.gym.util.WorkoutPointsUtil;

import java.util.ArrayList;

/**
 * The dialog callbacks arrive here because each dialog is shown with this fragment set as its
 * target fragment.
 */
public class BarbellWorkoutDetailFragment extends AbstractWorkoutDetailFragment
		implements AbstractDetailsAdapter.VideoRowClickedListener, ChangedWeightsDialogFragment.ChangedWeightListener,
		CoupletTrainingFeedbackDialogFragment.RatingListener, StarAssessmentDialogFragment.StarAssessmentDoneListener {

	protected static final String STATE_FIRST_START = "state_first_start";
	protected static final String EXTRA_PARAMS = "extra_params";

	protected BarbellWorkoutDao barbellWorkoutDao;
	protected TranslationManager translationManager;

	private BarbellWorkoutDetailsAdapter adapter;

	protected BarbellWorkout barbellWorkout;

	protected BarbellWorkoutParams barbellWorkoutParams;

	/**
	 * Stays true until the first onResume starts the countdown. It is restored in onCreate, so a
	 * recreated fragment does not restart the countdown.
	 */
	private boolean firstStart = true;

	/**
	 * Index into getResolvedWeightLevels(). It starts from the params and is replaced by the
	 * choice made in the changed-weights dialog.
	 */
	private int usedWeightIndex = 0;

	protected long barbellWorkoutId;

	private static final String STATE_ROUND_TIMES = "state_round_times";

	/**
	 * Entry i holds the start and end timestamps of round i, and createRoundDetails() expects one
	 * entry for every round.
	 */
	private ArrayList<RoundTime> roundTimes;

	/**
	 * Kept so that usedWeights() can still read the first answer after the weights dialog closes.
	 */
	private boolean[] startAssessmentPositivAnswers;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Injection has to run before the DAO is used, and the arguments have to be read before
		// barbellWorkoutId is known.
		DIProvider.getDI(context).inject(this);
		Dart.inject(this, this.getArguments());
		barbellWorkout = barbellWorkoutDao.load(barbellWorkoutId);
		translationManager.resolveTranslationDeep(barbellWorkout);

		// The weight index comes from the params until the user picks another one.
		usedWeightIndex = barbellWorkoutParams.weightIndex();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (firstStart) {
			startCountdown();
			GaHelper.trackCountdownScreen(getActivity(), barbellWorkout.getNameFragment(),
					barbellWorkoutParams.variant().getReps());
			firstStart = false;
		} else {
			// When returning to an already started workout, the description is hidden and the
			// countdown area is shown instead of starting a new countdown.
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
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean(STATE_FIRST_START, firstStart);
		// Without this, a recreated fragment would lose the recorded round times, and the index
		// lookups in createRoundDetails() would fail.
		outState.putSerializable(STATE_ROUND_TIMES, roundTimes);
		adapter.onSaveInstanceState(outState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			firstStart = savedInstanceState.getBoolean(STATE_FIRST_START);
			// When there is no saved state, roundTimes stays null until getAdapter() creates it.
			roundTimes = (ArrayList<RoundTime>) savedInstanceState.getSerializable(STATE_ROUND_TIMES);
		}
	}

	@Override
	AbstractDetailsAdapter getAdapter() {
		// The adapter is built lazily on first use, so the workout and params loaded in onAttach
		// must already be set. roundTimes is created here only when it was not restored.
		if (adapter == null) {
			adapter = new BarbellWorkoutDetailsAdapter(this);
			adapter.setData(barbellWorkout.getRoundList(), barbellWorkoutParams);
			adapter.setListener(this);
			if (roundTimes == null) {
				roundTimes = new ArrayList<>();
			}
		}
		return adapter;
	}

	@Override
	protected void setButtonsText(Button buttonToSetTextOn) {
		buttonToSetTextOn.setText(R.string.couplet_detail_next_button);
	}

	@Override
	protected String getActionbarTitle() {
		return barbellWorkout.getTitle();
	}

	@Override
	protected int getOverallWorktime() {
		return barbellWorkoutParams.variant().getIdealTime();
	}

	@Override
	protected int getCurrentStepInWorkout() {
		return adapter.getCurrentRound();
	}

	@Override
	protected int getStepsInWorkout() {
		return adapter.getTotalNumberOfRounds();
	}

	@Override
	protected boolean hasProgressBar() {
		return true;
	}

	@Override
	public void onVideoRowClicked(int position) {
		advanceToNextRound();
	}

	@OnClick(R.id.nextButton)
	protected void advanceToNextRound() {
		// While the finished-accidentally overlay is shown, the next button ends the workout
		// instead of advancing.
		if (finishedAccidentallyOverlayIsShown) {
			workoutFinished(true, RatingType.NONE);
		} else {
			advanceToNextRound(false);
		}
	}

	@OnClick(R.id.countdownLayout)
	protected void countdownLayout() {
		if (finishedAccidentallyOverlayIsShown) {
			return;
		}
		// A tap on the countdown area advances only when the next button itself is enabled, and it
		// does nothing under the overlay.
		if (!nextButton.isEnabled()) {
			return;
		}
		advanceToNextRound(false);
	}

	protected void advanceToNextRound(boolean skipPause) {
		advanceToNextRound(skipPause, getElapsedTimeInNanoSecs());
	}

	protected void advanceToNextRound(boolean skipPause, long timeStamp) {
		// Nothing advances until both the initial countdown and any running pause countdown have
		// finished.
		if (!countdownIsFinished || !pauseCountdownIsFinished) {
			return;
		}

		if (isDetached()) {
			return;
		}

		// If the current round has a pause of more than zero seconds, the pause is not being
		// skipped and this is not the last round, the pause countdown starts and the list centers
		// on the pause row. Otherwise the round is closed and the next one begins.
		int currentRound = adapter.getCurrentRound();
		int nrOfSecondsOfPauseAfterRound = adapter.getNrOfSecondsOfPauseAfterRound(currentRound);

		// If pause has to happen now, center on the pause screen and... pause
		if (nrOfSecondsOfPauseAfterRound > 0 && !skipPause && !adapter.isLastRound()) {
			startCountdownForPause(nrOfSecondsOfPauseAfterRound);
			int positionOfPauseForRound = adapter.getPositionOfPauseForRound(currentRound);
			layoutManager.scrollToPositionWithOffset(positionOfPauseForRound, 0);
		} else {
			// The end time of the round that is being left is recorded before the adapter moves
			// on.
			roundTimes.get(adapter.getCurrentRound()).endTime = timeStamp;

			Round roundForTotalRoundNr = adapter.getRoundForTotalRoundNr(adapter.getCurrentRound() + 1);
			// A null next round means the current round was the final one, so the workout finishes
			// without a rating type.
			if (roundForTotalRoundNr == null) {
				workoutFinished(false, RatingType.NONE);
			} else {
				setHoverExerciseText(roundForTotalRoundNr.getExerciseList());
				if (isVisible()) {
					slideInAndOutHoverView();
				}

				int activeNextRound = adapter.activeNextRound();
				this.roundStartTime = timeStamp;
				// Integer.MAX_VALUE is treated as "no position", and the list then scrolls to the
				// last item.
				if (activeNextRound < Integer.MAX_VALUE) {
					layoutManager.scrollToPositionWithOffset(activeNextRound, 0);
				} else {
					layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
				}
				if (adapter.isLastRound()) {
					nextButton.setText(R.string.training_in_progress_finish_workout);
				}
				// Create roundTime when we've just arrived at next step
				if (roundTimes.size() >= adapter.getCurrentRound()) {
					// An entry is appended whenever the list holds at least as many entries as the
					// current round index. For example, with size 1 and round 1 a second entry is
					// added, so that get(1) below succeeds.
					roundTimes.add(new RoundTime());
				}
				roundTimes.get(adapter.getCurrentRound()).startTime = timeStamp;
			}
		}
	}

	@Override
	protected void countdownFinishedForPause() {
		super.countdownFinishedForPause();
		// Passing true skips the pause that has just ended, so the same pause does not start
		// again.
		advanceToNextRound(true);
	}

	@Override
	protected Integer getVolumeOrReps() {
		return barbellWorkoutParams.variant().getReps();
	}

	@Override
	protected String getNameFragment() {
		return barbellWorkout.getNameFragment();
	}
	@Override
	protected void showRatingDialog() {
		// The chain starts here: the rating ends in ratingChosen(), which opens the star
		// assessment.
		DialogFragment dialogFragment = CoupletTrainingFeedbackDialogFragment.createRatingDialogForOther(barbellWorkout.getResolvedName());
		dialogFragment.setTargetFragment(this, 0);
		dialogFragment.show(getFragmentManager(), "rating");
		GaHelper.trackFeedbackScreen(getActivity(), barbellWorkout, getVolumeOrReps());
	}

	@Override
	protected void revertGestureDetected() {
		// The adapter is told whether a pause is running. A null result means there is nothing to
		// revert, and the list and button are left as they are.
		Integer roundToGoTo = adapter.tryToRevertRound(!pauseCountdownIsFinished);
		if (roundToGoTo != null) {
			layoutManager.scrollToPositionWithOffset(roundToGoTo, 0);
			if (!pauseCountdownIsFinished) {
				abortPause();
			}
			nextButton.setText(R.string.couplet_detail_next_button);
		}
	}

	@Override
	protected void showStarAssessmentDialog() {
		// No dialog is shown into an activity that is finishing or already destroyed.
		if (getActivity().isDestroyed() || getActivity().isFinishing()) {
			return;
		}
		DialogFragment dialogFragment = StarAssessmentDialogFragment.createForBarbellWorkout();
		dialogFragment.setTargetFragment(this, 0);
		dialogFragment.show(getFragmentManager(), "STAR_ASSESSMENT");
		GaHelper.trackStarAssessmentScreen(getActivity(), barbellWorkout, getVolumeOrReps());
	}

	@Override
	protected void pauseFinishedInBackground(long elapsedTimeInSecs) {
		// The parent's pause handler is called directly, because this class's override would
		// advance with the current elapsed time instead of the given timestamp.
		super.countdownFinishedForPause();
		adapter.getItemCount();
		advanceToNextRound(true, elapsedTimeInSecs);
	}

	@Override
	public void starAssessmentDone(boolean[] startAssessmentPositivAnswers) {
		GaHelper.trackWorkoutStarAssessment(getActivity(), barbellWorkout,
				barbellWorkoutParams.variant().getReps(),
				startAssessmentPositivAnswers);

		this.startAssessmentPositivAnswers = startAssessmentPositivAnswers;
		// check if everything was true
		boolean allAnswersPositive = true;
		// An empty array leaves allAnswersPositive true, so the workout is saved as fully
		// positive.
		for (boolean answer : startAssessmentPositivAnswers) {
			if (!answer) {
				allAnswersPositive = false;
				break;
			}
		}
		// If every answer is positive, the workout is saved. If answer 1 is negative, new weights
		// are asked for first. Otherwise the workout is saved with isHard taken from a negative
		// answer 0.
		if (allAnswersPositive) {
			// nothing to do here, job is done, save workout
			saveWorkout(true, true, false);
		} else if (!startAssessmentPositivAnswers[1]) {
			// ask for new weights
			showChangedWeightsDialog();
		} else {
			// save workout; the first answer is passed inverted
			saveWorkout(false, true, !startAssessmentPositivAnswers[0]);

		}
	}

	private void showChangedWeightsDialog() {
		DialogFragment dialogFragment = ChangedWeightsDialogFragment.createForBarbellWorkout(barbellWorkout,
				weightUtils, usedWeightIndex);
		dialogFragment.setTargetFragment(this, 0);
		dialogFragment.show(getFragmentManager(), "changed_weights");
	}

	protected void saveWorkout(boolean allAnswersPositive, boolean showPbIfBeated, boolean isHard) {

		int totalTimeInSec = getTotalWorkoutTimeInSeconds();
		// Example: a total of 300 s against a best of 320 s is a PB. If the previous PB was
		// starred, it still counts only when all answers were positive, and it is dropped when
		// showPbIfBeated is false.
		boolean isPb = totalTimeInSec < barbellWorkoutParams.timeCurrentPb();
		// a starred pb only counts when all answers were positive
		if (barbellWorkoutParams.wasStaredPb()) {
			isPb = isPb && allAnswersPositive;
		}
		isPb = isPb && showPbIfBeated;
		// The weight is the level at usedWeightIndex, so the index must be within the workout's
		// resolved weight list.
		float weightUsed = barbellWorkout.getResolvedWeightLevels().get(usedWeightIndex);
		BarbellWorkoutSavingParams savingParams = BarbellWorkoutSavingParams.create(isPb,
				allAnswersPositive, WorkoutPointsUtil.calculatePoints(barbellWorkout, usedWeightIndex, barbellWorkoutParams.variant().getReps()),
				coachArgs, rating, barbellWorkout.getCompletedWorkoutHref(),
				barbellWorkoutParams.variant().getReps(),
				weightUsed,
				createRoundDetails(), totalTimeInSec
		);
		((WorkoutDetailActivity) getActivity()).showSaveWorkout(TrainingType.BARBELL_WORKOUT, savingParams,
				TrackingParams.create(barbellWorkout.getNameFragment(), getVolumeOrReps()), isHard);
	}

	@Override
	protected void countdownFinished() {
		super.countdownFinished();
		// This guarantees an entry for round 0, whose start is the moment the initial countdown
		// began.
		if (roundTimes.isEmpty()) {
			roundTimes.add(new RoundTime());
		}
		roundTimes.get(0).startTime = timerStart;
	}

	private ArrayList<RoundDetails> createRoundDetails() {
		int nrOfRounds = adapter.getTotalNumberOfRounds();
		ArrayList<RoundDetails> roundDetails = new ArrayList<>();
		for (int i = 0; i < nrOfRounds; i++) {
			RoundTime roundTime = roundTimes.get(i);
			// The timestamp difference is divided by 1000 three times and rounded to whole
			// seconds. For example, 90,600,000,000 gives 91.
			roundDetails.add(RoundDetails.create(Math.round((roundTime.endTime - roundTime.startTime) / 1000f / 1000f /
					1000f), null));
		}
		return roundDetails;
	}

	@Override
	public void usedWeights(int id, Integer weight) {
		usedWeightIndex = id;
		// This path never reports a PB and never marks the workout positive. It relies on the
		// answers stored by starAssessmentDone().
		saveWorkout(false, false, !startAssessmentPositivAnswers[0]);
	}

	@Override
	public void ratingChosen(int rating, Integer rating_id) {
		// The rating is stored as a single-element array and is tracked only while an activity is
		// attached.
		this.rating = new int[]{rating};
		if (getActivity() != null) {
			GaHelper.trackBarbellWorkoutFeedback(getActivity(), barbellWorkout, barbellWorkoutParams.variant().getReps(), rating);
		}
		showStarAssessmentDialog();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A fragment recreated on its last round shows the finish label straight away.
		if (adapter.isLastRound()) {
			nextButton.setText(R.string.training_in_progress_finish_workout);
		}
	}

	public static Fragment newInstance(long instanceId, BarbellWorkoutParams params, CoachArgs coachArgs) {
		Bundle arguments = new Bundle();
		// The instance id and params keys match those the extra injector requires, so leaving
		// either one out throws when the fragment attaches.
		arguments.putParcelable(EXTRA_PARAMS, params);
		arguments.putParcelable("extra_coach_args", coachArgs);
		arguments.putLong("extra_instance_id", instanceId);
		BarbellWorkoutDetailFragment couplesWorkoutDetailFragment = new BarbellWorkoutDetailFragment();
		couplesWorkoutDetailFragment.setArguments(arguments);
		return couplesWorkoutDetailFragment;
	}
}
