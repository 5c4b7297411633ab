/*
 * Shows the points earned for a finished workout and sends the workout to the backend when the
 * user taps save. newInstance puts the arguments into a Bundle, and onCreate copies them into
 * fields after dependency injection. onCreateView then fills in the points, personal-best and star
 * rows, plus a result line chosen by training type. Saving shows a non-cancelable progress dialog,
 * disables the button and subscribes to the save manager. Success hands off to the host
 * WorkoutDetailActivity; a failure or error shows an error dialog whose neutral button makes the
 * same hand-off.
 */
package com.dranolio.gym.fragments.save;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.WorkoutDetailActivity;
import com.dranolio.gym.db.enums.WeekType;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.DranolioBaseFragment;
import com.dranolio.gym.fragments.dialogs.GeneralErrorDialogFragment;
import com.dranolio.gym.fragments.dialogs.GenericProgressDialogFragment;
import com.dranolio.gym.network.SaveWorkoutManager;
import com.dranolio.gym.network.services.workouts.TrainingType;
import com.dranolio.gym.util.GaHelper;
import com.dranolio.gym.util.WeightUtils;
import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

import rx.functions.Action1;

import static butterknife.ButterKnife.apply;
import static com.dranolio.gym.util.ButterKnifeUtils.ENABLED;
import static com.dranolio.gym.util.ButterKnifeUtils.VISIBILITY;

public class SaveWorkoutFragment extends DranolioBaseFragment implements GeneralErrorDialogFragment.Listener {
    /**
     * These keys must match the ones the extra injector reads; renaming one side alone breaks
     * argument injection.
     */
    protected static final String ARG_SAVING_PARAMS = "arg_saving_params";
    protected static final String ARG_TRACKING_PARAMS = "arg_tracking_params";
    protected static final String ARG_TRAINING_TYPE = "arg_training_type";
    protected static final String ARG_SHOW_MOVEMENT_TRAINING = "arg_show_movement_training";
    protected static final String ARG_STARABLE = "arg_starable";

    protected SaveWorkoutManager saveWorkoutManager;
    protected Gson gson;

    /**
     * Required: the injector throws if any of these three is missing from the arguments.
     */
    @InjectExtra(ARG_SAVING_PARAMS) protected AbstractSavingParams savingParams;
    @InjectExtra(ARG_TRACKING_PARAMS) protected TrackingParams trackingParams;
    @InjectExtra(ARG_TRAINING_TYPE) protected TrainingType trainingType;
    /**
     * Optional extras: the initializers are the defaults kept when a key is missing. newInstance
     * omits the starable key only when it is given null.
     */
    @InjectExtra(ARG_STARABLE) @Nullable protected boolean isStarable = true;
    @InjectExtra(ARG_SHOW_MOVEMENT_TRAINING) @Nullable protected boolean directToMovementTraining = false;
    WeightUtils weightUtils;

    @Bind(R.id.resultView) protected TextView resultView;
    @Bind(R.id.workoutCompletedPoints) protected TextView workoutCompletedPoints;
    @Bind(R.id.pbPoints) protected TextView pbPoints;
    @Bind(R.id.starPoints) protected TextView starPoints;
    @Bind(R.id.pbText) protected TextView pbPointsText;
    @Bind(R.id.starText) protected TextView starPointsText;
    @Bind(R.id.pointsView) protected TextView pointsView;
    @Bind(R.id.saveWorkoutButton) protected Button saveButton;

    @Bind({R.id.pbText, R.id.pbPoints, R.id.pbIcon}) protected List<View> pbViews;
    @Bind({R.id.starText, R.id.starPoints, R.id.starIcon}) protected List<View> starViews;

    /**
     * Kept so that onPause and the save callbacks can dismiss the dialog shown by the latest
     * saveWorkout.
     */
    private DialogFragment savingProgressDialog;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependencies are injected first, then the arguments; both must be in place before
        // savingParams and trackingParams are read just below.
        DIProvider.getDI(getContext()).inject(this);
        Dart.inject(this, getArguments());

        GaHelper.trackTrainingCompleted(getActivity(), trainingType, trackingParams);
        // Coach workouts are tracked a second time, on top of the general completion event above.
        if (savingParams.wasCoachWorkout()) {
            GaHelper.trackCoachTrainingCompleted(getActivity(), trainingType, trackingParams);
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_save_workout, container, false);
        ButterKnife.bind(this, view);

        // The PB views are enabled or disabled according to isPb, and their points text is filled
        // in either way.
        apply(pbViews, ENABLED, savingParams.isPb());

        workoutCompletedPoints.setText(getString(R.string.points_overview_short_points_format,
                savingParams.points()));

        pbPoints.setText(getString(R.string.points_overview_short_points_format, savingParams.getPbPoints()));

        CoachArgs coachArgs = savingParams.coachArgs();

        // Technique weeks award neither star nor personal best points
        if (coachArgs != null && coachArgs.weekType() == WeekType.TECHNIQUE_WEEK) {
            apply(starViews, VISIBILITY, View.INVISIBLE);
            apply(pbViews, VISIBILITY, View.INVISIBLE);
        } else if (isStarable) {
            starPoints.setText(getString(R.string.points_overview_short_points_format, savingParams.getStaredPoints()));
        } else {
            apply(starViews, VISIBILITY, View.INVISIBLE);
        }

        // The total comes from savingParams.calculateTotalPoints, and a separate format string is
        // used from the per-row points.
        pointsView.setText(getString(R.string.points_overview_points_format, savingParams.calculateTotalPoints()));

        // Only these four training types set resultView here. The casts require savingParams to be
        // of the class matching the training type; a mismatch throws ClassCastException.
        switch (trainingType) {
            case EXERCISE_CHALLENGE:
            case BARBELL_WORKOUT:
            case MACHINE_WORKOUT:
                int time = ((TimeBasedExerciseSavingParams) savingParams).time();
                // Formats the seconds as minutes and zero-padded seconds, e.g. 125 gives 125/60 =
                // 2 and 125%60 = 5, shown as 2:05. Locale.US keeps the digits ASCII.
                resultView.setText(String.format(Locale.US, "%d:%02d", time / 60, time % 60));
                break;
            case BARBELL_COUPLET:
                final BarbellCoupletSavingParams params = (BarbellCoupletSavingParams) savingParams;
                // Shows the sum of the two exercise weights, formatted by weightUtils.
                resultView.setText(weightUtils.formatWeight(params.realWeightEx1() + params.realWeightEx2()));
                break;
        }
        return view;
    }

    @Override public void onResume() {
        super.onResume();
        GaHelper.trackPointsScreen(getActivity(), trackingParams);
    }

    @Override public void onPause() {
        // Dismisses any progress dialog before pausing, because the save callbacks ignore results
        // while the fragment is not resumed and so would never close it.
        if (savingProgressDialog != null) {
            savingProgressDialog.dismiss();
        }
        super.onPause();
    }

    @OnClick(R.id.saveWorkoutButton) protected void saveWorkout() {
        savingProgressDialog = GenericProgressDialogFragment.createMessageOnly(
                R.string.save_workout_progress_dialog_message);
        savingProgressDialog.setCancelable(false);
        // Disabling the button before subscribing blocks a second save while one is in flight;
        // nothing in this class enables it again.
        saveButton.setEnabled(false);
        bindObservable(saveWorkoutManager.sendCompletedWorkout(savingParams))
                .subscribe(new Action1<Boolean>() {
                    @Override public void call(Boolean success) {
                        // Results that arrive while the fragment is not resumed are dropped;
                        // onPause has already dismissed the progress dialog.
                        if (isResumed()) {
                            savingProgressDialog.dismissAllowingStateLoss();

                            if (success) {
                                GaHelper.trackWorkoutSaved(getActivity(), trainingType, trackingParams);
                                // The null check covers a fragment already detached from its
                                // activity; the cast requires the host to be a
                                // WorkoutDetailActivity.
                                if (getActivity() != null) {
                                    ((WorkoutDetailActivity) getActivity()).workoutSaved(savingParams.wasCoachWorkout(), directToMovementTraining);
                                }
                            } else {
                                savingProgressDialog.dismiss();
                                showUnableToSaveDialog();
                            }
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override public void call(Throwable throwable) {
                        if (isResumed()) {
                            savingProgressDialog.dismiss();
                            showUnableToSaveDialog();
                        }
                    }
                });
        savingProgressDialog.show(getFragmentManager(), "save_progress");
    }

    /**
     * The error dialog cannot be cancelled and has this fragment as its target, so the dialog can
     * call back the Listener method below.
     */
    private void showUnableToSaveDialog() {
        DialogFragment unableToSaveDialog = GeneralErrorDialogFragment.createGeneralErrorDialog(
                R.string.save_workout_error_title,
                R.string.save_workout_error_message);
        unableToSaveDialog.setCancelable(false);
        unableToSaveDialog.setTargetFragment(this, 0);
        unableToSaveDialog.show(getFragmentManager(), "save error");
    }

    /**
     * Handles the error dialog's neutral button: it records the workout as saved and hands off to
     * the activity the same way a successful save does.
     */
    @Override public void onNeutralClicked() {
        GaHelper.trackWorkoutSaved(getActivity(), trainingType, trackingParams);
        ((WorkoutDetailActivity) getActivity()).workoutSaved(savingParams.wasCoachWorkout(), directToMovementTraining);
    }

    /**
     * The training type is stored as Serializable and the params as Parcelable. A null starable
     * leaves its key out so the fragment's default of true applies; directToMovementTraining is
     * always stored.
     */
    public static Fragment newInstance(TrainingType type, AbstractSavingParams savingParams, TrackingParams trackParams, boolean directToMovementTraining, Boolean starable) {
        Fragment fragment = new SaveWorkoutFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_SAVING_PARAMS, savingParams);
        args.putParcelable(ARG_TRACKING_PARAMS, trackParams);
        args.putSerializable(ARG_TRAINING_TYPE, type);
        if (starable != null) {
            args.putBoolean(ARG_STARABLE, starable);
        }
        args.putBoolean(ARG_SHOW_MOVEMENT_TRAINING, directToMovementTraining);
        fragment.setArguments(args);
        return fragment;
    }
}
