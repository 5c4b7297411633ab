package com.dranolio.gym.fragments.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.dranolio.gym.R;
import com.dranolio.gym.fragments.dialogs.builder.GymDialogBuilder;

/**
 * Asks whether to skip the rest of the current work set. Yes notifies a SkipRestDialogListener,
 * and No only closes the dialog.
 */
public class SkipRestDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final AlertDialog.Builder builder = new GymDialogBuilder(getContext());
        builder.setTitle(R.string.skip_rest_dialog_title);
        builder.setMessage(R.string.skip_rest_dialog_message);

        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The target fragment is checked before the activity. If neither listens, the
                // dialog closes and the rest goes on.
                if (getTargetFragment() instanceof SkipRestDialogListener) {
                    ((SkipRestDialogListener) getTargetFragment()).skipSelected();
                } else if (getActivity() instanceof SkipRestDialogListener) {
                    ((SkipRestDialogListener) getActivity()).skipSelected();
                }
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });

        return builder.create();
    }

    public interface SkipRestDialogListener {
        void skipSelected();
    }
}
