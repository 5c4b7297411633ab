/*
 * Implements UserSettingsPreferencesHelper on a private preferences file named
 * UserSettingsPreferencesHelper, holding one boolean, shouldAskForRating, that defaults to true.
 * Besides the typed getter and setter, it exposes raw access, change-listener registration and
 * clearing. Writes use apply(), so they return before reaching disk.
 */
package com.dranolio.gym.usersettings;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;

public class UserSettingsPreferencesHelper$$Impl implements SharedPreferenceActions, UserSettingsPreferencesHelper {
	private final SharedPreferences preferences;

	public UserSettingsPreferencesHelper$$Impl(Context context) {
		preferences = context.getSharedPreferences("UserSettingsPreferencesHelper", Context.MODE_PRIVATE);
	}

	@Override
	public boolean shouldAskForRating() {
		return preferences.getBoolean("shouldAskForRating", true);
	}

	@Override
	public void shouldAskForRating(boolean value) {
		preferences.edit().putBoolean("shouldAskForRating", value).apply();
	}

	public SharedPreferences get() {
		return preferences;
	}

	public boolean contains(String key) {
		return preferences.contains(key);
	}

	public void remove(String key) {
		preferences.edit().remove(key).apply();
	}

	@Override
	public void registerOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
		preferences.registerOnSharedPreferenceChangeListener(listener);
	}

	@Override
	public void unregisterOnChangeListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
		preferences.unregisterOnSharedPreferenceChangeListener(listener);
	}

	@Override
	public void clear() {
		preferences.edit().clear().apply();
	}

	/**
	 * Removes only the one defined key, whereas clear() wipes every key in the file, including any
	 * written under other names.
	 */
	public void clearDefined() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove("shouldAskForRating");
		editor.apply();
	}

	public void initDefaults() {
		// Reads the value, which is true when unset, and writes it back so the key is stored
		// explicitly.
		shouldAskForRating(shouldAskForRating());
	}
}
