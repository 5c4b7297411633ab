/*
 * Shows one barbell couplet before it starts and collects its settings. onCreateView binds the
 * views, fills the fields from the arguments and the injector, picks the set count and version
 * (coach values first), reads both exercises' recommended one-rep maxes and then calls
 * updateVersion, which refreshes the reps label, points, weights, exercise rows and personal best.
 * The selection dialogs answer through itemSelected, which either swaps the version or stores a
 * new one-rep max. Start shows an equipment reminder or calls reminderRead directly; reminderRead
 * sends the current version, one-rep maxes and the personal-best values that updatePbAction last
 * stored to WorkoutDetailActivity.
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
import com.dranolio.gym.data.BarbellCoupletParams;
import com.dranolio.gym.db.BarbellCouplet;
import com.dranolio.gym.db.Exercise;
import com.dranolio.gym.db.Version;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.AbstractVideoEnabledFragment;
import com.dranolio.gym.fragments.dialogs.EquipmentReminderDialogFragment;
import com.dranolio.gym.fragments.dialogs.GenericSelectionDialogFragment;
import com.dranolio.gym.fragments.save.CoachArgs;
import com.dranolio.gym.logging.TriageLogger;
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
import com.dranolio.gym.views.PBBarbelCoupletOverviewView;
import com.dranolio.gym.views.PointsView;
import com.dranolio.gym.views.WorkoutDetailView;
import com.dranolio.gym.views.WorkoutRoundContainer;
import com.dranolio.gym.views.WorkoutVideoRow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rx.functions.Action1;

/**
 * Overview screen for one barbell couplet: repetitions (one version of the couplet), the weight of
 * each of the two exercises, points, personal best and the exercise rows. The weights are kept as
 * one-rep maxes, so a different version changes the lifted weights by its share of the one-rep max.
 */
public class BarbellCoupletOverviewFragment extends AbstractVideoEnabledFragment
        implements EquipmentReminderDialogFragment.EquipmentReminderListener,
        GenericSelectionDialogFragment.GenericDialogListener {

    /**
     * Request code of the detail activity; onActivityResult matches it to tell that screen's
     * result apart from any other.
     */
    private static final int REQUEST_START_DETAILS = 3;
    /**
     * Request codes of the selection dialogs, handed back to itemSelected.
     */
    protected static final int REPS_REQUEST = 2;
    protected static final int WEIGHT_EX1_REQUEST = 4;
    protected static final int WEIGHT_EX2_REQUEST = 5;

    /**
     * Keys under which newInstance stores the couplet and the optional coach values.
     */
    protected static final String ARG_BARBELL_COUPLET = "ARG_BARBELL_COUPLET";
    protected static final String ARG_COACH_NR_WORKSETS = "arg_coach_nr_worksets";
    protected static final String ARG_COACH_REPS = "arg_coach_reps";

    /**
     * Filled by the injector in onCreateView, so they are null before that call.
     */
    protected WeightUtils mWeightUtils;
    protected GymUserManager gymUserManager;
    protected PersonalBestManager personalBestManager;
    protected Gson gson;
    protected WorkoutTypeInfoManager workoutTypeInfoManager;
    protected TriageLogger triageLogger;

    /**
     * Read from the arguments by Dart.inject in onCreateView.
     */
    protected BarbellCouplet barbellCouplet;
    protected CoachArgs coachArgs;
    /**
     * Set by the coach. Without them the couplet's own number of sets and its first version apply,
     * and the repetitions can be chosen.
     */
    protected Integer coachNrWorksets;
    protected Integer coachCoupletReps;

    @Bind(R.id.focus) protected WorkoutDetailView focusView;
    @Bind(R.id.reps) protected WorkoutDetailView repsView;
    @Bind(R.id.weightEx1) protected WorkoutDetailView weightEx1View;
    @Bind(R.id.weightEx2) protected WorkoutDetailView weightEx2View;
    @Bind(R.id.points) protected PointsView pointsView;
    @Bind(R.id.pbOverview) protected PBBarbelCoupletOverviewView pbOverviewView;
    @Bind(R.id.roundsContainer) protected LinearLayout roundsContainer;
    @Bind(R.id.startWorkoutButton) protected Button startButton;

    /**
     * The version every shown weight, point count and personal best is computed from; it changes
     * only in onCreateView and through the reps dialog.
     */
    private Version version;
    private int nrWorkSets;
    /**
     * The weights are stored as one-rep maxes rather than lifted weights, so switching the version
     * keeps the same strength level and only rescales the lifted weight.
     */
    private float oneRmExercise1;
    private float oneRmExercise2;
    /**
     * Summed lifted weights of the personal best for the current version. 0 stands for "no personal
     * best", so any weight counts as a new best.
     */
    private float pbWeight = 0;
    /**
     * Star flag of the best session behind pbWeight; reminderRead passes both on together.
     */
    private boolean pbWasStared;

    protected Action1<TrainingVariant> updatePbAction = new Action1<TrainingVariant>() {
        @Override
        public void call(TrainingVariant trainingVariant) {
            if (trainingVariant == null) {
                pbOverviewView.setVisibility(View.GONE);
                pbWeight = 0;
                pbWasStared = false;
            } else {
                // The session stores one-rep maxes; the version's share gives the lifted weights.
                float pbWeightEx1 = WeightUtils.roundToWeight(trainingVariant.bestSession.weightEx1 * version.getPercentOfOneRm());
                float pbWeightEx2 = WeightUtils.roundToWeight(trainingVariant.bestSession.weightEx2 * version.getPercentOfOneRm());
                pbOverviewView.setVisibility(View.VISIBLE);
                pbOverviewView.setWeightStared(trainingVariant.bestSession.starred, true);
                // The 1000L makes the product a long, so a large createdAt cannot overflow int
                // arithmetic.
                pbOverviewView.setPbTime(trainingVariant.bestSession.createdAt * 1000L);
                pbOverviewView.setPBVersion(version);
                pbOverviewView.setWeightPb(pbWeightEx1, pbWeightEx2);

                pbWeight = pbWeightEx1 + pbWeightEx2;
                pbWasStared = trainingVariant.bestSession.starred;
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_barbell_couplet_overview, container, false);
        ButterKnife.bind(this, view);
        // Must run before the fields are read below, since it fills barbellCouplet and the coach
        // values from the arguments.
        Dart.inject(this, getArguments());
        DIProvider.getDI(getContext()).inject(this);

        focusView.setSelection(barbellCouplet.getFocusArea().getUiRepresentation());
        startButton.setText(getString(R.string.all_detail_views_start_workout_name_button, barbellCouplet.getTitle()));
        pbOverviewView.setVisibility(View.GONE);

        nrWorkSets = coachNrWorksets != null ? coachNrWorksets : barbellCouplet.getNumberOfSets();
        // The first version is the default and is kept when the coach's repetitions match no
        // version.
        version = barbellCouplet.getVersionList().get(0);
        if (coachCoupletReps != null) {
            // Must run after ButterKnife.bind, which installed the reps click listener. The coach
            // fixes the repetitions.
            repsView.setOnClickListener(null);
            Version coachVersion = barbellCouplet.getVersion(coachCoupletReps);
            if (coachVersion != null) {
                version = coachVersion;
            } else {
                triageLogger.addDatabaseError(new IllegalStateException(String.format(Locale.US,
                        "Barbell couplet %s has no version with %d reps", barbellCouplet.getHandle(), coachCoupletReps)));
            }
        }

        Map<String, WeightRecommendation> weightMap = gymUserManager.getExerciseWeightRecommendations();
        // The couplet must have at least two exercises, as indexes 0 and 1 are read here and
        // throughout the fragment.
        oneRmExercise1 = getRecommendedOneRm(weightMap, barbellCouplet.getExerciseList().get(0));
        oneRmExercise2 = getRecommendedOneRm(weightMap, barbellCouplet.getExerciseList().get(1));

        updateVersion();

        return view;
    }

    /**
     * Without a recommendation for the exercise the weight starts at the lowest entry of the list.
     */
    private float getRecommendedOneRm(Map<String, WeightRecommendation> weightMap, Exercise exercise) {
        // A null map and a missing entry both end in 0.
        WeightRecommendation recommendation = weightMap != null ? weightMap.get(exercise.getNameFragment()) : null;
        return recommendation != null ? recommendation.oneRm : 0;
    }

    /**
     * The lifted weight for a one-rep max in the current version, on the 2.5 kg steps of the barbell
     * weight list.
     */
    private float getWeight(float oneRm) {
        return WeightUtils.roundToWeight(oneRm * version.getPercentOfOneRm());
    }

    private int getWeightIndex(float oneRm) {
        // Maps the rounded lifted weight to its position in the barbell weight list, for
        // preselecting the dialog and for the detail screen.
        return mWeightUtils.getSelectedIndexForBarbellWeight(getWeight(oneRm));
    }

    private void updateVersion() {
        repsView.setSelection(getString(R.string.fl_mob_gym_strength_overview_number_rounds_sets,
                version.getRepetitions(), nrWorkSets));
        // Points depend on the version, so they are recomputed here rather than once.
        pointsView.setPoints(WorkoutPointsUtil.calculatePoints(barbellCouplet, version));
        updateWeights();
        // The personal best is looked up per version, so it is reloaded after every change.
        updatePb();
    }

    private void updateWeights() {
        List<Exercise> exercises = barbellCouplet.getExerciseList();
        // Both exercises are rescaled with the current version's share, so this runs after a
        // version change and after a weight change.
        weightEx1View.setContent(exercises.get(0).getResolvedName(), mWeightUtils.formatWeight(getWeight(oneRmExercise1)));
        weightEx2View.setContent(exercises.get(1).getResolvedName(), mWeightUtils.formatWeight(getWeight(oneRmExercise2)));
        setExerciseRows();
    }

    /**
     * One block with both exercises, their repetitions and weights, headed by the number of work
     * sets. Cleared first, so a repeated call does not append a second block.
     */
    private void setExerciseRows() {
        roundsContainer.removeAllViews();
        WorkoutRoundContainer workoutRoundContainer = new WorkoutRoundContainer(getContext());
        workoutRoundContainer.setNumberOfRounds(nrWorkSets);

        // Holds one weight per exercise in list order; the loop indexes it by i, so a couplet with
        // more than two exercises would run past its end.
        float[] weights = new float[]{getWeight(oneRmExercise1), getWeight(oneRmExercise2)};
        List<Exercise> exercises = barbellCouplet.getExerciseList();
        for (int i = 0; i < exercises.size(); i++) {
            Exercise exercise = exercises.get(i);
            WorkoutVideoRow videoRow = new WorkoutVideoRow(getContext());
            videoRow.setContent(exercise, version.getRepetitions(), this);
            videoRow.setWeight(weights[i]);
            // Links each row to its video URL through the base class, so the rows built on every
            // refresh get their videos too.
            registerVideoRowWithUrl(videoRow, exercise.getVideoUrl());
            workoutRoundContainer.addVideoRow(videoRow);
        }
        workoutRoundContainer.addSeparator();
        roundsContainer.addView(workoutRoundContainer);
    }

    protected void updatePb() {
        // The result reaches updatePbAction asynchronously, so pbWeight and pbWasStared can still
        // hold the previous version's values until it arrives.
        bindObservable(personalBestManager.getPersonalBestForBarbellCouplet(barbellCouplet.getHandle(), version.getRepetitions()))
                .subscribe(updatePbAction, new ErrorDialogAction(this, gson));
    }

    @OnClick(R.id.reps)
    public void repsClicked() {
        List<Version> versions = barbellCouplet.getVersionList();
        ArrayList<String> labels = new ArrayList<>(versions.size());
        for (Version v : versions) {
            labels.add(getString(R.string.fl_mob_gym_strength_overview_rep_selector_reps, v.getRepetitions()));
        }

        DialogFragment dialogFragment = GenericSelectionDialogFragment.create(
                R.string.challenge_workout_overview_reps_dialog_title, labels, REPS_REQUEST, versions.indexOf(version));
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(getFragmentManager(), "reps_dialog");
    }

    @OnClick(R.id.weightEx1)
    public void weightEx1Clicked() {
        showWeightDialog(WEIGHT_EX1_REQUEST, oneRmExercise1);
    }

    @OnClick(R.id.weightEx2)
    public void weightEx2Clicked() {
        showWeightDialog(WEIGHT_EX2_REQUEST, oneRmExercise2);
    }

    private void showWeightDialog(int requestId, float oneRm) {
        DialogFragment dialogFragment = GenericSelectionDialogFragment.create(
                R.string.all_overviews_weight_level_label, mWeightUtils.getBarbellCoupletWeights(), requestId,
                getWeightIndex(oneRm));
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(getFragmentManager(), "weight_dialog");
    }

    @Override
    public void itemSelected(int requestId, int selectedOption) {
        // A negative index means nothing was picked, and the current choice stays.
        if (selectedOption < 0) {
            return;
        }
        // Any request other than REPS_REQUEST counts as a weight choice; WEIGHT_EX1_REQUEST picks
        // the first exercise and anything else the second.
        if (requestId == REPS_REQUEST) {
            version = barbellCouplet.getVersionList().get(selectedOption);
            updateVersion();
        } else {
            int exerciseIndex = requestId == WEIGHT_EX1_REQUEST ? 0 : 1;
            // Recorded before the one-rep max changes, so the tracked event holds both the old and
            // the new lifted weight.
            float oldWeight = getWeight(exerciseIndex == 0 ? oneRmExercise1 : oneRmExercise2);
            float newWeight = mWeightUtils.getBarbellWeightForPosition(selectedOption);
            GaHelper.trackWeightChangedEventBarbell(getActivity(), barbellCouplet,
                    barbellCouplet.getExerciseList().get(exerciseIndex), oldWeight, newWeight);
            // Stored as the one-rep max the chosen weight stands for in this version.
            float oneRm = newWeight / version.getPercentOfOneRm();
            if (exerciseIndex == 0) {
                oneRmExercise1 = oneRm;
            } else {
                oneRmExercise2 = oneRm;
            }
            updateWeights();
        }
    }

    @OnClick(R.id.startWorkoutButton)
    protected void startWorkoutClicked() {
        // Without a reminder the workout starts at once, through the same path as confirming the
        // reminder.
        DialogFragment dialogFragment = createEquipmentReminder();
        if (dialogFragment == null) {
            reminderRead();
        } else {
            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(getFragmentManager(), "equipment_dialog");
        }
    }

    /**
     * With one barbell only, it is loaded with the lighter weight and plates make up the difference
     * for the other exercise. The same holds for a weight belt when no barbell is needed.
     */
    private DialogFragment createEquipmentReminder() {
        List<Exercise> exercises = barbellCouplet.getExerciseList();
        float weightEx1 = getWeight(oneRmExercise1);
        float weightEx2 = getWeight(oneRmExercise2);
        EnumSet<EquipmentReminderDialogFragment.Equipment> equipment =
                EquipmentReminderDialogFragment.getNeededEquipmentForExercises(exercises);
        // The weight-belt case only applies when no barbell weight is among the needed equipment.
        if (!equipment.contains(EquipmentReminderDialogFragment.Equipment.BARBELL_WEIGHT)
                && equipment.contains(EquipmentReminderDialogFragment.Equipment.WEIGHT_BELT)) {
            return EquipmentReminderDialogFragment.createForWeightBeltOnlyCouplet(new ArrayList<>(equipment),
                    Math.min(weightEx1, weightEx2), Math.max(weightEx1, weightEx2));
        }
        // Example: weights 60 and 40 give the bar load 40 and 20 of extra plates for the heavier
        // exercise.
        return EquipmentReminderDialogFragment.createForExercises(exercises, true, new float[]{weightEx1, weightEx2},
                null, new float[]{Math.min(weightEx1, weightEx2), Math.abs(weightEx1 - weightEx2)});
    }

    @Override
    public void reminderRead() {
        // Tracking uses the version chosen at the moment of starting, not the one first shown.
        GaHelper.trackBarbellVersionUsed(getActivity(), barbellCouplet, version.getRepetitions());
        GaHelper.trackTrainingStarted(getActivity(), barbellCouplet, TrainingType.BARBELL_COUPLET, null);

        // The version travels parceled, without its DAO session, so its warm-up sets are loaded
        // here while they still can be.
        version.getWarmUpSets();

        Intent startBarbellCoupletDetailIntent = new Intent(getContext(), WorkoutDetailActivity.class);
        startBarbellCoupletDetailIntent.putExtra("extra_workout_type", "extra_workout_type_barbell_couplet");
        startBarbellCoupletDetailIntent.putExtra("extra_workout_key", barbellCouplet.getId());
        startBarbellCoupletDetailIntent.putExtra(
                "extra_barbell_couplet_params",
                BarbellCoupletParams.create(oneRmExercise1, oneRmExercise2, getWeightIndex(oneRmExercise1),
                        getWeightIndex(oneRmExercise2), version, pbWeight, pbWasStared, nrWorkSets));
        startBarbellCoupletDetailIntent.putExtra("extra_name_fragment", barbellCouplet.getNameFragment());

        // Coach arguments are added only when present, so the detail screen sees no extra for a
        // workout started outside the coach.
        if (coachArgs != null) {
            startBarbellCoupletDetailIntent.putExtra("extra_coach_args", coachArgs);
        }

        startActivityForResult(startBarbellCoupletDetailIntent, REQUEST_START_DETAILS);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this request with this exact result code ends the host activity through
        // finishFromCoachExercise; every other result goes to the base class.
        if (requestCode == REQUEST_START_DETAILS && resultCode == 45) {
            ((WorkoutActivity) getActivity()).finishFromCoachExercise();
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Asked again on every start; a dialog is shown only when the manager returns one.
        DialogFragment infoDialog = workoutTypeInfoManager.getBarbellCoupletInfoDialog();
        if (infoDialog != null) {
            infoDialog.show(getFragmentManager(), "info_dialog");
        }
    }

    /**
     * The coach values are stored only when non-null, so without them the fields stay null.
     */
    public static Fragment newInstance(BarbellCouplet barbellCouplet, CoachArgs coachArgs, Integer coachNrWorksets,
                                       Integer coachCoupletReps) {
        Bundle args = new Bundle();
        // The couplet travels serialized, and the coach arguments are stored even when null.
        args.putSerializable(ARG_BARBELL_COUPLET, barbellCouplet);
        args.putParcelable("extra_coach_params", coachArgs);
        if (coachNrWorksets != null) {
            args.putInt(ARG_COACH_NR_WORKSETS, coachNrWorksets);
        }
        if (coachCoupletReps != null) {
            args.putInt(ARG_COACH_REPS, coachCoupletReps);
        }
        BarbellCoupletOverviewFragment fragment = new BarbellCoupletOverviewFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
