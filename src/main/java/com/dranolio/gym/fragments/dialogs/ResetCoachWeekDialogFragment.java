package com.dranolio.gym.fragments.dialogs;

import android.support.v4.app.DialogFragment;

import com.dranolio.gym.R;

/**
 * The two questions asked after the coach settings changed. Both are yes/no dialogs of
 * GeneralErrorDialogFragment, so the answer reaches the target fragment's YesNoListener together
 * with the request code. Yes always means: start a new week with the new settings now.
 */
public class ResetCoachWeekDialogFragment {

    private ResetCoachWeekDialogFragment() {
    }

    /**
     * Yes starts a new week now, No keeps the current week and uses the new settings from the next
     * one.
     */
    public static DialogFragment createResetDelayedOrNow(int requestCode) {
        return GeneralErrorDialogFragment.createYesNoDialog(R.string.reset_coach_week_now_or_later_title,
                R.string.reset_coach_week_now_or_later_message, R.string.reset_coach_week_now_button,
                R.string.reset_coach_week_later_button, requestCode);
    }

    /**
     * For changes that cannot wait for the next week: Yes starts a new week now, No drops the
     * change.
     */
    public static DialogFragment createDirectReload(int requestCode) {
        return GeneralErrorDialogFragment.createYesNoDialog(R.string.reset_coach_week_direct_title,
                R.string.reset_coach_week_direct_message, R.string.reset_coach_week_now_button,
                android.R.string.cancel, requestCode);
    }
}
