/*
 * Hands out one-time information dialogs for four workout types, using GymUserManager flags to
 * remember which were already offered. Each getter returns null once its flag is set. Otherwise it
 * builds an InformationMessageDialogFragment from a title and message string resource and sets the
 * flag before returning. Callers must check for null and show the returned dialog themselves.
 */
package com.dranolio.gym.user;

import android.support.v4.app.DialogFragment;

import com.dranolio.gym.R;
import com.dranolio.gym.fragments.dialogs.InformationMessageDialogFragment;

import javax.inject.Inject;

public class WorkoutTypeInfoManager {

	@Inject
	protected GymUserManager gymUserManager;

	public DialogFragment getBarbellCoupletInfoDialog() {
		if (gymUserManager.wasBarbellCoupletInfoDialogAlreadyShown()) {
			return null;
		}

		DialogFragment dialogFragment =
				InformationMessageDialogFragment.create(R.string.workout_type_short_info_barbell_couplet_title,
						R.string.workout_type_short_info_barbell_couplet_message);

		// The flag is set as soon as the dialog is built, so a dialog that the caller discards is
		// never offered again.
		gymUserManager.setBarbellCoupletInfoDialogAlreadyShown();
		return dialogFragment;
	}

	public DialogFragment getBarbellWorkoutInfoDialog() {
		if (gymUserManager.wasBarbellWorkoutInfoDialogAlreadyShown()) {
			return null;
		}

		final DialogFragment dialogFragment =
				InformationMessageDialogFragment.create(R.string.workout_type_short_info_barbell_workout_title,
						R.string.workout_type_short_info_barbell_workout_message);

		gymUserManager.setBarbellWorkoutInfoDialogAlreadyShown();
		return dialogFragment;
	}

	public DialogFragment getRowingInfoDialog() {
		if (gymUserManager.wasRowingInfoDialogAlreadyShown()) {
			return null;
		}

		final DialogFragment dialogFragment =
				InformationMessageDialogFragment.create(R.string.workout_type_short_info_rowing_title,
						R.string.workout_type_short_info_rowing_message);

		gymUserManager.setRowingInfoDialogAlreadyShown();
		return dialogFragment;
	}

	public DialogFragment getChallengeInfoDialog() {
		if (gymUserManager.wasChallengeInfoDialogAlreadyShown()) {
			return null;
		}

		final DialogFragment dialogFragment =
				InformationMessageDialogFragment.create(R.string.workout_type_short_info_challenge_title,
						R.string.workout_type_short_info_challenge_message);

		gymUserManager.setChallengeInfoDialogAlreadyShown();
		return dialogFragment;
	}
}
