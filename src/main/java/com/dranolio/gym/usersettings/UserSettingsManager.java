/*
 * Reconciles user settings between the settings API and the local UserSettingsPreferencesHelper
 * preferences file, then starts pushing later local changes back. syncUserSettings fetches the
 * remote settings and merges them with local values in setUserSettings. It then clears the
 * device's sync-needed flag, and on completion attaches the change listener that uploads each
 * later edit. Values missing remotely are uploaded from local storage, while remote values win
 * where both exist.
 */
package com.dranolio.gym.usersettings;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;

import com.dranolio.core.user.model.UpdateUserSettingsRequest;
import com.dranolio.core.user.model.UserSettings;
import com.dranolio.core.user.network.UserSettingsApi;
import com.dranolio.core.util.MapToVoidFunc1;
import com.dranolio.gym.R;
import com.dranolio.gym.tools.DevicePreferencesHelper;

import timber.log.Timber;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public class UserSettingsManager {

	private final DevicePreferencesHelper devicePreferencesHelper;
	private final UserSettingsPreferencesHelper userSettingsPreferencesHelper;
	private final UserSettingsApi userSettingsApi;
	private final Context context;
	/**
	 * Registered on the settings preferences only after a sync completes.
	 */
	private final OnSharedPreferenceChangeListener onSharedPreferenceChangeListener;

	public UserSettingsManager(Context context, UserSettingsApi userSettingsApi, DevicePreferencesHelper
			devicePreferencesHelper, UserSettingsPreferencesHelper userSettingsPreferencesHelper, OnSharedPreferenceChangeListener
			onSharedPreferenceChangeListener) {
		this.context = context;
		this.userSettingsApi = userSettingsApi;
		this.devicePreferencesHelper = devicePreferencesHelper;
		this.userSettingsPreferencesHelper = userSettingsPreferencesHelper;
		this.onSharedPreferenceChangeListener = onSharedPreferenceChangeListener;
	}

	public boolean shouldSyncUserSettings() {
		return devicePreferencesHelper.shouldSyncUserSettings();
	}

	/**
	 * Nothing happens until the returned Observable is subscribed; on error only a log entry is
	 * added here, and the change listener is never registered.
	 */
	public Observable<Void> syncUserSettings() {
		return userSettingsApi.getUserSettings(context.getString(R.string.usersettings_product))
				.doOnNext(new Action1<UserSettings>() {
					@Override
					public void call(UserSettings userSettings) {
						setUserSettings(userSettings);
						devicePreferencesHelper.shouldSyncUserSettings(false);
					}
				})
				.doOnError(new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						Timber.e(throwable, "Cannot synchronize UserSettings!");
					}
				})
				.doOnCompleted(new Action0() {
					@Override
					public void call() {
						// Attaching the listener after the merge means the local writes made in
						// setUserSettings happen before it is listening.
						userSettingsPreferencesHelper.registerOnChangeListener(onSharedPreferenceChangeListener);
					}
				})
				.map(MapToVoidFunc1.<UserSettings>create());
	}


	private void setUserSettings(UserSettings userSettingsFromBackend) {
		final UpdateUserSettingsRequest updateRequest = new UpdateUserSettingsRequest();
		// Opens the same preferences file name that UserSettingsPreferencesHelper$$Impl uses, so
		// the merge reads and writes the values that helper exposes.
		final SharedPreferences sharedPreferences = context.getSharedPreferences("UserSettingsPreferencesHelper",
				Context.MODE_PRIVATE);

		setBoolean(userSettingsFromBackend, context.getString(R.string.usersetting_shouldAskForRating),
				sharedPreferences, updateRequest, true);

		// Only settings absent on the backend end up in the request. The upload is
		// fire-and-forget, and failures are just logged.
		if (!updateRequest.isEmpty()) {
			userSettingsApi.updateUserSettings(context.getString(R.string.usersettings_product), updateRequest)
				.subscribe(new Action1<Void>() {
				@Override
				public void call(Void aVoid) {
					Timber.d("UserSettings synchronized");
				}
			}, new Action1<Throwable>() {
				@Override
				public void call(Throwable throwable) {
					Timber.e(throwable, "Cannot update UserSettings");
				}
			});
		}
	}

	private void setBoolean(UserSettings userSettingsFromBackend,
	                        String key, SharedPreferences sharedPreferences,
	                        UpdateUserSettingsRequest updateRequest,
	                        boolean defaultValue) {

		// There are three cases. If the backend lacks the key, the local value (the default when
		// unset) is queued for upload; for example, nothing stored locally with default true adds
		// true. If the backend differs, the local value is overwritten. If both are equal, nothing
		// happens.
		Boolean shouldAskForRatingBackEnd = userSettingsFromBackend.getBooleanField(key, null);
		Boolean shouldAskForRatingLocal = sharedPreferences.getBoolean(key, defaultValue);
		if (shouldAskForRatingBackEnd == null) {
			updateRequest.add(key, String.valueOf(shouldAskForRatingLocal));
		} else if (!shouldAskForRatingBackEnd.equals(shouldAskForRatingLocal)) {
			sharedPreferences.edit().putBoolean(key, shouldAskForRatingBackEnd).apply();
		}
	}
}
