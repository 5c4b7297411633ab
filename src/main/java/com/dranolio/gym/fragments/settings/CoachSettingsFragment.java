/*
 * Coach settings screen that turns the user's edits into one pending CoachAssessmentParams object
 * and asks how to apply it. onCreatePreferences injects dependencies and builds the preferences
 * from the stored coach values. Each real change is then written into params, which onStart
 * recreates, and a dialog follows. The goals item opens another activity; its result is kept in
 * fields and merged into params on resume. The dialog answers come back through onYesClicked and
 * onNoClicked, which hand params to the hosting SettingsActivity. A separate reset path calls the
 * coach API behind a progress dialog.
 */
package com.dranolio.gym.fragments.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.preference.CheckBoxPreference;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceCategory;
import android.support.v7.preference.PreferenceScreen;
import android.support.v7.preference.PreferenceViewHolder;
import android.support.v7.view.ContextThemeWrapper;
import android.view.View;
import android.widget.Toast;

import com.dranolio.gym.R;
import com.dranolio.gym.activities.OnboardingOptionsActivity;
import com.dranolio.gym.activities.SettingsActivity;
import com.dranolio.gym.assessment.AssessmentUtils;
import com.dranolio.gym.assessment.network.AssessmentManager;
import com.dranolio.gym.data.goals.TrainingGoals;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.dialogs.GenericProgressDialogFragment;
import com.dranolio.gym.fragments.dialogs.ResetCoachDialogFragment;
import com.dranolio.gym.fragments.dialogs.ResetCoachWeekDialogFragment;
import com.dranolio.gym.fragments.dialogs.interfaces.YesNoListener;
import com.dranolio.gym.fragments.onboarding.OnboardingOptionsListener;
import com.dranolio.gym.network.CoachDownloader;
import com.dranolio.gym.network.ErrorDialogAction;
import com.dranolio.gym.network.services.coach.CoachApi;
import com.dranolio.gym.network.services.coach.CoachAssessmentParams;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserObjectStore;
import com.google.gson.Gson;

import java.util.HashSet;
import java.util.Set;

import rx.schedulers.Schedulers;

public class CoachSettingsFragment extends AbstractSettingsFragment implements
		ResetCoachDialogFragment.ResetCoachListener, YesNoListener {

	/**
	 * Request code used when the goals item starts the options activity.
	 */
	public static final int REQUEST_CODE = 123;

	public static final String SETTINGS_DETAIL_BUNDLE = "bundle";

	public static final String SETTINGS_DETAIL_DATA = "settingsDetailData";

	protected static final String DAYS_PER_WEEK = "daysPerWeek";

	protected static final String DIPS = "dips";

	private static final String PULL_UPS = "pullUps";

	protected static final String ROWING = "rowing";

	/**
	 * Used as both entries and values, so the picked value is the same digit string that the
	 * listener parses, for example "4" gives 4 training days.
	 */
	private static final CharSequence[] TRAINING_DAYS = new CharSequence[] { "2", "3", "4", "5" };

	protected static final int REQUEST_DIRECT_RELOAD = 1;

	protected static final int REQUEST_DIRECT_OR_DELAYED_RELOAD = 2;

	protected UserObjectStore objectStore;

	protected CoachApi coachApi;

	protected Gson gson;

	protected CoachDownloader coachDownloader;

	protected AssessmentManager assessmentManager;

	protected GymUserManager gymUserManager;

	protected CoachAssessmentParams params;

	protected Set<TrainingGoals> trainingGoals;

	protected Set<BodyParts> bodyParts;

	/**
	 * Kept in a field so that onPause and the reset callbacks can dismiss the same dialog.
	 */
	private DialogFragment resetCoachProgress;

	private ListPreference daysPerWeekPref;

	/**
	 * Records every change the user makes to the coach preferences in the internally used
	 * {@link CoachAssessmentParams} object, which is then used for updating the coach.
	 */
	protected Preference.OnPreferenceChangeListener preferenceChangeListener = new Preference.OnPreferenceChangeListener() {

		@Override
		public boolean onPreferenceChange(Preference preference, Object newValue) {

			// The switch relies on each preference's key. The days preference only gets its key
			// inside setSummaryAndDefaultForTrainingDays, so that method must run before any
			// change arrives.
			switch (preference.getKey()) {
				case DAYS_PER_WEEK:
					// A ListPreference passes the picked entry value as a String, so picking the
					// current value again compares equal and records nothing. Example: stored "3",
					// pick "4" gives setTrainingDays(4), a new summary and a dialog.
					if (!newValue.equals(((ListPreference) preference).getValue())) {
						// if value actually changed
						params.setTrainingDays(Integer.parseInt((String) newValue));
						setSummaryAndDefaultForTrainingDays(Integer.parseInt((String) newValue));
						showCoachChangeDialog();
					}
					break;
				case PULL_UPS:
					if (!newValue.equals(((ListPreference) preference).getValue())) {
						params.setPullUpLevel(AssessmentUtils.getPullupLevel((String.valueOf(newValue))));
						showCoachChangeDialog();
					}
					break;
				case DIPS:
					if (!newValue.equals(((ListPreference) preference).getValue())) {
						params.setDipLevel(AssessmentUtils.getDipLevel((String.valueOf(newValue))));
						showCoachChangeDialog();
					}
					break;
				case ROWING:
					// For the checkbox, the new value is a Boolean and is compared with the
					// current checked state, so only a real toggle is recorded.
					if (preference instanceof CheckBoxPreference && !newValue
							.equals(((CheckBoxPreference) preference).isChecked())) {
						params.setRowingEnabled((Boolean) newValue);
						showCoachChangeDialog();
					}
					break;
			}
			// Returning true always lets the preference accept the new value, whether or not it
			// was recorded.
			return true;
		}
	};

	/**
	 * Shows the reset confirmation with this fragment as its target. This fragment implements
	 * ResetCoachListener, whose resetCoach method performs the reset.
	 */
	protected Preference.OnPreferenceClickListener resetCoachPreferenceClickListener = new Preference.OnPreferenceClickListener() {

		@Override
		public boolean onPreferenceClick(Preference p) {
			DialogFragment fragment = new ResetCoachDialogFragment();
			fragment.setTargetFragment(CoachSettingsFragment.this, 0);
			fragment.show(getFragmentManager(), "reset_coach");
			return true;
		}
	};

	@Override
	public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {

		// Injection has to run first, because the building steps below read stored values from
		// gymUserManager.
		DIProvider.getDI(getActivity()).inject(this);
		com.f2prateek.dart.Dart.inject(this, getArguments());
		// The screen is filled while detached and only attached by setPreferenceScreen at the end
		// of this method.
		PreferenceScreen tempPreferenceScreen = getPreferenceManager().createPreferenceScreen(getStyledContext());


		PreferenceCategory weekDescriptionCategory = new PreferenceCategory(getStyledContext());
		tempPreferenceScreen.addPreference(weekDescriptionCategory);
		weekDescriptionCategory.setTitle(R.string.profile_settings_coach_week_group_heading);

		// Spinner (here ListPreference)
		daysPerWeekPref = new ListPreference(getStyledContext());
		daysPerWeekPref.setEntryValues(TRAINING_DAYS);
		daysPerWeekPref.setEntries(TRAINING_DAYS);
		daysPerWeekPref.setTitle(R.string.profile_settings_coach_workouts_per_week);
		daysPerWeekPref.setDialogTitle(R.string.profile_settings_coach_workouts_per_week);
		daysPerWeekPref.setOnPreferenceChangeListener(preferenceChangeListener);
		daysPerWeekPref.setPersistent(false);

		// Called before the days preference is added. It also assigns the key that the change
		// listener switches on.
		setSummaryAndDefaultForTrainingDays(gymUserManager.getCoachTrainingDays());

		weekDescriptionCategory.addPreference(daysPerWeekPref);


		OnClickTextPreference goalsPreference = new OnClickTextPreference(getStyledContext(),
				OnboardingOptionsListener.OptionType.GOALS);
		goalsPreference.setKey("goal_foci");
		goalsPreference.setTitle(R.string.fl_mob_gym_settings_goals_title);
		goalsPreference.setSummary(R.string.fl_mob_gym_goals_settings_title);
		weekDescriptionCategory.addPreference(goalsPreference);


		// exercises list
		PreferenceCategory exercisesCategory = new PreferenceCategory(getStyledContext());
		exercisesCategory.setTitle(R.string.profile_settings_coach_exercise_group_heading);
		tempPreferenceScreen.addPreference(exercisesCategory);

		// pull-ups
		ListPreference pullups = new ListPreference(new ContextThemeWrapper(getStyledContext(),
				R.style.PreferenceThemeOverlay_v14_Material));
		pullups.setTitle(R.string.profile_settings_pullups_title);
		pullups.setSummary(R.string.profile_settings_pullups_summary);
		pullups.setDialogTitle(R.string.fl_mob_gym_assessment_pullups_title);
		pullups.setEntries(Pullups.getEntriesToDisplay(getActivity()));
		pullups.setEntryValues(Pullups.getEntriesValue());
		pullups.setPersistent(false);
		pullups.setKey(PULL_UPS);
		pullups.setOnPreferenceChangeListener(preferenceChangeListener);
		// The default is the stored level in string form, so it can match one of the entry values
		// of the list.
		pullups.setDefaultValue(String.valueOf(gymUserManager.getCoachPullUpLevel()));

		exercisesCategory.addPreference(pullups);

		// dips
		ListPreference dips = new ListPreference(new ContextThemeWrapper(getStyledContext(),
				R.style.PreferenceThemeOverlay_v14_Material));
		dips.setTitle(R.string.profile_settings_dips_title);
		dips.setSummary(R.string.profile_settings_dips_summary);
		dips.setDialogTitle(R.string.fl_mob_gym_assessment_dips_title);
		dips.setEntries(Dips.getEntriesToDisplay(getActivity()));
		dips.setEntryValues(Dips.getEntryiesValue());
		dips.setPersistent(false);
		dips.setKey(DIPS);
		dips.setOnPreferenceChangeListener(preferenceChangeListener);
		dips.setDefaultValue(String.valueOf(gymUserManager.getCoachDipLevel()));

		exercisesCategory.addPreference(dips);

		PreferenceCategory rowingCategory = new PreferenceCategory(getStyledContext());
		rowingCategory.setTitle(R.string.profile_settings_coach_rowing_group_heading);
		tempPreferenceScreen.addPreference(rowingCategory);

		// rowing yes or no
		CheckBoxPreference rowing = new CheckBoxPreference(getStyledContext());
		rowing.setTitle(R.string.profile_settings_include_rowing_title);
		rowing.setPersistent(false);
		rowing.setOnPreferenceChangeListener(preferenceChangeListener);
		rowing.setKey(ROWING);
		// The checkbox starts from the stored rowing flag. Because persistence is off, this
		// default is what it shows.
		rowing.setDefaultValue(gymUserManager.getRowingEnabled());

		rowingCategory.addPreference(rowing);

		Preference resetCoachPref = new Preference(getStyledContext());
		resetCoachPref.setTitle(R.string.fl_mob_gym_reset_coach_settings_title);
		resetCoachPref.setPersistent(false);
		resetCoachPref.setOnPreferenceClickListener(resetCoachPreferenceClickListener);

		PreferenceCategory resetCoachCategory = new PreferenceCategory(getStyledContext());
		resetCoachCategory.setTitle(R.string.fl_and_gym_reset_coach_settings_headline);
		tempPreferenceScreen.addPreference(resetCoachCategory);
		resetCoachCategory.addPreference(resetCoachPref);

		setPreferenceScreen(tempPreferenceScreen);
		// params is only created in onStart, so on first creation this call returns at once. The
		// real check happens in onResume.
		checkIfGoalsOrBodyPartsHaveChanged();
	}

	/**
	 * Called in {@link #onCreatePreferences(Bundle, String)} and in {@link #onResume()}.
	 * Adds changed goals or body parts to the params and asks how to update the coach.
	 */
	private void checkIfGoalsOrBodyPartsHaveChanged() {
		if (params == null) {
			return;
		}

		// A picked set that differs from the stored one is copied into params. The field is not
		// cleared afterwards, so each later resume repeats this while the two still differ.
		if (trainingGoals != null && !gymUserManager.getCoachGoalFoci().equals(trainingGoals)) {
			params.setGoalFoci(trainingGoals);
			showCoachChangeDialog();
		}

		if (bodyParts != null && !gymUserManager.getCoachBodyParts().equals(bodyParts)) {
			params.setBodyParts(bodyParts);
			showCoachChangeDialog();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code is not checked; only the result codes decide which field is filled. The
		// fields are compared and merged later, in checkIfGoalsOrBodyPartsHaveChanged.
		super.onActivityResult(requestCode, resultCode, data);
		// 133: goals selected, 134: body parts selected
		//noinspection unchecked
		if (resultCode == 133) {
			trainingGoals = (HashSet<TrainingGoals>) data.getBundleExtra(SETTINGS_DETAIL_BUNDLE)
					.getSerializable(SETTINGS_DETAIL_DATA);
		} else if (resultCode == 134) {
			//noinspection unchecked
			bodyParts = (HashSet<BodyParts>) data.getBundleExtra(SETTINGS_DETAIL_BUNDLE)
					.getSerializable(SETTINGS_DETAIL_DATA);
		}
	}

	/**
	 * A null count shows the "not set" text in the summary. The default and current value are set
	 * only when the manager holds a stored count.
	 */
	protected void setSummaryAndDefaultForTrainingDays(Integer coachTrainingDays) {
		daysPerWeekPref
				.setSummary(getString(R.string.profile_settings_coach_training_days_summary_format,
						coachTrainingDays != null ? Integer.toString(coachTrainingDays)
								: getString(R.string.profile_settings_coach_summary_not_set)));

		daysPerWeekPref.setKey(DAYS_PER_WEEK);
		if (gymUserManager.getCoachTrainingDays() != null) {
			daysPerWeekPref.setDefaultValue(Integer.toString(coachTrainingDays));
			daysPerWeekPref.setValue(Integer.toString(coachTrainingDays));
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Each start begins with empty params, so changes only collect within one started period.
		params = new CoachAssessmentParams();
	}

	@Override
	protected Preference.OnPreferenceChangeListener getOnPreferenceChangeListener() {
		return preferenceChangeListener;
	}

	public void showCoachChangeDialog() {
		// Pending changes that include a day change get the direct-reload dialog; other changes
		// get the now-or-later dialog.
		if (params != null && params.size() > 0) {
			if (params.containsDayChange()) {
				showCoachWeekResetDialog();
			} else {
				showImmediateOrDelayedResetDialog();
			}
		}
		// Checked on its own after the block above, so one call can show two dialogs. Clearing the
		// flag stops it from triggering again.
		if (assessmentManager.isFinalUpdatedCalled()) {
			assessmentManager.finalUpdateCalled(false);
			showImmediateOrDelayedResetDialog();
		}
	}

	private void showImmediateOrDelayedResetDialog() {
		// Not cancelable, so the user has to answer. The request code given here is the one
		// onNoClicked branches on.
		DialogFragment fragment =
				ResetCoachWeekDialogFragment.createResetDelayedOrNow(REQUEST_DIRECT_OR_DELAYED_RELOAD);
		fragment.setTargetFragment(CoachSettingsFragment.this, 0);
		fragment.setCancelable(false);
		fragment.show(getFragmentManager(), "dialog");
	}

	private void showCoachWeekResetDialog() {
		// Built with REQUEST_DIRECT_RELOAD; on No, onNoClicked removes the declined day count and
		// restores the stored one.
		DialogFragment fragment = ResetCoachWeekDialogFragment.createDirectReload(
				REQUEST_DIRECT_RELOAD);
		fragment.setTargetFragment(CoachSettingsFragment.this, 0);
		fragment.setCancelable(false);
		fragment.show(getFragmentManager(), "dialog");
	}

	@Override
	public void onYesClicked(Integer requestCode) {
		((SettingsActivity) getActivity()).updateCoachProfileAndFinishWeek(params);
	}

	/**
	 * No on the now-or-later dialog still applies params, without finishing the week. No on the
	 * day-change dialog drops the declined day count and restores the displayed one.
	 */
	@Override
	public void onNoClicked(Integer requestCode) {
		// A null request code, or any other code, leaves params untouched.
		if (requestCode != null && requestCode == REQUEST_DIRECT_OR_DELAYED_RELOAD) {
			((SettingsActivity) getActivity()).updateCoachProfileOnly(params);
		} else if (requestCode != null && requestCode == REQUEST_DIRECT_RELOAD) {
			// reset to original
			params.remove(CoachAssessmentParams.KEY_TRAINING_DAYS_PER_WEEK);
			setSummaryAndDefaultForTrainingDays(gymUserManager.getCoachTrainingDays());
		}
	}

	@Override
	public void resetCoach() {
		resetCoachProgress =
				GenericProgressDialogFragment.createMessageOnly(R.string.fl_and_gym_reset_coach_loading_text);
		resetCoachProgress.setCancelable(false);
		resetCoachProgress.show(getFragmentManager(), "reset_coach_progress");

		// The call runs on the IO scheduler and its results come back on the main thread, where
		// the progress dialog and toast can be touched.
		coachApi.resetCoach(null)
				.flatMap(coachDownloader.getParseNetworkPlanFunc())
				.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new rx.functions.Action1<Void>() {
					@Override
					public void call(Void s) {
						// dismissAllowingStateLoss allows the result to arrive after the
						// fragment's state was saved. The activity check skips UI work once the
						// fragment is detached.
						resetCoachProgress.dismissAllowingStateLoss();
						if (getActivity() != null) {
							Toast.makeText(getActivity(), R.string.fl_mob_gym_reset_coach_success_alert_text,
									Toast.LENGTH_LONG)
									.show();
						}
					}
				}, new rx.functions.Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						resetCoachProgress.dismissAllowingStateLoss();
						if (getActivity() != null) {
							new ErrorDialogAction(getActivity(), gson).call(throwable);
						}
					}
				});
	}

	@Override
	public void onPause() {
		// Dismisses any reset progress dialog when leaving the screen. A result that arrives later
		// still calls dismissAllowingStateLoss on the same object.
		if (resetCoachProgress != null) {
			resetCoachProgress.dismiss();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Merges goals or body parts that came back through onActivityResult into the params built
		// in onStart.
		checkIfGoalsOrBodyPartsHaveChanged();
	}

	public static Fragment newInstance() {
		return new CoachSettingsFragment();
	}

	/**
	 * Inner, non-static class, so its click starts the options activity through the enclosing
	 * fragment. The result then comes back to this fragment's onActivityResult.
	 */
	private class OnClickTextPreference extends Preference {

		final OnboardingOptionsListener.OptionType optionType;

		public OnClickTextPreference(Context context, OnboardingOptionsListener.OptionType localOptionType) {
			super(context);
			this.optionType = localOptionType;
		}

		@Override
		protected void onClick() {
			super.onClick();
			// Opens the options activity limited to this item's option type, using REQUEST_CODE.
			startActivityForResult(OnboardingOptionsActivity.newIntentForSingleOptionType(getContext(),
					optionType), REQUEST_CODE);
		}

		@Override
		public void onBindViewHolder(PreferenceViewHolder holder) {
			super.onBindViewHolder(holder);
			// Hides a view with the checkbox id if the bound layout contains one; otherwise it
			// does nothing.
			View view = holder.findViewById(R.id.checkbox);
			if (view != null) {
				view.setVisibility(View.GONE);
			}
		}
	}
}
