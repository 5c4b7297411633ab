/*
 * Shows an end-of-week dialog whose title, description, button text and layout depend on a
 * WeekType of standard, technique or hell. Factories put the week type, and a day count for the
 * first two, into the arguments; onCreate copies them into fields and onCreateDialog builds the
 * view from them. On confirm, the target fragment receives the chosen count and whether it
 * changed, if it implements NextWeekListener.
 */
package com.dranolio.gym.fragments.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.R;
import com.dranolio.gym.fragments.dialogs.builder.ReminderDialogBuilder;
import com.dranolio.view.ViewUtils;

public class CoachFinishWeekDialogFragment extends DialogFragment {
    private static final String TRAINING_DAYS = "training_days";
    private static final String WEEK_TYPE = "week_type";

    /**
     * MIN_TRAINING_DAYS offsets the spinner index in onCreateDialog; the factories cap counts at
     * the literal 5.
     */
    public static final int MIN_TRAINING_DAYS = 2;
    public static final int MAX_TRAINING_DAYS = 5;

    /**
     * Implemented by the target fragment; trainingDaysChanged is true only when the confirmed
     * count differs from the stored one.
     */
    public interface NextWeekListener {
        void daysChosen(int nextTrainingDays, boolean trainingDaysChanged);
    }

    @Bind(R.id.coach_finish_week_training_days_spinner)
    protected Spinner daysSpinner;
    @Bind(R.id.weekIcon)
    protected ImageView weekIconImageView;
    @Bind(R.id.weekDescriptionText)
    protected TextView weekDescriptionText;
    @Bind(R.id.hellWeekDayText)
    protected TextView hellWeekDayText;
    @Bind(R.id.daySelectionLayout)
    protected RelativeLayout daySelectionLayout;

    protected int trainingDays;

    protected WeekType weekType;

    /**
     * Each constant carries the string resource ids for the dialog title, description and positive
     * button, so a new week type must supply all three.
     */
    protected enum WeekType {
        STANDARD(R.string.coach_finish_week_dialog_title,
                R.string.coach_finish_week_dialog_description,
                R.string.coach_finish_week_dialog_button_text),
        TECHNIQUE(R.string.fl_mob_gym_technique_week_alert_title,
                R.string.fl_mob_gym_technique_week_alert_description,
                R.string.fl_mob_gym_technique_week_button_text),
        HELL(R.string.fl_mob_gym_hell_week_alert_title,
                R.string.fl_mob_gym_hell_week_alert_description,
                R.string.fl_mob_gym_hell_week_alert_button_text);

        public final int title;
        public final int descriptionText;
        public final int positiveButtonText;

        WeekType(int title, int descriptionText, int positiveButtonText) {
            this.title = title;
            this.descriptionText = descriptionText;
            this.positiveButtonText = positiveButtonText;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateDialog, so weekType and trainingDays are set by the time the dialog
        // reads them; a missing week type throws here.
        Dart.inject(this, getArguments());
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        // Only the standard week gets the extra title bottom padding; other types pass 0.
        int paddingBottom = 0;
        if (weekType == WeekType.STANDARD) {
            paddingBottom = (int) getResources()
                    .getDimension(R.dimen.reminder_dialog_title_padding_bottom);
        }

        AlertDialog.Builder builder = new ReminderDialogBuilder(getContext(), ViewUtils.dpToPx(getContext(), 32), paddingBottom);
        builder.setTitle(weekType.title);
        View view = View.inflate(getActivity(), R.layout.dialog_coach_finish_week, null);
        builder.setView(view);
        // Binding must follow inflation and precede every access to the spinner, icon and text
        // fields below.
        ButterKnife.bind(this, view);

        builder.setPositiveButton(weekType.positiveButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Without a target fragment implementing the listener, the button just closes the
                // dialog and the choice is dropped.
                if (getTargetFragment() instanceof NextWeekListener) {
                    int newTrainingDays;
                    // Hell weeks hide the spinner, so the stored count is reported and the flag is
                    // false; otherwise the selected entry's text is parsed, so each entry must be
                    // a plain integer.
                    if (weekType == WeekType.HELL) {
                        newTrainingDays = trainingDays;
                    } else {
                        newTrainingDays = Integer.parseInt(daysSpinner.getSelectedItem().toString());
                    }
                    // Example: stored 3, spinner showing 4, so the listener gets (4, true).
                    boolean trainingDaysChanged = newTrainingDays != trainingDays;

                    ((NextWeekListener) getTargetFragment()).daysChosen(newTrainingDays, trainingDaysChanged);
                }
            }
        });

        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismiss();
            }
        });


        // Fills the adapter before setSelection below, which needs the entries to exist.
        setUpSpinnerContents();

        // Hell weeks swap the day picker for a fixed text; other weeks preselect the stored count,
        // for example 4 days gives index 4 - 2 = 2.
        if (weekType == WeekType.HELL) {
            daySelectionLayout.setVisibility(View.GONE);
            hellWeekDayText.setVisibility(View.VISIBLE);
        } else {
            hellWeekDayText.setVisibility(View.GONE);

            // spinner entries start at MIN_TRAINING_DAYS
            daysSpinner.setSelection(trainingDays - MIN_TRAINING_DAYS);
        }

        if (weekType != WeekType.STANDARD) {
            weekIconImageView.setVisibility(View.VISIBLE);
            int resId = weekType == WeekType.TECHNIQUE ? R.drawable.technique_week_icon : R.drawable.hell_week_icon;
            weekIconImageView.setImageResource(resId);
        }

        weekDescriptionText.setText(weekType.descriptionText);

        return builder.create();
    }

    /**
     * Loads the day list from a string array resource, with one layout for the closed spinner and
     * the platform dropdown layout for the open list.
     */
    private void setUpSpinnerContents() {
        // Get a String Array from Resources
        // create an array adapter to populate dropdown list
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(getActivity(),
                R.array.training_day_list, R.layout.view_coach_finish_week_spinner_item);

        // and set it to the spinner
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        daysSpinner.setAdapter(adapter);
    }

    public static DialogFragment createForStandardWeek(int trainingDays) {
        CoachFinishWeekDialogFragment fragment = new CoachFinishWeekDialogFragment();
        Bundle arguments = new Bundle();
        // Counts above 5 are capped, e.g. 7 becomes 5; lower values pass through as given.
        arguments.putInt(TRAINING_DAYS, trainingDays > 5 ? 5 : trainingDays);
        arguments.putSerializable(WEEK_TYPE, WeekType.STANDARD);
        fragment.setArguments(arguments);
        return fragment;
    }

    public static DialogFragment createForTechniqueWeek(int trainingDays) {
        CoachFinishWeekDialogFragment fragment = new CoachFinishWeekDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putInt(TRAINING_DAYS, trainingDays > 5 ? 5 : trainingDays);
        arguments.putSerializable(WEEK_TYPE, WeekType.TECHNIQUE);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Stores no day count, so trainingDays stays 0 and the spinner is hidden.
     */
    public static DialogFragment createForHellWeek() {
        CoachFinishWeekDialogFragment fragment = new CoachFinishWeekDialogFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable(WEEK_TYPE, WeekType.HELL);
        fragment.setArguments(arguments);
        return fragment;
    }
}
