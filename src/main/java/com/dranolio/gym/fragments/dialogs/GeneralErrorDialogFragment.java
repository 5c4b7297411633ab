/*
 * Shows a title and message from string resource ids with either a single OK button or a yes and
 * no pair. Each static factory stores resource ids, an optional request id and a yes/no flag in
 * the arguments Bundle, and onCreateDialog reads them back to pick the button layout. A click goes
 * to the target fragment if it implements the matching listener, otherwise to the activity, and
 * the dialog is dismissed either way. Yes and no clicks carry the request id, so one listener can
 * tell several dialogs apart.
 */
package com.dranolio.gym.fragments.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.dranolio.gym.R;
import com.dranolio.gym.fragments.dialogs.builder.GymDialogBuilder;
import com.dranolio.gym.fragments.dialogs.interfaces.YesNoListener;

public class GeneralErrorDialogFragment extends DialogFragment {

    /**
     * These keys index the arguments Bundle, and onCreateDialog reads the same keys.
     */
    private static final String ARG_TITLE_ID = "arg_title_id";

    private static final String ARG_MESSAGE_ID = "arg_message_id";

    private static final String ARG_OK_TITLE = "arg_ok_title";

    private static final String ARG_YES_TITLE = "arg_yes_title";

    private static final String ARG_NO_TITLE = "arg_no_title";

    private static final String ARG_YES_NO = "arg_yes_no";

    /**
     * Key for the request id passed to YesNoListener callbacks. The id is null when the key is
     * absent.
     */
    protected static final String ARG_REQUEST_ID = "arg_request_id";

    /**
     * This interface is used to communicate the selection of the dialog to the
     * caller
     */
    public interface Listener {
        /**
         * Called from the single-button layout, with no request id.
         */
        void onNeutralClicked();
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them. All
     * state lives in the arguments.
     */
    public GeneralErrorDialogFragment() {
    }

    /**
     * General method to create an "Ok" dialog
     *
     * @param titleResId   string resource id for the title
     * @param messageResId string resource id for the message
     * @return the dialog fragment (not shown yet!)
     */
    public static DialogFragment createGeneralErrorDialog(int titleResId, int messageResId) {
        // Passing null leaves the OK key unset, so the platform OK string is used.
        return createGeneralErrorDialog(titleResId, messageResId, null);
    }

    /**
     * General method to create an "Ok" dialog
     *
     * @param titleResId   string resource id for the title
     * @param messageResId string resource id for the message
     * @param okTextResId  optional string resource id of the ok button text
     * @return the dialog fragment (not shown yet!)
     */
    public static DialogFragment createGeneralErrorDialog(int titleResId, int messageResId, Integer okTextResId) {
        GeneralErrorDialogFragment f = new GeneralErrorDialogFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_TITLE_ID, titleResId);
        b.putInt(ARG_MESSAGE_ID, messageResId);
        if (okTextResId != null) {
            b.putInt(ARG_OK_TITLE, okTextResId);
        }
        f.setArguments(b);
        return f;
    }

    /**
     * Create a dialog
     *
     * @param requestId An integer which denotes the dialog
     */
    public static DialogFragment createFacebookAlreadyRegistered(int requestId) {

        GeneralErrorDialogFragment f = new GeneralErrorDialogFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_TITLE_ID, R.string.fl_mob_gym_register_facebook_already_registered_alert_title);
        b.putInt(ARG_MESSAGE_ID, R.string.fl_mob_gym_register_facebook_already_registered_alert_description);
        b.putInt(ARG_YES_TITLE, R.string
                .fl_mob_gym_register_facebook_already_registered_alert_button_trigger_fb_login);
        b.putInt(ARG_NO_TITLE, R.string.fl_mob_gym_register_facebook_already_registered_alert_button_close_alert);
        b.putInt(ARG_REQUEST_ID, requestId);
        f.setArguments(b);
        return f;
    }

    public static DialogFragment createFacebookNotRegistered(int requestId) {
        GeneralErrorDialogFragment f = new GeneralErrorDialogFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_TITLE_ID, R.string.fl_mob_gym_login_facebook_not_registered_alert_title);
        b.putInt(ARG_MESSAGE_ID, R.string.fl_mob_gym_login_facebook_not_registered_alert_description);
        b.putInt(ARG_YES_TITLE, R.string
                .fl_mob_gym_login_facebook_not_registered_alert_button_trigger_fb_registration);
        b.putInt(ARG_NO_TITLE, R.string.fl_mob_gym_login_facebook_not_registered_alert_button_goto_register);
        b.putInt(ARG_REQUEST_ID, requestId);
        f.setArguments(b);
        return f;
    }

    /**
     * @param requestId An integer which denotes the dialog
     */
    public static DialogFragment createFacebookLoginFailedDialog(int requestId) {
        GeneralErrorDialogFragment f = new GeneralErrorDialogFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_TITLE_ID, R.string.fl_mob_gym_login_register_unexpected_fail_alert_title);
        b.putInt(ARG_MESSAGE_ID, R.string.fl_mob_gym_login_register_unexpected_fail_alert_description);
        b.putInt(ARG_YES_TITLE, R.string.fl_mob_gym_login_register_unexpected_fail_alert_button_close_alert);
        b.putInt(ARG_NO_TITLE, R.string.fl_mob_gym_login_register_unexpected_fail_alert_button_goto_register);
        b.putInt(ARG_REQUEST_ID, requestId);
        f.setArguments(b);
        return f;
    }

    /**
     * Create a dialog telling the user that he needs to confirm his email address.
     */
    public static DialogFragment createUnconfirmedEmailDialog(int requestId) {
        // Starts from a plain OK dialog and adds a request id to its arguments. The dialog keeps
        // its single OK button, whose listener takes no id.
        DialogFragment f = GeneralErrorDialogFragment.createGeneralErrorDialog(
                R.string.error_dialog_email_not_confirmed_title,
                R.string.error_dialog_email_not_confirmed_message);
        Bundle args = f.getArguments();
        args.putInt(ARG_REQUEST_ID, requestId);
        return f;
    }

    /**
     * @param yesNoTextResId string resource id for the message
     * @param requestId      An integer which denotes the dialog
     */
    public static DialogFragment createYesNoMessageOnlyDialog(int yesNoTextResId, int requestId) {
        // No title is stored, so only the message shows, with the platform yes and no texts.
        GeneralErrorDialogFragment f = new GeneralErrorDialogFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_MESSAGE_ID, yesNoTextResId);
        b.putInt(ARG_REQUEST_ID, requestId);
        b.putBoolean(ARG_YES_NO, true);
        f.setArguments(b);
        return f;
    }

    public static DialogFragment createEmailTakenDialog(int requestId) {
        GeneralErrorDialogFragment f = new GeneralErrorDialogFragment();
        // With no title and no yes/no keys, this shows only the message and an OK button.
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE_ID, R.string.error_dialog_email_already_taken_message);
        args.putInt(ARG_REQUEST_ID, requestId);
        f.setArguments(args);
        return f;
    }

    public static DialogFragment createEmailUnknownDialog(int requestId) {
        GeneralErrorDialogFragment f = new GeneralErrorDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE_ID, R.string.error_dialog_email_adress_unknown_message);
        args.putInt(ARG_REQUEST_ID, requestId);
        f.setArguments(args);
        return f;
    }

    public static DialogFragment createInvalidPasswordDialog(int requestId) {
        GeneralErrorDialogFragment f = new GeneralErrorDialogFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_MESSAGE_ID, R.string.error_dialog_password_invalid_message);
        args.putInt(ARG_REQUEST_ID, requestId);
        f.setArguments(args);
        return f;
    }

    /**
     * Same as createGeneralErrorDialog, but with a yes and no button to select from.
     */
    public static DialogFragment createYesNoDialog(int titleResId, int messageResId, int requestId) {
        GeneralErrorDialogFragment f = new GeneralErrorDialogFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_TITLE_ID, titleResId);
        b.putInt(ARG_MESSAGE_ID, messageResId);
        b.putInt(ARG_REQUEST_ID, requestId);
        b.putBoolean(ARG_YES_NO, true);
        f.setArguments(b);
        return f;
    }

    public static DialogFragment createYesNoDialog(int titleResId, int messageResId, int yesButton, int noButton,
                                                   int requestId) {
        GeneralErrorDialogFragment f = new GeneralErrorDialogFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_TITLE_ID, titleResId);
        b.putInt(ARG_MESSAGE_ID, messageResId);
        b.putInt(ARG_YES_TITLE, yesButton);
        b.putInt(ARG_NO_TITLE, noButton);
        b.putInt(ARG_REQUEST_ID, requestId);
        b.putBoolean(ARG_YES_NO, true);
        f.setArguments(b);
        return f;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        GymDialogBuilder builder = new GymDialogBuilder(getContext());
        Bundle b = getArguments();
        // Arguments must have been set by one of the factories. The request id becomes null rather
        // than 0 when absent, so listeners can tell it was missing.
        final Integer requestId = getArguments().containsKey(ARG_REQUEST_ID) ? b.getInt(ARG_REQUEST_ID) : null;

        // -1 is the default for a missing key, so only ids that were stored change the builder.
        if (b.getInt(ARG_TITLE_ID, -1) != -1) {
            builder.setTitle(b.getInt(ARG_TITLE_ID));
        }
        if (b.getInt(ARG_MESSAGE_ID, -1) != -1) {
            builder.setMessage(b.getInt(ARG_MESSAGE_ID));
        }

        // Any yes or no title, or the flag, selects yes/no mode. A missing title falls back to the
        // platform yes or no string.
        if (b.containsKey(ARG_YES_TITLE) || b.containsKey(ARG_NO_TITLE) || b.getBoolean(ARG_YES_NO, false)) {
            builder.setPositiveButton(b.getInt(ARG_YES_TITLE, android.R.string.yes), new
                    DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The target fragment is checked first and takes precedence over the
                            // activity. If neither implements YesNoListener, the click only
                            // dismisses.
                            if (getTargetFragment() instanceof YesNoListener) {
                                ((YesNoListener) getTargetFragment()).onYesClicked(requestId);
                            } else if (getActivity() instanceof YesNoListener) {
                                ((YesNoListener) getActivity()).onYesClicked(requestId);
                            }
                            dialog.dismiss();
                        }
                    });

            builder.setNegativeButton(b.getInt(ARG_NO_TITLE, android.R.string.no), new DialogInterface
                    .OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Uses the same target-then-activity lookup as the yes button.
                    if (getTargetFragment() instanceof YesNoListener) {
                        ((YesNoListener) getTargetFragment()).onNoClicked(requestId);
                    } else if (getActivity() instanceof YesNoListener) {
                        ((YesNoListener) getActivity()).onNoClicked(requestId);
                    }
                    dialog.dismiss();
                }
            });

        } else {
            // OK mode uses the stored OK text, or the platform OK string when none was stored.
            builder.setNeutralButton(b.getInt(ARG_OK_TITLE, android.R.string.ok), new DialogInterface
                    .OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Uses the same target-then-activity lookup, but with Listener instead of
                    // YesNoListener.
                    if (getTargetFragment() instanceof GeneralErrorDialogFragment.Listener) {
                        ((GeneralErrorDialogFragment.Listener) getTargetFragment()).onNeutralClicked();
                    } else if (getActivity() instanceof GeneralErrorDialogFragment.Listener) {
                        ((GeneralErrorDialogFragment.Listener) getActivity()).onNeutralClicked();
                    }
                    dialog.dismiss();
                }
            });
        }

        return builder.create();
    }
}
