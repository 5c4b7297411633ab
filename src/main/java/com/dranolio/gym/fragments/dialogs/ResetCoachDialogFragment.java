package com.dranolio.gym.fragments.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.dranolio.gym.R;
import com.dranolio.gym.fragments.dialogs.builder.GymDialogBuilder;

/**
 * Asks whether the coach should be reset. Yes notifies a ResetCoachListener, and No only closes
 * the dialog.
 */
public class ResetCoachDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final AlertDialog.Builder builder = new GymDialogBuilder(getContext());
        builder.setTitle(R.string.fl_mob_gym_reset_coach_settings_title);
        builder.setMessage(R.string.reset_coach_dialog_message);

        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The target fragment is checked before the activity. If neither listens, the
                // dialog closes without a reset.
                if (getTargetFragment() instanceof ResetCoachListener) {
                    ((ResetCoachListener) getTargetFragment()).resetCoach();
                } else if (getActivity() instanceof ResetCoachListener) {
                    ((ResetCoachListener) getActivity()).resetCoach();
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

    public interface ResetCoachListener {
        void resetCoach();
    }
}
