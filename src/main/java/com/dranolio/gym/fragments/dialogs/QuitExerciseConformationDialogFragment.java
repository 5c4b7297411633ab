/*
 * Asks the user to confirm quitting, using a fixed title and message. On yes it calls quit() on
 * the target fragment if that implements QuitListener, otherwise on the hosting activity if that
 * does; if neither does, yes only closes the dialog.
 */
package com.dranolio.gym.fragments.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.dranolio.gym.R;
import com.dranolio.gym.fragments.dialogs.builder.GymDialogBuilder;

public class QuitExerciseConformationDialogFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        final AlertDialog.Builder builder = new GymDialogBuilder(getContext());
        builder.setTitle(R.string.quit_wo_title);
        builder.setMessage(R.string.quit_wo_message);

        builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (getTargetFragment() instanceof QuitListener) {
                    ((QuitListener) getTargetFragment()).quit();
                } else if(getActivity() instanceof QuitListener) {
                    ((QuitListener) getActivity()).quit();
                }
                dialog.dismiss();
            }
        });

        builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // No reports nothing. cancel() also runs any cancel handling, which dismiss()
                // would not.
                dialog.cancel();
            }
        });

        return builder.create();
    }

    public interface QuitListener {
        /**
         * Implemented by whichever of the target fragment or the activity should end the exercise.
         */
        void quit();
    }
}
