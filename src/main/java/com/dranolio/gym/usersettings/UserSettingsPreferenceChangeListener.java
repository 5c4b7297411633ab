/*
 * Uploads each changed user-setting preference to the settings API as a single key and value
 * string. With a network it sends the request at once and only logs the outcome. Without one it
 * schedules a GcmUserSettingsTaskService job, which is rescheduled after failures. Empty or
 * removed values are not sent.
 */
package com.dranolio.gym.usersettings;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolio.core.user.model.UpdateUserSettingsRequest;
import com.dranolio.core.user.network.UserSettingsApi;
import com.dranolio.gym.R;
import com.dranolio.gym.util.NetworkManager;
import com.google.common.base.Strings;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.Task;

import timber.log.Timber;

import rx.functions.Action1;

public class UserSettingsPreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {

	public static final String INJECT_NAMED_USER_SETTINGS_PREFERENCE_CHANGE_LISTENER =
			"INJECT_NAMED_USER_SETTINGS_PREFERENCE_CHANGE_LISTENER";

	private final UserSettingsApi userSettingsApi;

	private final Context context;
	private final NetworkManager networkManager;

	public UserSettingsPreferenceChangeListener(UserSettingsApi userSettingsApi, Context context,
	                                            NetworkManager networkManager) {
		this.userSettingsApi = userSettingsApi;
		this.context = context;
		this.networkManager = networkManager;
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// a removed key has no value and must not be sent as "null"
		Object rawValue = sharedPreferences.getAll().get(key);
		// Any stored type is turned into its string form; for example, a Boolean false becomes
		// false.
		String newValue = rawValue == null ? null : String.valueOf(rawValue);

		if (!Strings.isNullOrEmpty(newValue)) {
			// Online failures are only logged and not retried, unlike the offline path.
			if (networkManager.isNetworkAvailable()) {
				userSettingsApi.updateUserSettings(context.getResources().getString(R.string.usersettings_product),
						new UpdateUserSettingsRequest().add(key, newValue))
						.subscribe(new Action1<Void>() {
							@Override
							public void call(Void aVoid) {
								Timber.d("UserSettings synchronized from preferences");
							}
						}, new Action1<Throwable>() {
							@Override
							public void call(Throwable throwable) {
								Timber.e(throwable, "Cannot update UserSettings from preferences");
							}
						});
			} else {
				// The job carries the key and value itself, so it no longer depends on this
				// preferences instance.
				Task task = GcmUserSettingsTaskService.newTask(key, newValue);
				GcmNetworkManager.getInstance(context)
						.schedule(task);
			}
		}
	}
}
