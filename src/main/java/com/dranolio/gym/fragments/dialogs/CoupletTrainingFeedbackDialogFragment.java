/*
 * Asks the user to rate one or two exercises on seekbars and reports the ratings to the target
 * fragment. A factory stores the names and a question string id in the arguments; onCreateDialog
 * binds the views, injects the arguments with Dart, wires each seekbar to relabel its description
 * as it moves, and hides the second row when there is no second name. The OK button divides each
 * progress by 25 and passes the results to RatingListener, with null for an absent second
 * exercise.
 */
package com.dranolio.gym.fragments.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.R;
import com.dranolio.gym.fragments.dialogs.builder.ReminderDialogBuilder;
import com.dranolio.view.DranolioSeekBar;

public class CoupletTrainingFeedbackDialogFragment extends DialogFragment {
    /**
     * Argument keys; they must match those the Dart extra injector reads.
     */
    private static final String ARG_EXERCISE2_NAME = "arg_couplet2_name";
    private static final String ARG_EXERCISE1_NAME = "arg_couplet1_name";
    private static final String ARG_QUESTION_RES_ID = "arg_question_res_id";

    public interface RatingListener {
        /**
         * @param ratingExercise2 can be null if no secondary exercise was set in
         *                        {@link CoupletTrainingFeedbackDialogFragment#createRatingDialogForCouplet(String, String)}
         */
        void ratingChosen(int ratingExercise1, Integer ratingExercise2);
    }

    @Bind(R.id.couplet1Name)
    protected TextView exerciseName1Text;
    @Bind(R.id.couplet2Name)
    protected TextView exerciseName2Text;
    @Bind(R.id.descriptionSeekbar1)
    protected TextView description1Text;
    @Bind(R.id.descriptionSeekbar2)
    protected TextView description2Text;
    @Bind(R.id.seekbarCouplet1)
    protected DranolioSeekBar seekBar1;
    @Bind(R.id.seekbarCouplet2)
    protected DranolioSeekBar seekBar2;
    @Bind(R.id.scaleFrameLayout2)
    protected FrameLayout scaleFrameLayout2;
    @Bind(R.id.questionTextView)
    protected TextView questionTextView;

    /**
     * Filled from the arguments in onCreateDialog; a null exerciseName2 means a single-exercise
     * dialog.
     */
    protected String exerciseName1;

    protected String exerciseName2;

    protected int questionResId;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new ReminderDialogBuilder(getActivity());
        builder.setTitle(R.string.couplet_rating_title);

        View view = View.inflate(getActivity(), R.layout.dialog_rating_couplet, null);
        builder.setView(view);

        // Bind first, then inject: the lines below read both the views and the argument fields, so
        // neither call can move after them.
        ButterKnife.bind(this, view);
        Dart.inject(this, getArguments());

        exerciseName1Text.setText(exerciseName1);
        questionTextView.setText(questionResId);
        // Each progress change recolours the thumb and relabels the description, so the label
        // follows the current progress.
        seekBar1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                seekBar1.updateThumbInnerColor();
                setSelectionTextForProgress(description1Text, progress);
            }
        });
        // SeekBar does not notify its listener when progress is already 0, so the label is also
        // set directly.
        seekBar1.setProgress(0);
        setSelectionTextForProgress(description1Text, 0);

        if (exerciseName2 != null) {
            // Reads the same argument key that filled exerciseName2, so it shows the same name.
            exerciseName2Text.setText(getArguments().getString(ARG_EXERCISE2_NAME));
            seekBar2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    seekBar2.updateThumbInnerColor();
                    setSelectionTextForProgress(description2Text, progress);
                }
            });
            seekBar2.setProgress(0);
            setSelectionTextForProgress(description2Text, 0);
        } else {
            // hide the views of the second exercise
            seekBar2.setVisibility(View.GONE);
            description2Text.setVisibility(View.GONE);
            exerciseName2Text.setVisibility(View.GONE);
            scaleFrameLayout2.setVisibility(View.GONE);
        }

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A missing or wrong target throws instead of losing the rating; OK is the only
                // button and the dialog is not cancelable.
                if (getTargetFragment() instanceof RatingListener) {
                    // Integer division buckets the progress, e.g. 60 / 25 = 2, the same band
                    // setSelectionTextForProgress labels level 3.
                    int progressValue1 = seekBar1.getProgress() / 25;
                    Integer progressValue2 = null;
                    if (exerciseName2 != null) {
                        progressValue2 = seekBar2.getProgress() / 25;
                    }

                    ((RatingListener) getTargetFragment()).ratingChosen(progressValue1, progressValue2);
                } else {
                    throw new IllegalArgumentException("Target fragment has to be set and has to implement RatingListener");
                }
            }
        });
        return builder.create();
    }

    /**
     * Maps progress to one of four label strings by 25-wide bands: 0-24 level 1, 25-49 level 2,
     * 50-74 level 3, 75-99 level 4; e.g. 30 gives band 1 and level 2.
     */
    @SuppressWarnings("WrongConstant")
    protected void setSelectionTextForProgress(TextView view, int progress) {
        int textRes;
        switch ((int) Math.floor((float) progress / 25f)) {
            case 0:
                textRes = R.string.coach_rating_level_1;
                break;

            case 1:
                textRes = R.string.coach_rating_level_2;
                break;

            case 2:
                textRes = R.string.coach_rating_level_3;
                break;

            case 3:
                textRes = R.string.coach_rating_level_4;
                break;

            default:
                textRes = -1;
        }

        view.setText(textRes);
    }

    /**
     * The second name may be null, which gives the same one-row dialog as
     * createRatingDialogForOther; both factories make the dialog non-cancelable, so back presses
     * and outside taps don't close it.
     */
    public static DialogFragment createRatingDialogForCouplet(String exerciseName1, String exerciseName2) {
        CoupletTrainingFeedbackDialogFragment fragment = new CoupletTrainingFeedbackDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_EXERCISE1_NAME, exerciseName1);
        arguments.putString(ARG_EXERCISE2_NAME, exerciseName2);
        arguments.putInt(ARG_QUESTION_RES_ID, R.string.coach_couplet_rating_text);
        fragment.setArguments(arguments);
        fragment.setCancelable(false);
        return fragment;
    }

    /**
     * Stores no second name, so only one rating row shows and the listener receives null as the
     * second rating.
     */
    public static DialogFragment createRatingDialogForOther(String exerciseName) {
        CoupletTrainingFeedbackDialogFragment fragment = new CoupletTrainingFeedbackDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putString(ARG_EXERCISE1_NAME, exerciseName);
        arguments.putInt(ARG_QUESTION_RES_ID, R.string.coach_other_rating_text);
        fragment.setArguments(arguments);
        fragment.setCancelable(false);
        return fragment;
    }
}
