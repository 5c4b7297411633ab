package com.dranolio.gym.fragments.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.dranolio.gym.R;
import com.dranolio.gym.fragments.dialogs.builder.StarAssessmentDialogBuilder;

/**
 * Lists the star conditions of a finished workout as check boxes. Confirm hands one answer per
 * condition, in the listed order, to the target fragment's StarAssessmentDoneListener. The order
 * must match the labels GaHelper uses for the star assessment events.
 */
public class StarAssessmentDialogFragment extends DialogFragment {

    protected static final String ARG_CONDITIONS = "arg_conditions";

    /**
     * Only couplets carry this key. The time cap is measured, not asked: the first condition is
     * preset from it and cannot be changed.
     */
    protected static final String ARG_IN_TIME_CAP = "arg_in_time_cap";

    public interface StarAssessmentDoneListener {
        void starAssessmentDone(boolean[] positiveAnswers);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Bundle args = getArguments();
        int[] conditionIds = args.getIntArray(ARG_CONDITIONS);
        final boolean timeCapMeasured = args.containsKey(ARG_IN_TIME_CAP);

        String[] conditions = new String[conditionIds.length];
        for (int i = 0; i < conditionIds.length; i++) {
            conditions[i] = getString(conditionIds[i]);
        }
        // The dialog list writes every tap into this array, so it holds the answers on confirm.
        final boolean[] answers = new boolean[conditionIds.length];
        if (timeCapMeasured) {
            answers[0] = args.getBoolean(ARG_IN_TIME_CAP);
        }

        final AlertDialog.Builder builder = new StarAssessmentDialogBuilder(getContext());
        builder.setTitle(R.string.star_assessment_title);
        builder.setMultiChoiceItems(conditions, answers, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                if (timeCapMeasured && which == 0) {
                    // Undo the tap, the time cap answer stays as measured.
                    answers[0] = args.getBoolean(ARG_IN_TIME_CAP);
                    ((AlertDialog) dialog).getListView().setItemChecked(0, answers[0]);
                }
            }
        });

        builder.setPositiveButton(R.string.all_star_assessment_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (getTargetFragment() instanceof StarAssessmentDoneListener) {
                    ((StarAssessmentDoneListener) getTargetFragment()).starAssessmentDone(answers);
                } else if (getActivity() instanceof StarAssessmentDoneListener) {
                    ((StarAssessmentDoneListener) getActivity()).starAssessmentDone(answers);
                }
                dialog.dismiss();
            }
        });

        return builder.create();
    }

    /**
     * Conditions in the order of GaHelper's couplet labels: time cap, short rests, movement
     * standards, unchanged weights.
     */
    public static DialogFragment createForBarbellCouplet(boolean inTimeCap) {
        DialogFragment dialogFragment = create(new int[]{
                R.string.star_assessment_condition_time_cap,
                R.string.star_assessment_condition_short_rests,
                R.string.star_assessment_condition_movement_standards,
                R.string.star_assessment_condition_unchanged_weights});
        dialogFragment.getArguments().putBoolean(ARG_IN_TIME_CAP, inTimeCap);
        return dialogFragment;
    }

    /**
     * Conditions in the order of GaHelper's workout labels: movement standards, unchanged weights.
     */
    public static DialogFragment createForBarbellWorkout() {
        return create(new int[]{
                R.string.star_assessment_condition_movement_standards,
                R.string.star_assessment_condition_unchanged_weights});
    }

    /**
     * A challenge has the same two conditions as a barbell workout.
     */
    public static DialogFragment createForChallenge() {
        return createForBarbellWorkout();
    }

    /**
     * Not cancelable, so the workout can only go on to saving through Confirm.
     */
    protected static DialogFragment create(int[] conditionIds) {
        DialogFragment dialogFragment = new StarAssessmentDialogFragment();
        Bundle args = new Bundle();
        args.putIntArray(ARG_CONDITIONS, conditionIds);
        dialogFragment.setArguments(args);
        dialogFragment.setCancelable(false);
        return dialogFragment;
    }
}
