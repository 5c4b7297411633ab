/*
 * Shows a modal, indeterminate progress dialog whose message comes from a string resource ID that
 * the factory puts in the arguments. Back press and outside taps do not close it, so the caller
 * must dismiss the fragment itself.
 */
package com.dranolio.gym.fragments.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class GenericProgressDialogFragment extends DialogFragment {

    private static final String ARG_MESSAGE_ID = "arg_message_id";

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(getArguments().getInt(ARG_MESSAGE_ID)));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        return progressDialog;
    }

    /**
     * This is the only place the message argument is set. An instance built any other way has no
     * arguments for onCreateDialog to read.
     */
    public static DialogFragment createMessageOnly(int messageId) {
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE_ID, messageId);
        GenericProgressDialogFragment fragment = new GenericProgressDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
