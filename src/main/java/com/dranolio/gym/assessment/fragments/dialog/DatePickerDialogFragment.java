/*
 * Shows a date picker dialog opened at a date passed in through the arguments, and reports the
 * picked date to the host. create stores a Calendar's year, month and day in the argument bundle.
 * onAttach takes the listener from the activity, or else from the target fragment. onCreateDialog
 * fills the int fields from the arguments with Dart and builds the dialog around that listener;
 * because onAttach runs before onCreateDialog, the listener is set by then.
 */
package com.dranolio.gym.assessment.fragments.dialog;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.DatePickerDialog.OnDateSetListener;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.f2prateek.dart.Dart;

import java.util.Calendar;

/**
 * A {@link DialogFragment} that displays a date picker which is prepared with the given date.
 * After the user changes the date, a {@link OnDateSetListener} callback will be triggered.
 * The callback must be implemented by activity or the target fragment.
 */
public class DatePickerDialogFragment extends DialogFragment {

    /**
     * These keys must match the extra names the injector reads, or onCreateDialog fails with
     * IllegalStateException.
     */
    protected static final String ARG_YEAR = "year";
    protected static final String ARG_MONTH = "month";
    protected static final String ARG_DAY = "day";

    protected int year;
    protected int month;
    protected int day;

    protected OnDateSetListener dateSetListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The activity is checked first, so when both the activity and the target fragment
        // implement the listener, the activity receives the callback.
        if (activity instanceof OnDateSetListener) {
            dateSetListener = (OnDateSetListener)activity;
            return;
        }
        if (getTargetFragment() instanceof OnDateSetListener) {
            dateSetListener = (OnDateSetListener)getTargetFragment();
            return;
        }
        throw new IllegalArgumentException("Activity / target fragment has to implement OnDateSetListener.");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        dateSetListener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dart.inject(this, getArguments());
        return new DatePickerDialog(getContext(), dateSetListener, year, month, day);
    }

    public static DatePickerDialogFragment create(Calendar calendar) {
        Bundle args = new Bundle();
        args.putInt(ARG_YEAR, calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based (January is 0), the same range DatePickerDialog expects, so
        // the value passes through unchanged.
        args.putInt(ARG_MONTH, calendar.get(Calendar.MONTH));
        args.putInt(ARG_DAY, calendar.get(Calendar.DAY_OF_MONTH));
        DatePickerDialogFragment fragment = new DatePickerDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
