/*
 * Shows an exercise challenge before the workout starts and lets the user pick a reps volume and a
 * weight level, keeping the points, the personal best and the video download state in step with
 * that choice. Arguments and dependencies are injected in onAttach, before onCreateView reads
 * them, so that order of calls must hold. selectedRepsIndex and selectedWeightIndex are the shared
 * state: dialog callbacks change them, updateWeightToRecommendedWeight derives the weight from the
 * user's one-rep max, and updatePbAndPoints refreshes the labels, points and personal-best query.
 * Start goes through an optional equipment reminder to reminderRead, which opens the detail
 * activity with the chosen indices.
 */
package com.dranolio.gym.fragments.overview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.bumptech.glide.Glide;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.WorkoutActivity;
import com.dranolio.gym.activities.WorkoutDetailActivity;
import com.dranolio.gym.data.ExerciseChallengeParams;
import com.dranolio.gym.db.ChallengeVersion;
import com.dranolio.gym.db.ExerciseChallenge;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.DranolioBaseFragment;
import com.dranolio.gym.fragments.dialogs.EquipmentReminderDialogFragment;
import com.dranolio.gym.fragments.dialogs.GenericSelectionDialogFragment;
import com.dranolio.gym.fragments.dialogs.WeightLevelSelectionDialogFragment;
import com.dranolio.gym.fragments.save.CoachArgs;
import com.dranolio.gym.network.ErrorDialogAction;
import com.dranolio.gym.network.services.user.gym.TrainingVariant;
import com.dranolio.gym.network.services.workouts.MuscleFocus;
import com.dranolio.gym.network.services.workouts.TrainingType;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.WeightRecommendation;
import com.dranolio.gym.user.WorkoutTypeInfoManager;
import com.dranolio.gym.util.GaHelper;
import com.dranolio.gym.util.PersonalBestManager;
import com.dranolio.gym.util.VideoDownloadEvent;
import com.dranolio.gym.util.VideoManager;
import com.dranolio.gym.util.WeightUtils;
import com.dranolio.gym.util.WorkoutPointsUtil;
import com.dranolio.gym.views.PBExerciseChallengeOverviewView;
import com.dranolio.gym.views.PointsView;
import com.dranolio.gym.views.WorkoutDetailView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;

/**
 * Acts as target fragment for three dialogs; their callbacks are reminderRead, itemSelected and
 * weightLevelSelected.
 */
public class ExerciseChallengeOverviewFragment extends DranolioBaseFragment
		implements EquipmentReminderDialogFragment.EquipmentReminderListener,
		GenericSelectionDialogFragment.GenericDialogListener, WeightLevelSelectionDialogFragment.WeightLevelListener {

	protected static final String ARG_EXERCISE_CHALLENGE = "ARG_EXERCISE_CHALLENGE";
	/**
	 * Request codes handed to the selection dialogs; neither callback here reads its requestCode
	 * back.
	 */
	protected static final int REPS_REQUEST = 2;
	protected static final int WEIGHT_REQUEST = 3;
	protected static final String ARG_COACH_VARIANT = "arg_coach_variant";

	/**
	 * Request code for the detail activity, matched in onActivityResult.
	 */
	private static final int REQUEST_START_DETAILS = 3;

	@Inject protected GymUserManager gymUserManager;
	@Inject protected WorkoutTypeInfoManager workoutTypeInfoManager;
	@Inject protected VideoManager videoManager;
	@Inject protected Gson gson;
	@Inject protected PersonalBestManager personalBestManager;
	@Inject protected WeightUtils mWeightUtils;

	protected ExerciseChallenge exerciseChallenge;
	protected CoachArgs coachArgs;
	protected Integer coachVariant;

	@Bind(R.id.points) protected PointsView mPointView;

	@Bind(R.id.weightLevel) protected WorkoutDetailView mWeightLevelDetail;
	@Bind(R.id.focus) protected WorkoutDetailView mFocusDetail;
	@Bind(R.id.reps) protected WorkoutDetailView mRepsDetail;

	@Bind(R.id.videoThumbnail) protected ImageView videoThumbnail;
	@Bind(R.id.downloadPlayButton) protected ImageView downloadPlayButton;
	@Bind(R.id.downloadProgress) protected ProgressBar downloadProgressBar;

	@Bind(R.id.startWorkoutButton) protected Button startButton;
	@Bind(R.id.videoFrame) protected FrameLayout videoFrameLayout;

	@Bind(R.id.pbOverview) PBExerciseChallengeOverviewView mPbOverviewView;

	/**
	 * Personal-best time for the current selection, reset to Integer.MAX_VALUE when none exists,
	 * and forwarded with pbWasStared to the detail activity.
	 */
	private int pbTime = Integer.MAX_VALUE;
	private boolean pbWasStared;
	/**
	 * Kept across calls, so if the recommendation map is later null, the previous recommendation
	 * is reused.
	 */
	private WeightRecommendation recommendedOneRm;
	private int selectedWeightIndex;
	private int selectedRepsIndex;
	private boolean showWeightHint = false;

	/**
	 * Receives the personal-best lookup result. A null variant hides the view and resets pbTime
	 * and pbWasStared, so a stale best from an earlier selection is never forwarded.
	 */
	protected Action1<TrainingVariant> updatePbAction = new Action1<TrainingVariant>() {
		@Override
		public void call(TrainingVariant variant) {
			if (variant == null) {
				mPbOverviewView.setVisibility(View.GONE);
				pbTime = Integer.MAX_VALUE;
				pbWasStared = false;
			} else {
				mPbOverviewView.setVisibility(View.VISIBLE);
				// The long literal makes the multiplication by 1000 run in long arithmetic, so a
				// large createdAt cannot overflow int.
				mPbOverviewView.setPbTime(variant.bestSession.createdAt * 1000L);
				mPbOverviewView.setTimeStared(variant.bestSession.starred, true);
				mPbOverviewView.setWeightRepsAndTime(variant.weightLevel, variant.volume, variant.bestSession.time);

				pbTime = variant.bestSession.time;
				pbWasStared = variant.bestSession.starred;
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without attaching, because the fragment manager adds the returned view to the
		// container.
		View layout = inflater.inflate(R.layout.fragment_exercise_challenge_overview, container, false);
		ButterKnife.bind(this, layout);

		// Update fixed fields
		mFocusDetail.setSelection(buildMuscleFocusList(exerciseChallenge.getResolvedMuscleFocusList()));

		startButton.setText(getString(R.string.all_detail_views_start_workout_name_button, exerciseChallenge.getTitle()));

		// Setup the values we can edit
		mPbOverviewView.setVisibility(View.GONE);
		// Every new view starts at the first challenge version and the first weight level; the
		// weight may then move to the recommended level below.
		selectedRepsIndex = 0;
		selectedWeightIndex = 0;

		int volume;
		// A coach variant fixes the volume, and the null listener replaces the one bound just
		// above, so the reps dialog cannot open.
		if (coachVariant != null) {
			volume = coachVariant;
			mRepsDetail.setOnClickListener(null);
		} else {
			volume = exerciseChallenge.getChallengeVersionList().get(selectedRepsIndex).getVolume();
		}

		// Points use weight index 0 here; updateWeightToRecommendedWeight recalculates them once a
		// weight is chosen.
		mPointView.setPoints(WorkoutPointsUtil.calculatePoints(exerciseChallenge, volume, selectedWeightIndex));
		mRepsDetail.setSelection(Integer.toString(volume));

		// Recommendation and personal-best lookup both index the weight list, so they run only
		// when it has at least one level.
		if (!exerciseChallenge.getResolvedWeightLevels().isEmpty()) {
			// Recommended weight
			updateWeightToRecommendedWeight();

			float weight = exerciseChallenge.getResolvedWeightLevels().get(selectedWeightIndex);
			updatePb(volume, weight);
		}

		// First thumbnail load, cropped to the frame; onViewCreated reloads it with fitCenter
		// after resizing the frame.
		Glide.with(this)
				.load(exerciseChallenge.getExercise().getHiResPhotoUrl())
				.centerCrop()
				.into(videoThumbnail);
		return layout;
	}

	/**
	 * Joins the localized titles with ", " and then removes the trailing separator. For example,
	 * two foci give "A, B, " and then "A, B"; an empty list gives "".
	 */
	private String buildMuscleFocusList(List<MuscleFocus> muscleFocusList) {
		StringBuilder muscleFocusBuilder = new StringBuilder();
		for (MuscleFocus muscleFocus : muscleFocusList) {
			String title = getString(muscleFocus.uiRepresentation);
			muscleFocusBuilder.append(title).append(", ");
		}
		if (muscleFocusBuilder.length() > 0) {
			muscleFocusBuilder.delete(muscleFocusBuilder.length() - 2, muscleFocusBuilder.length());
		}
		return muscleFocusBuilder.toString();
	}

	protected void updateWeightToRecommendedWeight() {
		// The version always comes from selectedRepsIndex, even when a coach variant overrides the
		// volume.
		ChallengeVersion challengeVersion = exerciseChallenge.getChallengeVersionList().get(selectedRepsIndex);

		Map<String, WeightRecommendation> weightMap = gymUserManager.getExerciseWeightRecommendations();
		if (weightMap != null) {
			// Recommendations are keyed by the exercise's name fragment.
			recommendedOneRm = weightMap.get(exerciseChallenge.getExercise().getNameFragment());
		}
		if (recommendedOneRm != null) {
			// Example: if oneRm times the percentage gives 70 and the levels are 20, 40, 60, 80,
			// the loop stops at 80 and selects 60. The loop starts at index 1, so when level 1
			// already exceeds the target, index 0 is chosen; with a single level the loop never
			// runs and the fallback below picks index 0.
			float recommendedWeight = recommendedOneRm.oneRm * challengeVersion.getPercentOfOneRm();
			// Find first weight level that is just higher than the recommended weight
			selectedWeightIndex = -1;
			for (int weightIndex = 1; weightIndex < exerciseChallenge.getResolvedWeightLevels().size(); ++weightIndex) {
				if (exerciseChallenge.getResolvedWeightLevels().get(weightIndex) > recommendedWeight) {
					// Right now weightIndex is the first weight level that is higher than the recommended weight,
					// so select the one below it.
					// weightIndex > 0 so no need for checks
					selectedWeightIndex = weightIndex - 1;
					break;
				}
			}
			if (selectedWeightIndex == -1) {
				// We did not find the optimal weight. That could only happen if we have no weight levels or if
				// the last weight level is still smaller than the recommended weight. In this case put the
				// selection to the last weight level.
				selectedWeightIndex = exerciseChallenge.getResolvedWeightLevels().size() - 1;
			}
			// show the hint if we gave an initial weight recommendation
			showWeightHint = recommendedOneRm.oneRmType == WeightRecommendation.OneRmType.INITIAL;
		} else {
			// Without a recommendation, the first level is chosen and showWeightHint keeps its
			// previous value.
			selectedWeightIndex = 0;
		}

		mWeightLevelDetail.setSelection(mWeightUtils.formatWeight(exerciseChallenge.getResolvedWeightLevels()
				.get(selectedWeightIndex)));

		// Despite its name, this holds the volume, including any coach override, so the points
		// match the reps row.
		int points = getSelectedVolume();
		mPointView.setPoints(WorkoutPointsUtil.calculatePoints(exerciseChallenge, points, selectedWeightIndex));
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		String videoUrl = exerciseChallenge.getExercise().getVideoUrl();
		VideoManager.DownloadState state = videoManager.getDownloadStateForVideo(videoUrl);

		// With no known state, the method also returns before the layout listener is added, so the
		// frame keeps its layout height and the cropped thumbnail.
		if (state == null) {
			return;
		}
		switch (state) {
			case NEEDS_DOWNLOAD:
				downloadPlayButton.setImageResource(R.drawable.download_video_small);
				break;
			case DOWNLOADED:
				downloadPlayButton.setImageResource(R.drawable.play_white_large);
				break;
			case DOWNLOADING:
				downloadPlayButton.setVisibility(View.GONE);
				downloadProgressBar.setVisibility(View.VISIBLE);
				downloadProgressBar.setIndeterminate(true);
				break;
		}
		// Runs after layout, when the frame width is known. It sets the height to 9/16 of the
		// width: 1080 gives 607.5, truncated to 607. The listener removes itself because
		// setLayoutParams triggers another layout pass.
		videoFrameLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				ViewGroup.LayoutParams videoParams = videoFrameLayout.getLayoutParams();
				videoParams.height = (int) (videoFrameLayout.getWidth() * 9.0 / 16.0);
				videoFrameLayout.setLayoutParams(videoParams);

				videoFrameLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				Glide.with(ExerciseChallengeOverviewFragment.this)
						.load(exerciseChallenge.getExercise().getHiResPhotoUrl())
						.fitCenter()
						.into(videoThumbnail);
			}
		});
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Dependencies first, then arguments through the extra injector, which throws if the
		// challenge is missing; both must be set before onCreateView.
		DIProvider.getDI(context).inject(this);
		Dart.inject(this, getArguments());

		// The bus carries events for every video; onVideoEventReceived keeps only those for this
		// exercise.
		bindObservable(videoManager.videoEventsBus()).subscribe(new Action1<VideoDownloadEvent>() {
			@Override
			public void call(VideoDownloadEvent event) {
				onVideoEventReceived(event);
			}
		});

    }

	@Override
	public void onStart() {
		super.onStart();

		// The info dialog is shown on each start whenever the manager returns one.
		DialogFragment dialog = workoutTypeInfoManager.getChallengeInfoDialog();
		if (dialog != null) {
			dialog.show(getFragmentManager(), "info_dialog");
		}
	}

	@OnClick(R.id.reps)
	public void repsClicked() {
		// Label order matches the version list, so the index returned by the dialog can be used
		// directly as selectedRepsIndex.
		ArrayList<String> labels = new ArrayList<>(exerciseChallenge.getChallengeVersionList().size());
		for (ChallengeVersion challengeVersion : exerciseChallenge.getChallengeVersionList()) {
			labels.add(Integer.toString(challengeVersion.getVolume()));
		}

		DialogFragment dialogFragment = GenericSelectionDialogFragment.create(
				R.string.challenge_workout_overview_reps_dialog_title, labels, REPS_REQUEST, selectedRepsIndex);
		// Setting the target fragment is how the dialog routes its result to itemSelected.
		dialogFragment.setTargetFragment(this, 0);
		dialogFragment.show(getFragmentManager(), "weight_dialog");
	}

	protected void updatePb(int volume, float weight) {
		// The result for this challenge handle, volume and weight goes to updatePbAction; errors
		// are shown through ErrorDialogAction.
		Observable<TrainingVariant> observable = personalBestManager.getPersonalBestForChallenge(
				exerciseChallenge.getHandle(), volume, weight);
		bindObservable(observable).subscribe(updatePbAction, new ErrorDialogAction(this, gson));
	}

	@OnClick(R.id.weightLevel)
	public void weightLevelClicked() {

		// Labels follow the resolved weight-level order and are formatted in the user's
		// measurement system, so the selected index maps straight back to a weight.
		ArrayList<String> labels = new ArrayList<>(exerciseChallenge.getResolvedWeightLevels().size());
		for (Float weight : exerciseChallenge.getResolvedWeightLevels()) {
			labels.add(mWeightUtils.formatWeight(weight));
		}

		// showWeightHint is passed along so the dialog can show the hint when the recommendation
		// was an initial estimate.
		DialogFragment weightLevelSelectionDialogFragment = WeightLevelSelectionDialogFragment.create(
				getString(R.string.all_overviews_weight_level_label), labels, WEIGHT_REQUEST,
				mWeightUtils.getUsedMeasurementSystem(), showWeightHint, selectedWeightIndex);
		weightLevelSelectionDialogFragment.setTargetFragment(this, 0);
		weightLevelSelectionDialogFragment.show(getFragmentManager(), "weight_dialog");
	}

	@Override
	public void itemSelected(int requestCode, int selectedItemIndex) {
		// A negative index leaves the current selection and display unchanged.
		if (selectedItemIndex < 0) {
			// Nothing selected
			return;
		}
		selectedRepsIndex = selectedItemIndex;

		// Changing reps recomputes the recommended weight, which discards any weight the user
		// picked by hand.
		updateWeightToRecommendedWeight();

		updatePbAndPoints();
	}

	/**
	 * A coach variant overrides the volume of the selected challenge version.
	 */
	private int getSelectedVolume() {
		return coachVariant != null ? coachVariant
				: exerciseChallenge.getChallengeVersionList().get(selectedRepsIndex).getVolume();
	}

	private void updatePbAndPoints() {
		// Reads the weight at selectedWeightIndex, so this must only run when weight levels exist.
		float weight = exerciseChallenge.getResolvedWeightLevels().get(selectedWeightIndex);
		int volume = getSelectedVolume();
		updatePb(volume, weight);

		mRepsDetail.setSelection(Integer.toString(volume));
		mWeightLevelDetail.setSelection(mWeightUtils.formatWeight(weight));

		mPointView.setPoints(WorkoutPointsUtil.calculatePoints(exerciseChallenge, volume, selectedWeightIndex));
	}

	@OnClick(R.id.startWorkoutButton)
	protected void startWorkoutClicked() {
		// The reminder gets the chosen weight as a one-element array. A null dialog means there is
		// nothing to remind, so the workout starts at once.
		DialogFragment dialog = EquipmentReminderDialogFragment.createForExercise(
				exerciseChallenge.getExercise(), new float[]{exerciseChallenge.getResolvedWeightLevels()
						.get(selectedWeightIndex)});
		if (dialog == null) {
			reminderRead();
		} else {
			dialog.setTargetFragment(this, 0);
			dialog.show(getFragmentManager(), "reminder");
		}
	}

	@OnClick(R.id.videoFrame)
	protected void startDownloadPlayback() {
		String videoUrl = exerciseChallenge.getExercise().getVideoUrl();
		VideoManager.DownloadState state = videoManager.getDownloadStateForVideo(videoUrl);
		// A null or DOWNLOADING state does nothing here.
		if (state == VideoManager.DownloadState.DOWNLOADED) {
			videoManager.playVideo(getActivity(), videoUrl);
		} else if (state == VideoManager.DownloadState.NEEDS_DOWNLOAD) {
			videoManager.startDownload(videoUrl);
			// show the indeterminate progress because we actually don't know the progress
			downloadPlayButton.setVisibility(View.INVISIBLE);
			downloadProgressBar.setVisibility(View.VISIBLE);
			downloadProgressBar.setIndeterminate(true);
		} // else: we are already downloading, ignore until it's done
	}

	public void onVideoEventReceived(VideoDownloadEvent videoDownloadEvent) {
		// Events are matched by video URL; events for other videos are ignored.
		if (exerciseChallenge.getExercise().getVideoUrl().equals(videoDownloadEvent.url())) {
			if (videoDownloadEvent.success()) {
				downloadPlayButton.setImageResource(R.drawable.play_white_large);
			} else {
				// go back to be able to download again
				downloadPlayButton.setImageResource(R.drawable.download_video_small);
			}
			// On both success and failure the spinner is hidden and the button is restored, so the
			// user can play or retry.
			downloadProgressBar.setVisibility(View.GONE);
			downloadPlayButton.setVisibility(View.VISIBLE);
		}
	}
	
	@Override
	public void reminderRead() {
		// The same volume goes to analytics and to the params, so a coach override is reported
		// consistently.
		int volume = getSelectedVolume();
		GaHelper.trackChallengeRepsUsed(getActivity(), exerciseChallenge, volume);
		GaHelper.trackTrainingStarted(getActivity(), exerciseChallenge, TrainingType.EXERCISE_CHALLENGE, volume);

		Intent intent = new Intent(getContext(), WorkoutDetailActivity.class);
		intent.putExtra("extra_workout_type", "extra_workout_type_exercise_challenge");
		intent.putExtra("extra_workout_key", exerciseChallenge.getId());
		// pbTime and pbWasStared come from the last personal-best lookup, or from the reset values
		// when there was none.
		intent.putExtra("extra_exercise_challenge_params",
				ExerciseChallengeParams.create(selectedWeightIndex, selectedRepsIndex, volume,
						pbTime, pbWasStared));
		intent.putExtra("extra_name_fragment", exerciseChallenge.getNameFragment());
		// Coach arguments are forwarded only when this fragment was opened with them.
		if (coachArgs != null) {
			intent.putExtra("extra_coach_args", coachArgs);
		}
		startActivityForResult(intent, REQUEST_START_DETAILS);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Result code 45 from the detail activity makes the host finish through
		// finishFromCoachExercise; the cast requires the host to be a WorkoutActivity.
		if (requestCode == REQUEST_START_DETAILS && resultCode == 45) {
			((WorkoutActivity) getActivity()).finishFromCoachExercise();
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * The keys match those read by the extra injector. coachVariant is stored only when non-null,
	 * so an absent key leaves the field null after injection.
	 */
	public static Fragment newInstance(ExerciseChallenge exerciseChallenge, CoachArgs coachArgs, Integer coachVariant) {
		Bundle args = new Bundle();
		args.putSerializable(ARG_EXERCISE_CHALLENGE, exerciseChallenge);
		args.putParcelable("extra_coach_params", coachArgs);
		if (coachVariant != null) {
			args.putInt(ARG_COACH_VARIANT, coachVariant);
		}

		ExerciseChallengeOverviewFragment fragment = new ExerciseChallengeOverviewFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void weightLevelSelected(int requestCode, int selectedItemIndex) {
		if (selectedItemIndex < 0) {
			// Nothing selected
			return;
		}
		// The old index is kept so analytics can report both the old and the new weight.
		int oldWeight = selectedWeightIndex;
		selectedWeightIndex = selectedItemIndex;

		float oldWeightValue = exerciseChallenge.getResolvedWeightLevels().get(oldWeight);
		float newWeightValue = exerciseChallenge.getResolvedWeightLevels().get(selectedWeightIndex);

		GaHelper.trackWeightChangedEvent(getActivity(), exerciseChallenge, oldWeightValue, newWeightValue);

		// Unlike itemSelected, this does not reapply the recommendation, so a manual weight stays
		// until the reps change.
		updatePbAndPoints();
	}
}
