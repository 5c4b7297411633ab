/*
 * Shows a title and message from string resources, either with one OK button or with yes/no
 * buttons that report to a YesNoListener. Arguments are injected in onAttach, before
 * onCreateDialog, so the listener lookup can depend on needsYesNoButtons. The listener is taken
 * from the host context first, then from the target fragment, and is dropped in onDetach.
 */
package com.dranolio.gym.fragments.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.R;
import com.dranolio.gym.fragments.dialogs.builder.InformationMessageDialogBuilder;
import com.dranolio.gym.fragments.dialogs.interfaces.YesNoListener;

public class InformationMessageDialogFragment extends DialogFragment {

    protected static final String ARG_TITLE_ID   = "arg_title";
    protected static final String ARG_MESSAGE_ID = "arg_message";
    protected static final String ARG_YES_TITLE  = "arg_yes_title";
    protected static final String ARG_NO_TITLE   = "arg_no_title";
    protected static final String ARG_YES_NO     = "arg_yes_no";

    protected int titleId;
    protected int messageId;
    protected int yesButtonTextId = android.R.string.yes;
    protected int noButtonTextId = android.R.string.no;
    protected boolean needsYesNoButtons = false;

    protected YesNoListener yesNoListener;

    /**
     * Preset yes/no variant with a fixed title, message and button texts; its host must implement
     * YesNoListener or attaching fails.
     */
    public static DialogFragment createGuidanceDialog() {
        DialogFragment infoDialogFragment = new InformationMessageDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE_ID, R.string.movement_teaching_hint_dialog_title);
        args.putInt(ARG_MESSAGE_ID, R.string.movement_teaching_hint_dialog_message);
        args.putBoolean(ARG_YES_NO, true);
        args.putInt(ARG_YES_TITLE, R.string.fl_mob_gym_mvmnt_teaching_hint_button_go_to_section);
        args.putInt(ARG_NO_TITLE, R.string.fl_mob_gym_mvmnt_teaching_hint_button_dont_go_to_section);
        infoDialogFragment.setArguments(args);

        return infoDialogFragment;
    }

    /**
     * Plain variant with only an OK button, so no listener is required.
     */
    public static DialogFragment create(int titleId, int messageId) {
        DialogFragment infoDialogFragment = new InformationMessageDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TITLE_ID, titleId);
        args.putInt(ARG_MESSAGE_ID, messageId);
        args.putBoolean(ARG_YES_NO, false);
        infoDialogFragment.setArguments(args);

        return infoDialogFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Dart.inject(this, getArguments());
        // Without yes/no buttons no listener is needed, so hosts that don't implement it are
        // accepted.
        if (!needsYesNoButtons) {
            return;
        }

        // The host context, usually the activity, wins over the target fragment when both
        // implement the interface.
        if (context instanceof YesNoListener) {
            yesNoListener = (YesNoListener) context;
        } else {
            if (getTargetFragment() instanceof YesNoListener) {
                yesNoListener = (YesNoListener) getTargetFragment();
            } else {
                // This is thrown during attach, so a host without a listener fails as soon as the
                // dialog is shown, not on a button press.
                throw new IllegalArgumentException("Activity / Fragment hosting InformationMessageDialogFragment with" +
                        " yes/no buttons has to implement YesNoListener.");
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached dialog keeps no reference to its host.
        yesNoListener = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final AlertDialog.Builder builder = new InformationMessageDialogBuilder(getContext());
        builder.setTitle(titleId);
        builder.setMessage(messageId);

        if (needsYesNoButtons) {
            builder.setPositiveButton(yesButtonTextId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // null is passed as the listener's argument. The listener is set here, because
                    // onAttach either assigned it or threw.
                    yesNoListener.onYesClicked(null);
                    dialog.dismiss();
                }
            });

            builder.setNegativeButton(noButtonTextId, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    yesNoListener.onNoClicked(null);
                    dialog.dismiss();
                }
            });
        } else {
            // The OK case uses the app's own label and only closes the dialog.
            builder.setPositiveButton(R.string.info_dialog_ok_button, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
        }

        return builder.create();
    }

}
