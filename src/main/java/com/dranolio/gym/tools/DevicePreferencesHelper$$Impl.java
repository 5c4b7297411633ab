/*
 * Stores four device-level values in a private SharedPreferences file named
 * "DevicePreferencesHelper". Each value has a getter that returns a fixed default when the key is
 * absent and a setter that writes through apply. Helper methods check for, remove, clear or
 * re-seed keys and register change listeners on the same file.
 */
package com.dranolio.gym.tools;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.SharedPreferenceActions;

/**
 * SharedPreferences-backed implementation of {@link com.dranolio.gym.tools.DevicePreferencesHelper}
 */
public class DevicePreferencesHelper$$Impl implements SharedPreferenceActions, DevicePreferencesHelper {
	private final SharedPreferences preferences;

	public DevicePreferencesHelper$$Impl(Context context) {
		// All accessors share this one instance, so changes made through any of them are seen by
		// listeners registered below.
		preferences = context.getSharedPreferences("DevicePreferencesHelper", Context.MODE_PRIVATE);
	}

	@Override
	public int rateAppPopupCounter() {
		return preferences.getInt("rateAppPopupCounter", 0);
	}

	@Override
	public void rateAppPopupCounter(int value) {
		// apply writes to memory at once and to disk in the background, so a getter called right
		// after the setter already sees the new value.
		preferences.edit().putInt("rateAppPopupCounter", value).apply();
	}

	@Override
	public long rateAppTime() {
		// -1 means no time has been stored yet.
		return preferences.getLong("rateAppTime", -1L);
	}

	@Override
	public void rateAppTime(long value) {
		preferences.edit().putLong("rateAppTime", value).apply();
	}

	@Override
	public boolean shouldSyncUserSettings() {
		// Defaults to true, so syncing happens until something stores false.
		return preferences.getBoolean("shouldSyncUserSettings", true);
	}

	@Override
	public void shouldSyncUserSettings(boolean value) {
		preferences.edit().putBoolean("shouldSyncUserSettings", value).apply();
	}

	@Override
	public boolean appCrashedLastExecution() {
		return preferences.getBoolean("appCrashedLastExecution", false);
	}

	@Override
	public void appCrashedLastExecution(boolean value) {
		preferences.edit().putBoolean("appCrashedLastExecution", value).apply();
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
		// Removes every key in the file, including keys not defined by this interface.
		preferences.edit().clear().apply();
	}

	/**
	 * Removes only the four defined keys in one editor batch and leaves any other keys in the file
	 * untouched.
	 */
	public void clearDefined() {
		SharedPreferences.Editor editor = preferences.edit();
		editor.remove("rateAppPopupCounter");
		editor.remove("rateAppTime");
		editor.remove("shouldSyncUserSettings");
		editor.remove("appCrashedLastExecution");
		editor.apply();
	}

	/**
	 * Writes back each current value, or its default when it is absent. Afterwards contains() is
	 * true for all four keys, and values already stored stay as they are.
	 */
	public void initDefaults() {
		rateAppPopupCounter(rateAppPopupCounter());
		rateAppTime(rateAppTime());
		shouldSyncUserSettings(shouldSyncUserSettings());
		appCrashedLastExecution(appCrashedLastExecution());
	}
}
