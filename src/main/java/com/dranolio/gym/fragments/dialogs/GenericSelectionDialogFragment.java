/*
 * Single-choice list dialog. The factories pack a title resource, option strings, a caller-chosen
 * request ID and an optional preselected index into the arguments, and onCreateDialog injects them
 * with Dart. OK reports the request ID and the chosen index to a GenericDialogListener: the target
 * fragment is tried first, then the hosting activity, and if neither implements it OK just
 * dismisses. The chosen index survives recreation through the saved-instance Bundle.
 */
package com.dranolio.gym.fragments.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.ArrayAdapter;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.fragments.dialogs.builder.GymDialogBuilder;

import java.util.ArrayList;

public class GenericSelectionDialogFragment extends DialogFragment {

    protected static final String EXTRA_OPTIONS           = "OPTIONS";
    protected static final String EXTRA_TITLE             = "TITLE";
    protected static final String EXTRA_REQUEST_ID        = "REQUEST_ID";
    protected static final String EXTRA_DEFAULT_SELECTION = "DEFAULT_SELECTION";
    private static final String STATE_CURRENT_SELECTION = "CURRENT_SELECTION";

    protected ArrayList<String> options;
    protected int titleId;
    protected int requestId;
    /**
     * -1 means no row is checked; pressing OK with nothing picked reports -1.
     */
    protected int currentSelection = -1;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dart.inject(this, getArguments());
        // This runs after injection, so a row picked before rotation overrides DEFAULT_SELECTION.
        if (savedInstanceState != null) {
            currentSelection = savedInstanceState.getInt(STATE_CURRENT_SELECTION, currentSelection);
        }

        final AlertDialog.Builder builder = new GymDialogBuilder(getContext());
        builder.setTitle(titleId);

        // Cancel reports nothing to any listener.
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (getTargetFragment() instanceof GenericDialogListener) {
                    ((GenericDialogListener) getTargetFragment()).itemSelected(requestId, currentSelection);
                } else if (getActivity() instanceof GenericDialogListener) {
                    ((GenericDialogListener) getActivity()).itemSelected(requestId, currentSelection);
                }
                dismiss();
            }
        });

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_single_choice, options);

        // Tapping a row only records its index; nothing is reported until OK is pressed.
        builder.setSingleChoiceItems(arrayAdapter, currentSelection, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                currentSelection = which;
            }
        });

        return builder.create();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CURRENT_SELECTION, currentSelection);
    }


    public static DialogFragment create(int titleId, ArrayList<String> options, int requestId) {
        // Passing null stores no default selection, so the list opens with nothing checked.
        return create(titleId, options, requestId, null);
    }

    public static DialogFragment create(int titleId, ArrayList<String> options, int requestId, Integer selectedOption) {
        DialogFragment selectionDialog = new GenericSelectionDialogFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_TITLE, titleId);
        args.putInt(EXTRA_REQUEST_ID, requestId);
        args.putStringArrayList(EXTRA_OPTIONS, options);
        args.putSerializable(EXTRA_DEFAULT_SELECTION, selectedOption);
        selectionDialog.setArguments(args);
        return selectionDialog;
    }

    public interface GenericDialogListener {
        /**
         * requestId lets one listener tell apart several selection dialogs it opened;
         * selectedOption is an index into options, or -1.
         */
        void itemSelected(int requestId, int selectedOption);
    }
}
