/*
 * Shows a single-choice list of option strings and reports the chosen index back to whichever host
 * implements WeightLevelListener. create packs every input into the arguments Bundle, and onAttach
 * picks the listener from the target fragment or the activity. onCreateDialog injects those
 * arguments, restores any in-progress selection and builds the list plus an optional kg/lbs hint.
 * Item clicks only update currentSelection. OK passes it with requestId to the listener, and
 * onSaveInstanceState keeps it across recreation.
 */
package com.dranolio.gym.fragments.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.R;
import com.dranolio.gym.fragments.dialogs.builder.GymDialogBuilder;
import com.dranolio.gym.user.MeasurementSystem;

import java.util.ArrayList;

/**
 * A fragment that displays a single-choice dialog to select a weight level.
 */
public class WeightLevelSelectionDialogFragment extends DialogFragment{

    /**
     * selected is an index into the options list, or -1 when nothing was picked and no default was
     * supplied; requestId is echoed back unchanged so one host can tell several dialogs apart.
     */
    public interface WeightLevelListener{
        void weightLevelSelected(int requestId, int selected);
    }

    protected static final String EXTRA_TITLE = "TITLE";
    protected static final String EXTRA_OPTIONS = "OPTIONS";
    protected static final String EXTRA_REQUEST_ID = "REQUEST_ID";
    protected static final String EXTRA_MEASUREMENT_SYSTEM = "extra_measurement_system";
    protected static final String EXTRA_DEFAULT_SELECTION = "DEFAULT_SELECTION";
    protected static final String EXTRA_SHOW_WEIGHT_HINT = "extra_show_weight_hint";
    private static final String STATE_CURRENT_SELECTION = "CURRENT_SELECTION";

    protected ArrayList<String> options;

    protected String title;

    protected int requestId;

    protected MeasurementSystem measurementSystem;

    /**
     * -1 marks no selection until a default argument, saved state or list click replaces it.
     */
    protected int currentSelection = -1;

    protected boolean showWeightHint = false;

    protected WeightLevelListener weightLevelListener;
    private ListView listView;

    /**
     * showWeightHint and defaultSelection are boxed so callers may pass null; the injector then
     * skips them and the fields keep false and -1.
     */
    public static DialogFragment create(String title, ArrayList<String> options, int requestId, MeasurementSystem measurementSystem, Boolean showWeightHint, Integer defaultSelection){
        WeightLevelSelectionDialogFragment fragment = new WeightLevelSelectionDialogFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_TITLE, title);
        args.putStringArrayList(EXTRA_OPTIONS, options);
        args.putInt(EXTRA_REQUEST_ID, requestId);
        args.putSerializable(EXTRA_MEASUREMENT_SYSTEM, measurementSystem);
        args.putSerializable(EXTRA_SHOW_WEIGHT_HINT, showWeightHint);
        args.putSerializable(EXTRA_DEFAULT_SELECTION, defaultSelection);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The target fragment is checked first, so a fragment host wins over the activity that
        // contains it.
        if (getTargetFragment() instanceof WeightLevelListener) {
            weightLevelListener = (WeightLevelListener) getTargetFragment();
        } else if (getActivity() instanceof WeightLevelListener) {
            weightLevelListener = (WeightLevelListener) getActivity();
        } else {
            throw new IllegalStateException("Hosting Activity / Fragment has to implement WeightLevelListener.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the dialog holds no reference to a host it is no longer attached to.
        weightLevelListener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must run before any field below is read; it throws if the arguments lack the keys that
        // create always writes.
        Dart.inject(this, getArguments());
        // Runs after injection so that a saved selection overrides the default from the arguments,
        // e.g. the user picked index 4 over a default of 2 before rotating.
        if (savedInstanceState != null) {
            currentSelection = savedInstanceState.getInt(STATE_CURRENT_SELECTION, currentSelection);
        }

        GymDialogBuilder builder = new GymDialogBuilder(getContext());
        builder.setTitle(title);

        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_weight_selection_list, null);
        builder.setView(dialogView);

        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Relies on onAttach having set the listener; onDetach clears it, so this expects
                // the fragment to still be attached.
                weightLevelListener.weightLevelSelected(requestId, currentSelection);
                dismiss();
            }
        });

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_single_choice, options);
        listView = (ListView)dialogView.findViewById(android.R.id.list);
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Restores the check mark for the injected or saved selection; item clicks keep
        // currentSelection in step afterwards.
        listView.setItemChecked(currentSelection, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                currentSelection = position;
            }
        });

        final TextView weightHintView = ButterKnife.findById(dialogView, R.id.weightHintText);
        if (!showWeightHint) {
            weightHintView.setVisibility(View.GONE);
        } else {
            // Any system other than IMPERIAL gets the kg hint.
            if (measurementSystem == MeasurementSystem.IMPERIAL) {
                weightHintView.setText(R.string.weight_dialog_hint_lbs);
            } else {
                weightHintView.setText(R.string.weight_dialog_hint_kg);
            }
        }

        // Scroll to the selected item once the dialog is shown
        builder.addOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                // Posting defers the scroll to a later run of the UI thread, after the dialog has
                // been shown and its list laid out.
                listView.post(new Runnable() {
                    @Override
                    public void run() {
                        listView.setSelection(currentSelection);
                    }
                });
            }
        });
        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key that onCreateDialog reads back after injection.
        outState.putInt(STATE_CURRENT_SELECTION, currentSelection);
    }

}
