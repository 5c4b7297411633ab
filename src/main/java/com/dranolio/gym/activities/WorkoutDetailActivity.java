/*
 * Hosts one workout detail screen. onCreate injects the extras, binds the toolbar and, on a first
 * start only, picks a detail fragment from the workoutType string and adds it to R.id.content.
 * showSaveWorkout and showSaveWorkoutForRowing later swap in a save fragment. workoutSaved sets
 * the activity result and then either shows a guidance dialog, returns to MainActivity or
 * finishes. Back and the toolbar home button share onQuitSelected, and volumeOrReps and isCoach
 * are kept across recreation through the saved-state bundle.
 */
package com.dranolio.gym.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.R;
import com.dranolio.gym.data.BarbellCoupletParams;
import com.dranolio.gym.data.BarbellWorkoutParams;
import com.dranolio.gym.data.ExerciseChallengeParams;
import com.dranolio.gym.data.MachineWorkoutParams;
import com.dranolio.gym.db.enums.WarmUpCoolDownType;
import com.dranolio.gym.fragments.details.AbstractWorkoutDetailFragment;
import com.dranolio.gym.fragments.details.BarbellCoupletDetailFragment;
import com.dranolio.gym.fragments.details.BarbellWorkoutDetailFragment;
import com.dranolio.gym.fragments.details.ExerciseChallengeDetailFragment;
import com.dranolio.gym.fragments.details.MachineWorkoutDetailFragment;
import com.dranolio.gym.fragments.details.WarmUpCoolDownFragment;
import com.dranolio.gym.fragments.dialogs.InformationMessageDialogFragment;
import com.dranolio.gym.fragments.dialogs.QuitExerciseConformationDialogFragment;
import com.dranolio.gym.fragments.dialogs.interfaces.YesNoListener;
import com.dranolio.gym.fragments.save.AbstractSavingParams;
import com.dranolio.gym.fragments.save.CoachArgs;
import com.dranolio.gym.fragments.save.RowingSavingParams;
import com.dranolio.gym.fragments.save.SaveWorkoutFragment;
import com.dranolio.gym.fragments.save.TrackingParams;
import com.dranolio.gym.network.services.workouts.TrainingType;
import com.dranolio.gym.util.GaHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements quit from QuitListener and onYesClicked/onNoClicked from YesNoListener, the callbacks
 * that follow the quit confirmation and guidance dialogs.
 */
public class WorkoutDetailActivity extends CustomToolbarActivity implements QuitExerciseConformationDialogFragment.QuitListener,
        YesNoListener {

    /**
     * These six strings are values of the EXTRA_WORKOUT_TYPE extra, not extra keys; onCreate
     * switches on them to choose the detail fragment.
     */
    public static final String EXTRA_WORKOUT_TYPE_BARBELL_COUPLET = "extra_workout_type_barbell_couplet";
    public static final String EXTRA_WORKOUT_TYPE_BARBELL_WORKOUT = "extra_workout_type_barbell_workout";
    public static final String EXTRA_WORKOUT_TYPE_MACHINE_WORKOUT = "extra_workout_type_machine_workout";
    public static final String EXTRA_WORKOUT_TYPE_EXERCISE_CHALLENGE = "extra_workout_type_exercise_challenge";
    public static final String EXTRA_WORKOUT_TYPE_WARMUP = "extra_workout_type_warmup";
    public static final String EXTRA_WORKOUT_TYPE_COOLDOWN = "extra_workout_type_cooldown";
    public static final String EXTRA_WORKOUT_KEY = "extra_workout_key";
    public static final String EXTRA_BARBELL_COUPLET_PARAMS = "extra_barbell_couplet_params";
    public static final String EXTRA_BARBELL_WORKOUT_PARAMS = "extra_barbell_workout_params";
    public static final String EXTRA_MACHINE_WORKOUT_PARAMS = "extra_machine_workout_params";
    public static final String EXTRA_COACH_ARGS = "extra_coach_args";
    public static final String EXTRA_WARM_UP_UUID = "extra_warm_up_id";
    public static final String EXTRA_EXERCISE_CHALLENGE_PARAMS = "extra_exercise_challenge_params";
    public static final String EXTRA_WORKOUT_TYPE = "extra_workout_type";
    public static final String EXTRA_NAME_FRAGMENT = "extra_name_fragment";

    /**
     * Result code that workoutSaved sets instead of RESULT_OK when the save was made as a coach.
     */
    public static final int RESULT_FINISHED_COACH_EXERCISE = 45;

    /**
     * The tags let onCreate detect fragments restored after recreation and let quit look up the
     * detail fragment again.
     */
    protected static final String TAG_DETAIL_FRAGMENT = "detail_fragment";
    protected static final String TAG_SAVE_FRAGMENT = "save_fragment";

    /**
     * Converts workout-type values to the TrainingType reported when quitting; warm-up and
     * cool-down have no entry, so lookups for them return null.
     */
    protected static final Map<String, TrainingType> extraTrainingTypeMapping;

    static {
        extraTrainingTypeMapping = new HashMap<>();
        extraTrainingTypeMapping.put(EXTRA_WORKOUT_TYPE_BARBELL_COUPLET, TrainingType.BARBELL_COUPLET);
        extraTrainingTypeMapping.put(EXTRA_WORKOUT_TYPE_BARBELL_WORKOUT, TrainingType.BARBELL_WORKOUT);
        extraTrainingTypeMapping.put(EXTRA_WORKOUT_TYPE_MACHINE_WORKOUT, TrainingType.MACHINE_WORKOUT);
        extraTrainingTypeMapping.put(EXTRA_WORKOUT_TYPE_EXERCISE_CHALLENGE, TrainingType.EXERCISE_CHALLENGE);
    }

    @Bind (R.id.toolbar) protected Toolbar toolbar;

    /**
     * Filled by Dart.inject in onCreate; the parameter objects that do not match workoutType may
     * stay null.
     */
    protected String workoutType;
    protected long workoutId;
    protected BarbellCoupletParams barbellCoupletParams;
    protected CoachArgs coachArgs;
    protected String warmUpUUID;
    protected String nameFragment;
    protected ExerciseChallengeParams exerciseChallengeParams;
    protected BarbellWorkoutParams barbellWorkoutParams;
    protected MachineWorkoutParams machineWorkoutParams;

    /**
     * Reps or volume reported to analytics. It is set on first creation only for barbell workouts,
     * machine workouts and exercise challenges, and stays 0 for the other types.
     */
    private int volumeOrReps = 0;
    /**
     * Remembers whether the last save was made as a coach, so that onNoClicked, which runs later,
     * can choose between finishing and opening the training tab.
     */
    private boolean isCoach = false;

    private static final String STATE_VOLUME_OR_REPS = "state_volume_or_reps";
    private static final String STATE_IS_COACH = "state_is_coach";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_detail);
        // Must run before the switch below reads workoutType and the params; a missing required
        // extra throws at this point.
        Dart.inject(this);
        // Restoring matters because the switch that computes volumeOrReps is skipped once
        // fragments already exist.
        if (savedInstanceState != null) {
            volumeOrReps = savedInstanceState.getInt(STATE_VOLUME_OR_REPS, 0);
            isCoach = savedInstanceState.getBoolean(STATE_IS_COACH, false);
        }
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.close_gray);

        // The fragment manager restores either the detail or the save fragment after recreation,
        // so a detail fragment is added only when neither tag is found; otherwise a second
        // fragment would be stacked in R.id.content.
        if (getSupportFragmentManager().findFragmentByTag(TAG_DETAIL_FRAGMENT) == null
                && getSupportFragmentManager().findFragmentByTag(TAG_SAVE_FRAGMENT) == null) {
            final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            final Fragment fragment;
            // Any value other than the six type constants throws IllegalArgumentException. For
            // example, EXTRA_WORKOUT_TYPE_BARBELL_WORKOUT builds a BarbellWorkoutDetailFragment
            // and sets volumeOrReps from the variant's reps.
            switch (workoutType) {
                case EXTRA_WORKOUT_TYPE_BARBELL_COUPLET:
                    fragment = BarbellCoupletDetailFragment.newInstance(workoutId, barbellCoupletParams, coachArgs);
                    break;
                case EXTRA_WORKOUT_TYPE_BARBELL_WORKOUT:
                    fragment = BarbellWorkoutDetailFragment.newInstance(workoutId, barbellWorkoutParams, coachArgs);
                    // Reads barbellWorkoutParams directly, so this type needs that extra even
                    // though injection treats it as optional; the same holds for the machine and
                    // challenge params below.
                    volumeOrReps = barbellWorkoutParams.variant().getReps();
                    break;
                case EXTRA_WORKOUT_TYPE_MACHINE_WORKOUT:
                    fragment = MachineWorkoutDetailFragment.newInstance(workoutId, machineWorkoutParams, coachArgs);
                    volumeOrReps = machineWorkoutParams.volume();
                    break;
                case EXTRA_WORKOUT_TYPE_EXERCISE_CHALLENGE:
                    fragment = ExerciseChallengeDetailFragment.newInstance(workoutId, exerciseChallengeParams, coachArgs);
                    volumeOrReps = exerciseChallengeParams.reps();
                    break;
                case EXTRA_WORKOUT_TYPE_WARMUP:
                    fragment = WarmUpCoolDownFragment.newInstance(warmUpUUID, WarmUpCoolDownType.WARM_UP, coachArgs);
                    break;
                case EXTRA_WORKOUT_TYPE_COOLDOWN:
                    fragment = WarmUpCoolDownFragment.newInstance(warmUpUUID, WarmUpCoolDownType.COOL_DOWN, coachArgs);
                    break;
                default:
                    throw new IllegalArgumentException("Unknown EXTRA_WORKOUT_TYPE");
            }
            // Uses add rather than replace, since this path runs only when neither tagged fragment
            // is present.
            fragmentTransaction.add(R.id.content, fragment, TAG_DETAIL_FRAGMENT);
            fragmentTransaction.commit();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that quit tracking after recreation still reports the count computed at first
        // creation.
        outState.putInt(STATE_VOLUME_OR_REPS, volumeOrReps);
        outState.putBoolean(STATE_IS_COACH, isCoach);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home, shown as the close icon set in onCreate, takes the same quit path as Back; the
        // call still falls through to super.
        if (item.getItemId() == android.R.id.home) {
            onQuitSelected();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Logs the quit-screen event with the current volumeOrReps, then shows the confirmation dialog
     * under the tag "quit_dialog".
     */
    protected void showConfirmationDialog() {
        GaHelper.trackQuitWorkoutScreen(this, nameFragment, volumeOrReps);

        QuitExerciseConformationDialogFragment quitExerciseConformationDialogFragment = new QuitExerciseConformationDialogFragment();
        quitExerciseConformationDialogFragment.show(getSupportFragmentManager(), "quit_dialog");
    }

    @Override
    public void quit() {
        // Returns null once a save fragment has replaced the detail fragment, and then
        // onWorkoutAborted is skipped; when the fragment is found, the cast requires it to extend
        // AbstractWorkoutDetailFragment.
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_DETAIL_FRAGMENT);
        if (fragment != null) {
            ((AbstractWorkoutDetailFragment) fragment).onWorkoutAborted();
        }
        // For warm-up and cool-down the mapping has no entry, so null is passed as the training
        // type.
        GaHelper.trackWorkoutQuited(this, nameFragment, extraTrainingTypeMapping.get(workoutType), volumeOrReps);
        finish();
    }

    @Override
    public void onBackPressed() {
        onQuitSelected();
    }

    /**
     * Warm-ups and cool-downs quit immediately; every other type only shows the dialog, and the
     * activity stays open until quit is called.
     */
    private void onQuitSelected() {
        if (EXTRA_WORKOUT_TYPE_COOLDOWN.equals(workoutType) || EXTRA_WORKOUT_TYPE_WARMUP.equals(workoutType)) {
            quit();
        } else {
            showConfirmationDialog();
        }
    }

    /**
     * The result code depends on isCoach: 45 for a coach, RESULT_OK otherwise. If trainingFinished
     * is true, the guidance dialog is shown and the activity stays open. Otherwise a non-coach is
     * sent to MainActivity's training tab and a coach just finishes.
     */
    public void workoutSaved(boolean isCoach, boolean trainingFinished) {
        // Stored for onNoClicked, which repeats this coach branch after the guidance dialog.
        this.isCoach = isCoach;
        if (isCoach) {
            setResult(RESULT_FINISHED_COACH_EXERCISE);
        } else {
            setResult(RESULT_OK);
        }
        if (trainingFinished) {
            showGuidanceDialog();
        } else {
            if (!isCoach) {
                final Intent i = MainActivity.newIntent(this, MainActivity.TabNavigation.TRAINING);
                // CLEAR_TOP closes the activities above an existing MainActivity in the task, this
                // one included.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            } else {
                finish();
            }
        }
    }

    private void showGuidanceDialog() {
        // Shown under the tag "need_guidance"; the answer then leads to onYesClicked or
        // onNoClicked.
        final DialogFragment dialogFragment = InformationMessageDialogFragment.createGuidanceDialog();
        dialogFragment.show(getSupportFragmentManager(), "need_guidance");
    }

    @Override
    public void onYesClicked(Integer id) {
        // Yes opens movement training whether or not the save was made as a coach.
        final Intent i = MainActivity.newIntent(this, MainActivity.TabNavigation.MOVEMENT_TRAINING);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(i);
    }

    @Override
    public void onNoClicked(Integer id) {
        // Follows the same coach/non-coach branch that workoutSaved takes when the training is not
        // finished.
        if (isCoach) {
            finish();
        } else {
            final Intent i = MainActivity.newIntent(this, MainActivity.TabNavigation.TRAINING);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        }
    }

    public void showSaveWorkout(TrainingType trainingType, AbstractSavingParams savingParams, TrackingParams trackingParams,
                                boolean trainingFinished) {
        // Replaces whatever R.id.content holds, normally the detail fragment. Tagging it
        // TAG_SAVE_FRAGMENT makes onCreate skip re-adding a detail fragment after recreation.
        FragmentTransaction saveRecordFT = getSupportFragmentManager().beginTransaction();
        saveRecordFT.replace(R.id.content,
                SaveWorkoutFragment.newInstance(trainingType, savingParams, trackingParams, trainingFinished, true), TAG_SAVE_FRAGMENT);
        saveRecordFT.commit();
    }

    /**
     * Rowing variant: the type is fixed to MACHINE_WORKOUT and false is passed both for
     * trainingFinished and for the last flag, which the general method sets to true.
     */
    public void showSaveWorkoutForRowing(RowingSavingParams savingParams, TrackingParams trackingParams) {
        FragmentTransaction saveRecordFT = getSupportFragmentManager().beginTransaction();
        saveRecordFT.replace(R.id.content,
                SaveWorkoutFragment.newInstance(TrainingType.MACHINE_WORKOUT, savingParams, trackingParams, false, false), TAG_SAVE_FRAGMENT);
        saveRecordFT.commit();
    }
}
