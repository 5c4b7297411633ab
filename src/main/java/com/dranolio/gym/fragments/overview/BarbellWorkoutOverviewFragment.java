/*
 * Shows the pre-start overview of one barbell workout, with its focus area, a selectable weight
 * level, points, personal best and a list of rounds and exercises, and launches the workout detail
 * screen. onCreateView binds views, reads arguments through Dart and injects dependencies, in that
 * order, because everything after it uses all three. The selected weight index drives weightLevel,
 * the points and the personal-best lookup; both the initial recommendation and the weight dialog
 * callback weightLevelSelected recompute all of these. volume picks the variant at index volume -
 * 1 and repeats the rounds. Starting goes through an optional equipment reminder whose
 * reminderRead callback opens WorkoutDetailActivity for a result.
 */
package com.dranolio.gym.fragments.overview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.WorkoutActivity;
import com.dranolio.gym.activities.WorkoutDetailActivity;
import com.dranolio.gym.data.BarbellWorkoutParams;
import com.dranolio.gym.db.BarbellWorkout;
import com.dranolio.gym.db.Exercise;
import com.dranolio.gym.db.Round;
import com.dranolio.gym.db.enums.WorkoutType;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.AbstractVideoEnabledFragment;
import com.dranolio.gym.fragments.dialogs.EquipmentReminderDialogFragment;
import com.dranolio.gym.fragments.dialogs.WeightLevelSelectionDialogFragment;
import com.dranolio.gym.fragments.save.CoachArgs;
import com.dranolio.gym.network.ErrorDialogAction;
import com.dranolio.gym.network.services.user.gym.TrainingVariant;
import com.dranolio.gym.network.services.workouts.TrainingType;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.WeightRecommendation;
import com.dranolio.gym.user.WorkoutTypeInfoManager;
import com.dranolio.gym.util.GaHelper;
import com.dranolio.gym.util.PersonalBestManager;
import com.dranolio.gym.util.WeightUtils;
import com.dranolio.gym.util.WorkoutPointsUtil;
import com.dranolio.gym.views.PBBarbellWorkoutOverviewView;
import com.dranolio.gym.views.PointsView;
import com.dranolio.gym.views.WorkoutDetailView;
import com.dranolio.gym.views.WorkoutOverviewGraphView;
import com.dranolio.gym.views.WorkoutPauseRow;
import com.dranolio.gym.views.WorkoutRoundContainer;
import com.dranolio.gym.views.WorkoutVideoRow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class BarbellWorkoutOverviewFragment extends AbstractVideoEnabledFragment
        implements EquipmentReminderDialogFragment.EquipmentReminderListener,
        WeightLevelSelectionDialogFragment.WeightLevelListener {

    /**
     * Both constants are 3; this one tags the detail activity request checked in onActivityResult.
     */
    private static final int REQUEST_START_DETAILS = 3;
    /**
     * Passed to the weight dialog as its request id; weightLevelSelected receives it back but does
     * not read it.
     */
    private static final int WEIGHT_REQUEST = 3;
    /**
     * These key strings must match the ones read in BarbellWorkoutOverviewFragment$$ExtraInjector,
     * or the extras are not found.
     */
    protected static final String ARG_BARBELL_WORKOUT = "ARG_BARBELL_WORKOUT";

    protected static final String ARG_COACH_VARIANT = "arg_coach_variant";

    protected BarbellWorkout barbellWorkout;
    /**
     * Stays 1 unless a coach variant argument is given; it is used as variant index volume - 1, so
     * it must lie between 1 and the variant count.
     */
    protected int volume = 1;

    protected WeightUtils weightUtils;

    protected GymUserManager gymUserManager;

    protected PersonalBestManager personalBestManager;
    protected Gson gson;

    protected WorkoutTypeInfoManager workoutTypeInfoManager;

    @Bind(R.id.focus) protected WorkoutDetailView focusView;

    @Bind(R.id.pbOverview) PBBarbellWorkoutOverviewView pbOverviewView;

    @Bind(R.id.points) protected PointsView pointsView;

    @Bind(R.id.roundsContainer) LinearLayout roundsContainer;

    @Bind(R.id.startWorkoutButton) Button startButton;
    @Bind(R.id.weightLevel) protected WorkoutDetailView weightLevelView;

    @Bind(R.id.graph) WorkoutOverviewGraphView workoutOverviewGraphView;
    private Subscription updatePbSubscription;

    /**
     * -1 means no level chosen yet; updateWeightRecommendations relies on this value to detect
     * that no recommended weight matched.
     */
    private int selectedWeightIndex = -1;

    private float weightLevel;
    /**
     * Integer.MAX_VALUE stands for no personal best and is what BarbellWorkoutParams receives when
     * none was loaded.
     */
    private int pbTime = Integer.MAX_VALUE;
    private boolean pbWasStared;
    private int points;

    protected CoachArgs coachArgs;
    /**
     * Set to true only when the stored recommendation's oneRmType is INITIAL, and then passed to
     * the weight dialog.
     */
    private boolean showWeightHint = false;

    /**
     * Receives the personal best for the current handle, volume and weight; a null variant hides
     * the view and resets pbTime and pbWasStared so a best from a previously selected weight is
     * not forwarded.
     */
    protected Action1<TrainingVariant> updatePbAction = new Action1<TrainingVariant>() {
        @Override
        public void call(TrainingVariant trainingVariant) {
            if (trainingVariant == null) {
                pbOverviewView.setVisibility(View.GONE);
                pbTime = Integer.MAX_VALUE;
                pbWasStared = false;
            } else {
                pbOverviewView.setVisibility(View.VISIBLE);
                pbOverviewView.setTimeStared(trainingVariant.bestSession.starred, true);
                // createdAt is multiplied by 1000L to turn seconds into milliseconds; the long
                // literal keeps the product from overflowing int.
                pbOverviewView.setPbTime(trainingVariant.bestSession.createdAt * 1000L);
                // The best time in seconds is split into minutes and seconds, e.g. 125 gives 2 and
                // 5.
                pbOverviewView.setWeightAndTime(trainingVariant.weightLevel, barbellWorkout.getResolvedName(),
                        trainingVariant.bestSession.time / 60, trainingVariant.bestSession.time % 60);

                pbTime = trainingVariant.bestSession.time;
                pbWasStared = trainingVariant.bestSession.starred;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_barbell_workout_overview, container, false);
        // Views must be bound before the code below sets text and selections on them.
        ButterKnife.bind(this, view);
        // Dart fills barbellWorkout, volume and coachArgs from the arguments; barbellWorkout is
        // guaranteed non-null because the extra injector throws when it is missing.
        Dart.inject(this, getArguments());
        DIProvider.getDI(getContext()).inject(this);

        focusView.setSelection(barbellWorkout.getFocusArea().getUiRepresentation());
        startButton.setText(getString(R.string.all_detail_views_start_workout_name_button, barbellWorkout.getTitle()));

        pbOverviewView.setVisibility(View.GONE);
        // Reset because the field keeps its old value when the view is recreated, and the no-match
        // check in updateWeightRecommendations needs -1 to work.
        selectedWeightIndex = -1;
        // Must run before updatePb, which queries the personal best using the weightLevel set
        // here.
        updateWeightRecommendations();
        updatePb();

        points = WorkoutPointsUtil.calculatePoints(barbellWorkout, selectedWeightIndex, volume);
        pointsView.setPoints(points);

        setRoundData();

        return view;
    }

    private void updateWeightRecommendations() {
        Map<String, WeightRecommendation> recommendationList = gymUserManager.getBarbellWorkoutWeightRecommendations();
        WeightRecommendation weightRecommendation = null;
        if (recommendationList != null) {
            weightRecommendation = recommendationList.get(barbellWorkout.getNameFragment());
        }
        if (weightRecommendation != null) {
            for (int i = 0; i < barbellWorkout.getResolvedWeightLevels().size(); i++) {
                // A level matches the recommended one-rep max within 0.1, e.g. levels 40, 50 and
                // 60 with oneRm 50.05 select index 1.
                if (Math.abs(barbellWorkout.getResolvedWeightLevels().get(i) - weightRecommendation.oneRm) < 0.1f) {
                    selectedWeightIndex = i;
                    break;
                }
            }
            // With three levels and no match the index becomes 2; an empty level list leaves no
            // valid index for the lookup below.
            if (selectedWeightIndex == -1) {
                // default to the last weight level if no weight-match is found
                selectedWeightIndex = barbellWorkout.getResolvedWeightLevels().size() - 1;
            }
            showWeightHint = weightRecommendation.oneRmType == WeightRecommendation.OneRmType.INITIAL;
        } else {
            //no recommendation, default to the first weight level
            selectedWeightIndex = 0;
        }

        // The chosen index is turned into the actual weight, which the weight view, points and
        // personal-best query all use.
        weightLevel = barbellWorkout.getResolvedWeightLevels().get(selectedWeightIndex);
        weightLevelView.setSelection(weightUtils.formatWeight(weightLevel));

        points = WorkoutPointsUtil.calculatePoints(barbellWorkout, selectedWeightIndex, volume);
        pointsView.setPoints(points);
    }

    private void setRoundData() {
        List<Round> roundList;
        // With several rounds the whole list is repeated volume times, e.g. rounds A and B with
        // volume 3 give A B A B A B; a single round is kept once and its reps are multiplied by
        // volume further down instead.
        if (barbellWorkout.getRoundList().size() > 1) {
            roundList = new ArrayList<>(barbellWorkout.getRoundList().size() * volume);
            for (int i = 0; i < volume; i++) {
                roundList.addAll(barbellWorkout.getRoundList());
            }
        } else {
            roundList = barbellWorkout.getRoundList();
        }

        // set workout graph view
        workoutOverviewGraphView.setData(roundList, WorkoutType.STRENGTH);

        roundsContainer.removeAllViews();

        //show Rounds symbol in round header, if no round has more than one rep
        boolean showRoundSymbol = true;
        // Only the original rounds are checked; the symbol is shown only when every round has at
        // most one rep.
        for (Round round : barbellWorkout.getRoundList()) {
            if (round.getReps() > 1) {
                showRoundSymbol = false;
                break;
            }
        }

        WorkoutRoundContainer workoutRoundContainer;
        WorkoutVideoRow videoRow;
        WorkoutPauseRow pauseRowView;
        for (int roundIdx = 0; roundIdx < roundList.size(); roundIdx++) {
            Round round = roundList.get(roundIdx);
            workoutRoundContainer = new WorkoutRoundContainer(getContext());

            // Set extra data on first round like time zone
            if (roundIdx == 0) {
                // Only the first container gets the ideal time, taken from the variant for the
                // current volume.
                workoutRoundContainer.setTimeZone(barbellWorkout.getVariantList().get(volume - 1).getIdealTime());
            }

            for (int exerciseIdx = 0; exerciseIdx < round.getExerciseList().size(); exerciseIdx++) {
                Exercise exercise = round.getExerciseList().get(exerciseIdx);
                videoRow = new WorkoutVideoRow(getContext());
                videoRow.setContent(exercise, BarbellWorkoutOverviewFragment.this);
                registerVideoRowWithUrl(videoRow, exercise.getVideoUrl());
                workoutRoundContainer.addVideoRow(videoRow);

                if (exercise.getRestingTime() > 0) {
                    // The rest after an exercise is dropped only when it is the last exercise of
                    // the last round and that round has exactly one rep; with more reps the round
                    // repeats, so a rest still follows.
                    if (roundIdx != roundList.size() - 1 // don't add a pause after the last exercise
                            || exerciseIdx != round.getExerciseList().size() - 1
                            || round.getReps() != 1) // of the last round
                    {
                        pauseRowView = new WorkoutPauseRow(getContext());
                        pauseRowView.setPauseLength(exercise.getRestingTime());
                        pauseRowView.isBetweenTwoExercises(true);
                        workoutRoundContainer.addView(pauseRowView);
                    }
                }
            }

            workoutRoundContainer.addSeparator();

            // With the round symbol, each container shows its position, e.g. index 1 of 6.
            if (showRoundSymbol) {
                workoutRoundContainer.setCurrentRound(roundIdx, roundList.size());
            } else {
                // Checks the original round count: a single round was not repeated above, so its
                // reps times volume give the total.
                if (barbellWorkout.getRoundList().size() == 1) {
                    // single round: its reps are multiplied by the volume
                    workoutRoundContainer.setNumberOfRounds(round.getReps() * volume);
                } else {
                    workoutRoundContainer.setNumberOfRounds(round.getReps());
                }
            }

            roundsContainer.addView(workoutRoundContainer);

            if (round.getRestingTime() > 0) {
                // A round's rest is added between containers but never after the final one.
                if (roundIdx != roundList.size() - 1) // don't add a pause after the last round
                {
                    pauseRowView = new WorkoutPauseRow(getContext());
                    pauseRowView.setPauseLength(round.getRestingTime());
                    pauseRowView.isBetweenTwoExercises(false);
                    roundsContainer.addView(pauseRowView);
                }
            }
        }
    }

    @OnClick(R.id.weightLevel)
    public void weightLevelClicked() {
        // Each level is formatted in the user's measurement system so the dialog shows the same
        // text as weightLevelView.
        ArrayList<String> weightLevelStrings = new ArrayList<>(barbellWorkout.getResolvedWeightLevels().size());

        for (float wl : barbellWorkout.getResolvedWeightLevels()) {
            weightLevelStrings.add(weightUtils.formatWeight(wl));
        }

        DialogFragment dialogFragment = WeightLevelSelectionDialogFragment
                .create(
                        getString(R.string.all_overviews_weight_level_label),
                        weightLevelStrings,
                        WEIGHT_REQUEST,
                        weightUtils.getUsedMeasurementSystem(),
                        showWeightHint,
                        selectedWeightIndex);
        // Setting this fragment as target lets the dialog report back through weightLevelSelected,
        // this fragment's WeightLevelListener method.
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(getFragmentManager(), "weight_dialog");
    }

    @OnClick(R.id.startWorkoutButton)
    protected void startWorkoutClicked() {
        // The single-element array carries the currently selected weight for the equipment check.
        DialogFragment dialogFragment = EquipmentReminderDialogFragment
                .createForRounds(barbellWorkout.getRoundList(), new float[] {weightLevel});
        // A null dialog means no reminder is needed, so the workout starts at once through the
        // same reminderRead path the dialog listener uses.
        if (dialogFragment == null) {
            reminderRead();
        } else {
            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(getFragmentManager(), "equipment_dialog");
        }
    }

    @Override
    public void reminderRead() {
        GaHelper.trackTrainingStarted(getActivity(), barbellWorkout, TrainingType.BARBELL_WORKOUT, volume);
        Intent startBarbellWorkoutDetailIntent = new Intent(getContext(), WorkoutDetailActivity.class);
        startBarbellWorkoutDetailIntent.putExtra("extra_workout_type", "extra_workout_type_barbell_workout");
        startBarbellWorkoutDetailIntent.putExtra("extra_workout_key", barbellWorkout.getId());

        // The variant for the current volume, the selected weight index and the loaded personal
        // best time and star are all packed into the params extra.
        startBarbellWorkoutDetailIntent.putExtra(
                "extra_barbell_workout_params",
                BarbellWorkoutParams.create(barbellWorkout.getVariantList().get(volume - 1), selectedWeightIndex, pbTime, pbWasStared));

        startBarbellWorkoutDetailIntent.putExtra("extra_name_fragment", barbellWorkout.getNameFragment());

        // Coach args are added only when present, so the detail screen receives no coach extra for
        // normal starts.
        if (coachArgs != null) {
            startBarbellWorkoutDetailIntent.putExtra("extra_coach_args", coachArgs);
        }

        startActivityForResult(startBarbellWorkoutDetailIntent, REQUEST_START_DETAILS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request or result is passed to the superclass; the cast assumes the host
        // activity is a WorkoutActivity.
        if (requestCode == REQUEST_START_DETAILS && resultCode == 45) {
            ((WorkoutActivity) getActivity()).finishFromCoachExercise();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    protected void updatePb() {
        // The query depends on handle, volume and weightLevel, so this must be called again
        // whenever the weight changes; results go to updatePbAction and errors to
        // ErrorDialogAction.
        bindObservable(personalBestManager.getPersonalBestForBarbellWorkout(barbellWorkout.getHandle(), volume, weightLevel))
                .subscribe(updatePbAction, new ErrorDialogAction(this, gson));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Checked on every start; a null dialog means nothing is shown.
        DialogFragment infoDialog = workoutTypeInfoManager.getBarbellWorkoutInfoDialog();
        if (infoDialog != null) {
            infoDialog.show(getFragmentManager(), "info_dialog");
        }
    }

    public static Fragment newInstance(BarbellWorkout barbellWorkout) {
        // Leaves coach args and coach variant unset, so volume stays 1.
        return newInstance(barbellWorkout, null, null);
    }

    public static Fragment newInstance(BarbellWorkout barbellWorkout, CoachArgs coachArgs, Integer coachVariant) {
        Bundle args = new Bundle();
        args.putSerializable(ARG_BARBELL_WORKOUT, barbellWorkout);
        // Coach params are always stored, even when null; the extra injector then leaves coachArgs
        // unset.
        args.putParcelable("extra_coach_params", coachArgs);
        // The variant is stored only when given, so the extra injector's optional read keeps
        // volume at 1 otherwise.
        if (coachVariant != null) {
            args.putInt(ARG_COACH_VARIANT, coachVariant);
        }
        BarbellWorkoutOverviewFragment barbellWorkoutOverviewFragment = new BarbellWorkoutOverviewFragment();
        barbellWorkoutOverviewFragment.setArguments(args);

        return barbellWorkoutOverviewFragment;
    }

    @Override
    public void weightLevelSelected(int requestId, int selectedIndex) {
        // A negative index means no selection and leaves the current weight, points and personal
        // best unchanged.
        if (selectedIndex < 0) {
            return;
        }
        selectedWeightIndex = selectedIndex;

        float newWeightLevel = barbellWorkout.getResolvedWeightLevels().get(selectedWeightIndex);
        // Tracked before weightLevel is overwritten, since the old value is still read from the
        // field here.
        GaHelper.trackWeightChangedEvent(getActivity(), barbellWorkout, weightLevel, newWeightLevel);
        weightLevel = newWeightLevel;
        weightLevelView.setSelection(weightUtils.formatWeight(weightLevel));

        points = WorkoutPointsUtil.calculatePoints(barbellWorkout, selectedWeightIndex, volume);
        pointsView.setPoints(points);

        // The personal best is reloaded because it is queried per weight level.
        updatePb();
    }
}
