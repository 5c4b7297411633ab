/*
 * Builds a settings screen in code for editing the user's first name, last name, email, gender,
 * height and weight, filled from the stored user objects. None of these values is written back to
 * preferences as a saved setting. Text and gender edits go through preferenceChangeListener, while
 * height and weight open dialog fragments that call back chosenHeight and chosenWeight. Every path
 * records into one UserUpdateParams, which onDetach hands to the hosting SettingsActivity.
 * Injection must happen before any injected field is read, which is why onCreatePreferences starts
 * with it.
 */
package com.dranolio.gym.fragments.settings;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.preference.EditTextPreference;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceScreen;

import com.dranolio.gym.R;
import com.dranolio.gym.activities.SettingsActivity;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.dialogs.HeightSelectionDialogFragment;
import com.dranolio.gym.fragments.dialogs.WeightSelectionDialogFragment;
import com.dranolio.gym.network.services.user.Gender;
import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.network.services.user.dranolio.UserUpdateParams;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.DranolioUserObject;
import com.dranolio.gym.user.GymUser;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.MeasurementSystem;
import com.dranolio.gym.user.UserObjectStore;
import com.dranolio.gym.util.WeightUtils;
import com.google.gson.Gson;

public class PersonalDataSettingsFragment extends AbstractSettingsFragment implements
        HeightSelectionDialogFragment.HeightListener,
        WeightSelectionDialogFragment.WeightListener {

    /**
     * Filled by the members injector from the same provider as userObjectStore; this is the one
     * read when the screen is built.
     */
    protected UserObjectStore objectStore;
    protected GymUserManager gymUserManager;
    protected WeightUtils weightUtils;
    protected DranolioUserApi userApi;

    protected AuthManager authManager;

    protected UserObjectStore userObjectStore;

    protected Gson gson;

    /**
     * Collects every change made on this screen as attribute name and value pairs; replaced in
     * onCreatePreferences and handed to the activity in onDetach.
     */
    protected UserUpdateParams updateParams;

    /**
     * Shared by the three text fields and the gender list; it records a change only when the new
     * value differs from the current one.
     */
    protected Preference.OnPreferenceChangeListener preferenceChangeListener
            = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object newValue) {
            if (preference instanceof EditTextPreference) {
                // A value is shown and recorded only when it differs from getText(). The preference key
                // is used as the attribute name, so renaming a key like "first_name" changes what
                // is sent.
                if (!newValue.equals(((EditTextPreference) preference).getText())) {
                    preference.setSummary((String)newValue);
                    preference.setDefaultValue(newValue);
                    updateParams.setUpdateAttribute(preference.getKey(), (String)newValue);
                }

            } else if (preference instanceof ListPreference) {
                // The gender list's entry values are "f" and "m", so any value other than "m" is
                // recorded as FEMALE.
                if (!newValue.equals(((ListPreference)preference).getValue())) {
                    if (newValue.equals("m")) {
                        preference.setSummary(getString(R.string.registration_gender_male));
                        updateParams.updateGender(Gender.MALE);
                    } else {
                        updateParams.updateGender(Gender.FEMALE);
                        preference.setSummary(getString(R.string.registration_gender_female));
                    }
                }
            }
            // Returning true lets the preference adopt newValue as its current text or value, so
            // the next comparison is made against it.
            return true;
        }
    };
    /**
     * Taken from the stored user; it picks the unit of the initial height and weight strings and
     * is passed to both dialogs.
     */
    private MeasurementSystem measurementSystem;
    private Preference heightPreference;
    private Preference weightPreference;

    @Override
    protected Preference.OnPreferenceChangeListener getOnPreferenceChangeListener() {
        return preferenceChangeListener;
    }

    @Override
    public void onCreatePreferences(Bundle bundle, String s) {
        // Must come first: every injected field below is null until this runs.
        DIProvider.getDI(getActivity()).inject(this);

        // A fresh instance each time the screen is built, so changes recorded by an earlier build
        // are discarded.
        updateParams = new UserUpdateParams();

        // load user infos
        DranolioUserObject user = objectStore.getDranolioUser();
        GymUser gymUser = gymUserManager.getUser();

        measurementSystem = user.measurementSystem;

        // The screen is assembled in code, and each preference is added in display order.
        PreferenceScreen root = getPreferenceManager().createPreferenceScreen(getStyledContext());

        // first name field

        root.addPreference(createEditTextPreference(user.firstName, R.string.profile_settings_personal_data_first_name,
                R.string.profile_settings_personal_data_first_name_dialog_title,
                "first_name"));

        // last name field

        root.addPreference(createEditTextPreference(user.lastName, R.string.profile_settings_personal_data_last_name,
                R.string.profile_settings_personal_data_last_name_dialog_title,
                "last_name"));

        // email field

        root.addPreference(createEditTextPreference(user.email, R.string.profile_settings_personal_data_email,
                R.string.profile_settings_personal_data_email_dialog_title,
                "email"));



        // Gender field

        ListPreference genderPreference = new ListPreference(getStyledContext());
        genderPreference.setDialogTitle(R.string.profile_settings_personal_data_gender_dialog_title);
        genderPreference.setKey("gender");
        genderPreference.setTitle(R.string.profile_settings_personal_data_gender);
        genderPreference.setEntries(R.array.genders);
        // Order must match R.array.genders: index 0 is "f" (female) and index 1 is "m" (male), as
        // the calls to setValueIndex below rely on.
        genderPreference.setEntryValues(new CharSequence[]{"f", "m"});
        // Any gender other than FEMALE, including null, selects the male entry.
        if (gymUser.gender == Gender.FEMALE) {
            genderPreference.setValueIndex(0);
            genderPreference.setSummary(getString(R.string.registration_gender_female));
        } else {
            genderPreference.setValueIndex(1);
            genderPreference.setSummary(getString(R.string.registration_gender_male));
        }
        genderPreference.setOnPreferenceChangeListener(preferenceChangeListener);

        root.addPreference(genderPreference);

        // height field
        String height = null;
        // A missing height leaves the string null, so no default value or summary is set; a metric
        // user sees the stored integer, and any other user sees it converted to inches and
        // rounded.
        if (user.height != null) {
            if (measurementSystem == MeasurementSystem.METRIC) {
                height = Integer.toString(user.height);
            } else {
                height = Integer.toString(Math.round(WeightUtils.convertToIn(user.height)));
            }
        }
        heightPreference = createDialogPreference(height, R.string.profile_settings_personal_data_height,
                "height");
        if (user.height != null) {
            // Replaces the plain number set by createDialogPreference with the formatted height.
            heightPreference.setSummary(weightUtils.formatHeight(user.height));
        }

        // The click listeners read this user's height and weight, so each dialog opens with the
        // values loaded when the screen was built, not the last ones chosen.
        final DranolioUserObject finalUser = user;
        heightPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                DialogFragment heightSelectionDialogFragment =
                        HeightSelectionDialogFragment.create(measurementSystem, finalUser.height);
                // Makes this fragment the dialog's target; the fragment implements HeightListener,
                // which gives the dialog a way to reach chosenHeight.
                heightSelectionDialogFragment.setTargetFragment(PersonalDataSettingsFragment.this, 0);

                heightSelectionDialogFragment.show(getFragmentManager(), "height_dialog");
                // Returning true marks the click as handled.
                return true;
            }
        });
        root.addPreference(heightPreference);

        // weight field
        String weight = null;
        if (user.weight != null) {
            if (measurementSystem == MeasurementSystem.METRIC) {
                weight = Integer.toString(user.weight);
            } else {
                weight = Integer.toString(Math.round(WeightUtils.convertToLbs(user.weight)));
            }
        }
        weightPreference = createDialogPreference(weight, R.string.profile_settings_personal_data_weight,
                "weight");
        if (user.weight != null) {
            weightPreference.setSummary(weightUtils.formatWeightForUserProfile(user.weight));
        }
        weightPreference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
            @Override
            public boolean onPreferenceClick(Preference preference) {
                DialogFragment weightSelectionDialogFragment =
                        WeightSelectionDialogFragment.create(measurementSystem, finalUser.weight);
                weightSelectionDialogFragment.setTargetFragment(PersonalDataSettingsFragment.this, 0);

                weightSelectionDialogFragment.show(getFragmentManager(), "weight_dialog");
                return true;
            }
        });
        root.addPreference(weightPreference);

        // Set only after all six preferences are added.
        setPreferenceScreen(root);
    }

    /**
     * Wraps the activity in the material preference theme; the initial text is set so the change
     * listener can compare edits against it, and the key is later used as the update attribute
     * name.
     */
    @Override
    protected EditTextPreference createEditTextPreference(String value, int titleRessId, int dialogTitleResId, String key) {
        EditTextPreference editTextPreference;
        editTextPreference = new EditTextPreference(
                new android.support.v7.view.ContextThemeWrapper(getActivity(), R.style.PreferenceThemeOverlay_v14_Material)
        );

        editTextPreference.setText(value);
        editTextPreference.setTitle(titleRessId);
        editTextPreference.setDialogTitle(dialogTitleResId);
        // With a null value the preference keeps no default value and shows no summary.
        if (value != null) {
            editTextPreference.setDefaultValue(value);
            editTextPreference.setSummary(value);
        }
        // Keeps edits out of persistent preference storage; they reach the server only through
        // updateParams.
        editTextPreference.setPersistent(false);
        editTextPreference.setKey(key);
        editTextPreference.setOnPreferenceChangeListener(preferenceChangeListener);
        return editTextPreference;
    }

    /**
     * A plain Preference with no editor of its own; callers attach a click listener that opens the
     * matching dialog.
     */
    protected Preference createDialogPreference(String value, int titleRessId, String key) {
        Preference preference = new Preference(this.getStyledContext());

        preference.setTitle(titleRessId);
        if (value != null) {
            preference.setDefaultValue(value);
            preference.setSummary(value);
        }
        preference.setPersistent(false);
        preference.setKey(key);
        return preference;
    }

    @Override
    public void onDetach() {
        // The host must be a SettingsActivity, or the cast throws; the params are sent on every
        // detach, even when nothing was changed.
        SettingsActivity activity = (SettingsActivity) getActivity();
        activity.updateUserProfile(updateParams);

        // Runs after the hand-off, while getActivity still returns the host.
        super.onDetach();
    }

    @Override
    public void chosenHeight(int feet, int inches, MeasurementSystem mode) {
        if (mode == MeasurementSystem.METRIC) {
            int height = (feet * 100) + inches;
            updateParams.setUpdateAttribute("height", height);
            updateParams.setUpdateAttribute("height_unit", "cm");

            // The value is already in the chosen unit, so it is formatted without conversion.
            heightPreference.setSummary(weightUtils.formatHeightWithoutConversion(height, MeasurementSystem.METRIC));
        } else {
            int height = (feet * 12) + inches;
            updateParams.setUpdateAttribute("height", height);
            updateParams.setUpdateAttribute("height_unit", "in");

            heightPreference.setSummary(WeightUtils.formatHeightInFeetAndIn(height));
        }
    }

    @Override
    public void chosenWeight(int weight, MeasurementSystem mode) {
        updateParams.setUpdateAttribute("weight", weight);
        updateParams.setUpdateAttribute("weight_unit", mode == MeasurementSystem.METRIC ? "kg" : "lbs");
        weightPreference.setSummary(weightUtils.formatWeightWithoutConversion(weight, mode));
    }

    /**
     * Takes no arguments; all state is loaded from the injected stores when the preferences are
     * created.
     */
    public static Fragment newInstance() {
        return new PersonalDataSettingsFragment();
    }
}
