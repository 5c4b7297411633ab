/*
 * Base for settings screens that build their support-library preferences in code. Subclasses
 * provide one change listener, which createEditTextPreference attaches to each text field it
 * makes, and getStyledContext supplies the themed context to build preferences with.
 */
package com.dranolio.gym.fragments.settings;

import android.content.Context;
import android.support.v7.preference.EditTextPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.view.ContextThemeWrapper;

import com.dranolio.gym.R;

public abstract class AbstractSettingsFragment extends PreferenceFragmentCompat {


	/**
	 * The initial text is used both as the shown text and as the default. With persistence off,
	 * the value lives only in this preference object. The subclass listener is fetched at call
	 * time, so it must already be set by then.
	 */
	protected EditTextPreference createEditTextPreference(
			String initialPosition, int title, int summary, String key) {
		EditTextPreference pref = new EditTextPreference(getActivity());
		pref.setText(initialPosition);
		pref.setTitle(title);
		pref.setDialogTitle(summary);
		pref.setDefaultValue(initialPosition);
		pref.setPersistent(false);
		pref.setKey(key);
		pref.setOnPreferenceChangeListener(getOnPreferenceChangeListener());
		return pref;
	}

	protected abstract Preference.OnPreferenceChangeListener getOnPreferenceChangeListener();

	/**
	 * @return the activity wrapped in a context themed with {@code R.style.PreferenceThemeOverlay_v14_Material}
	 */
	protected Context getStyledContext() {
		return new ContextThemeWrapper(getActivity(), R.style.PreferenceThemeOverlay_v14_Material);
	}
}
