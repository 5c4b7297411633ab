/*
 * Runs one-off background jobs through the GCM Network Manager that push a single user-setting key
 * and value to the settings API. newTask packs the pair into task extras. When the job runs,
 * onCreate has already injected the store and API, and onRunTask sends the request synchronously
 * once a user with a refresh token is stored. A missing login or a failed request asks GCM to
 * reschedule the job.
 */
package com.dranolio.gym.usersettings;

import android.os.Bundle;

import com.dranolio.core.user.model.UpdateUserSettingsRequest;
import com.dranolio.core.user.network.UserSettingsApi;
import com.dranolio.gym.R;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.user.UserObjectStore;
import com.google.common.base.Strings;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.Task;
import com.google.android.gms.gcm.TaskParams;

import javax.inject.Inject;

import timber.log.Timber;

import rx.functions.Action1;

public class GcmUserSettingsTaskService extends GcmTaskService {

	private static final String TAG_PREFIX = "user_settings_";
	private static final String KEY_ARG = "key";
	private static final String VALUE_ARG = "value";

	@Inject
	UserObjectStore userObjectStore;

	@Inject
	protected UserSettingsApi userSettingsApi;

	@Override
	public void onCreate() {
		super.onCreate();

		DIProvider.getDI(getApplicationContext()).inject(this);
	}

	@Override
	public int onRunTask(final TaskParams params) {
		// Until a user, credentials and a refresh token are all stored, the job is rescheduled
		// rather than run or dropped.
		if (userObjectStore.getDranolioUser() == null || userObjectStore.getCredentials() == null ||
			userObjectStore.getCredentials().getRefreshToken() == null) {
			return GcmNetworkManager.RESULT_RESCHEDULE;
		}

		String key = params.getExtras().getString(KEY_ARG);
		String value = params.getExtras().getString(VALUE_ARG);

		if (!Strings.isNullOrEmpty(key) && !Strings.isNullOrEmpty(value)) {
			try {
				// toBlocking() makes the call run on the job's thread and rethrows API errors as
				// runtime exceptions, which the catch turns into a reschedule.
				userSettingsApi.updateUserSettings(getString(R.string.usersettings_product),
						new UpdateUserSettingsRequest().add(key, value))
						.doOnNext(new Action1<Void>() {
							@Override
							public void call(Void aVoid) {
								Timber.d("UserSettings synchronized from task");
							}
						}).doOnError(new Action1<Throwable>() {
							@Override
							public void call(Throwable throwable) {
								Timber.e(throwable, "Cannot update UserSettings from task");
							}
						}).toBlocking().lastOrDefault(null);
			} catch (RuntimeException e) {
				return GcmNetworkManager.RESULT_RESCHEDULE;
			}
		}

		// Reached when the update went through or nothing had to be sent; a failed update was
		// rescheduled above.
		return GcmNetworkManager.RESULT_SUCCESS;
	}

	public static Task newTask(String key, String value) {
		Bundle extras = new Bundle();
		extras.putString(KEY_ARG, key);
		extras.putString(VALUE_ARG, value);

		// The tag includes the current time in milliseconds, so calls made at different times get
		// different tags.
		String tag = TAG_PREFIX + System.currentTimeMillis();

		// Persisted, so the job outlives a device reboot, and eligible to run within 0 to 30
		// seconds of being scheduled.
		return new OneoffTask.Builder()
				.setService(GcmUserSettingsTaskService.class)
				.setPersisted(true)
				.setExecutionWindow(0, 30)
				.setTag(tag)
				.setExtras(extras)
				.build();
	}
}
