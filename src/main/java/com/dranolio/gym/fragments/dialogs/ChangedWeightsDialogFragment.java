/*
 * Dialog that asks which weight was used for one or two exercises and reports the chosen spinner
 * positions to its target fragment. Each static factory packs names, formatted weight labels and
 * preselected indices into the argument Bundle. onCreateDialog injects those arguments with Dart,
 * binds the views with ButterKnife, fills the spinners and builds a non-cancelable dialog. Its
 * positive button passes the positions to the target fragment through ChangedWeightListener. Only
 * createForBarbellCouplet supplies a second exercise.
 */
package com.dranolio.gym.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.R;
import com.dranolio.gym.db.BarbellCouplet;
import com.dranolio.gym.db.BarbellWorkout;
import com.dranolio.gym.db.Exercise;
import com.dranolio.gym.db.ExerciseChallenge;
import com.dranolio.gym.fragments.dialogs.builder.StarAssessmentDialogBuilder;
import com.dranolio.gym.util.WeightUtils;

import java.util.List;

public class ChangedWeightsDialogFragment extends DialogFragment {
    private static final String ARG_NAME_WORKOUT_1 = "arg_name_workout_1";
    private static final String ARG_NAME_WORKOUT_2 = "arg_name_workout_2";
    private static final String ARG_WEIGHT_LEVEL_EX_1 = "arg_weight_level_ex_1";
    private static final String ARG_WEIGHT_LEVEL_EX_2 = "arg_weight_level_ex_2";
    private static final String ARG_WEIGHT_INDEX_EX_1 = "arg_weight_index_ex_1";
    private static final String ARG_WEIGHT_INDEX_EX_2 = "arg_weight_index_ex_2";

    protected String nameWorkout1;
    protected String nameWorkout2;

    @Bind(R.id.nameEx1Text)
    protected TextView nameWorkout1Text;
    @Bind(R.id.nameEx2Text)
    protected TextView nameWorkout2Text;

    protected String[] weightLevelsEx1;
    protected String[] weightLevelsEx2;

    protected int selectedWeightIndex1;
    protected int selectedWeightIndex2;

    @Bind(R.id.spinnerWeightEx1)
    protected Spinner weightSpinnerEx1;
    @Bind(R.id.spinnerWeightEx2)
    protected Spinner weightSpinnerEx2;
    @Bind(R.id.separator)
    protected ImageView separatorImageView;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Injection must come first: the text and spinner setup below reads the fields that it
        // fills from the arguments.
        Dart.inject(this, getArguments());
        final FragmentActivity activity = getActivity();
        View view = View.inflate(activity, R.layout.dialog_changed_weights, null);
        ButterKnife.bind(this, view);

        nameWorkout1Text.setText(nameWorkout1);

        // The second name, its spinner and the separator are switched to visible only when a
        // second name was supplied.
        if (nameWorkout2 != null) {
            separatorImageView.setVisibility(View.VISIBLE);
            nameWorkout2Text.setText(nameWorkout2);
            nameWorkout2Text.setVisibility(View.VISIBLE);
            weightSpinnerEx2.setVisibility(View.VISIBLE);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(activity, R.layout.view_change_weight_spinner_item, weightLevelsEx1);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        weightSpinnerEx1.setAdapter(adapter);
        // The selected index is a position into weightLevelsEx1 and has to lie within that array.
        weightSpinnerEx1.setSelection(selectedWeightIndex1);

        if (weightLevelsEx2 != null) {
            adapter = new ArrayAdapter<>(activity, R.layout.view_change_weight_spinner_item, weightLevelsEx2);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            weightSpinnerEx2.setAdapter(adapter);
            weightSpinnerEx2.setSelection(selectedWeightIndex2);
        }

        return new StarAssessmentDialogBuilder(activity)
            .setTitle(R.string.couplet_star_verification_differentweights_title)
            .setView(view)
            .setCancelable(false)
            .setPositiveButton(R.string.all_star_assessment_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The target fragment is checked only when the button is pressed, so callers
                    // must call setTargetFragment before showing the dialog; a null target also
                    // fails this instanceof test.
                    if (!(getTargetFragment() instanceof ChangedWeightListener)) {
                        throw new IllegalStateException("Target fragment has to be set and has to implement ChangedWeightListener");
                    }

                    // A null second index tells the listener that the dialog offered only one
                    // exercise.
                    final Integer weightEx2 = weightLevelsEx2!=null ? weightSpinnerEx2.getSelectedItemPosition() : null;
                    ((ChangedWeightListener) getTargetFragment()).usedWeights(
                        weightSpinnerEx1.getSelectedItemPosition(), weightEx2);
                    dialog.dismiss();
                }
            }).create();
    }

    /**
     * Uses exercises 0 and 1 of the couplet, so its exercise list needs at least two entries. Both
     * spinners share one list of 80 labels in 2.5 steps from 0: index 3 is 7.5 and index 79 is
     * 197.5. The selected positions are indices into this list.
     */
    public static ChangedWeightsDialogFragment createForBarbellCouplet(BarbellCouplet couplet, WeightUtils weightUtils,
                                                                       int selectedPositionEx1, int selectedPositionEx2) {
        ChangedWeightsDialogFragment dialogFragment = new ChangedWeightsDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_NAME_WORKOUT_1, couplet.getExerciseList().get(0).getResolvedName());
        args.putString(ARG_NAME_WORKOUT_2, couplet.getExerciseList().get(1).getResolvedName());
        String[] weightLevels = new String[80];
        float weight = 0;
        for (int i = 0; i < weightLevels.length; ++i) {
            weightLevels[i] = weightUtils.formatWeight(weight + i * 2.5f);
        }

        args.putStringArray(ARG_WEIGHT_LEVEL_EX_1, weightLevels);
        args.putStringArray(ARG_WEIGHT_LEVEL_EX_2, weightLevels);
        args.putInt(ARG_WEIGHT_INDEX_EX_1, selectedPositionEx1);
        args.putInt(ARG_WEIGHT_INDEX_EX_2, selectedPositionEx2);
        dialogFragment.setArguments(args);

        dialogFragment.setCancelable(false);
        return dialogFragment;
    }

    /**
     * The labels come from the workout's own resolved weight levels, one per entry.
     * selectedPositionEx1 indexes that list, and no second exercise is set.
     */
    public static ChangedWeightsDialogFragment createForBarbellWorkout(BarbellWorkout workout, WeightUtils weightUtils,
                                                                       int selectedPositionEx1) {
        ChangedWeightsDialogFragment dialogFragment = new ChangedWeightsDialogFragment();
        Bundle args = new Bundle();

        List<Float> resolvedWeightLevels = workout.getResolvedWeightLevels();
        String[] weightLevels = new String[resolvedWeightLevels.size()];
        for (int i = 0; i < resolvedWeightLevels.size(); ++i) {
            weightLevels[i] = weightUtils.formatWeight(resolvedWeightLevels.get(i));
        }
        // Stored with putSerializable, but the injector reads it by key and casts it to String, so
        // it arrives like the couplet names.
        args.putSerializable(ARG_NAME_WORKOUT_1, workout.getResolvedName());

        args.putStringArray(ARG_WEIGHT_LEVEL_EX_1, weightLevels);
        args.putInt(ARG_WEIGHT_INDEX_EX_1, selectedPositionEx1);

        dialogFragment.setArguments(args);
        dialogFragment.setCancelable(false);
        return dialogFragment;
    }

    /**
     * Same argument layout as createForBarbellWorkout, with the labels taken from the challenge's
     * resolved weight levels.
     */
    public static ChangedWeightsDialogFragment createForChallenge(ExerciseChallenge challenge, WeightUtils weightUtils,
                                                           int selectedPositionEx1) {
        ChangedWeightsDialogFragment dialogFragment = new ChangedWeightsDialogFragment();
        Bundle args = new Bundle();
        List<Float> resolvedWeightLevels = challenge.getResolvedWeightLevels();
        String[] weightLevels = new String[resolvedWeightLevels.size()];
        for (int i = 0; i < resolvedWeightLevels.size(); ++i) {
            weightLevels[i] = weightUtils.formatWeight(resolvedWeightLevels.get(i));
        }
        args.putSerializable(ARG_NAME_WORKOUT_1, challenge.getResolvedName());

        args.putStringArray(ARG_WEIGHT_LEVEL_EX_1, weightLevels);
        args.putInt(ARG_WEIGHT_INDEX_EX_1, selectedPositionEx1);

        dialogFragment.setArguments(args);
        dialogFragment.setCancelable(false);
        return dialogFragment;
    }

    /**
     * Both indices are spinner positions into the weight label arrays, not weights; the second one
     * is null for single-exercise dialogs.
     */
    public interface ChangedWeightListener {
        void usedWeights(int choosenWeightIndexEx1, Integer choosenWeightIndexEx2);
    }
}
