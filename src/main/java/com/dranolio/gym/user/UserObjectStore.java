/*
 * Persists the signed-in user profile and login credentials as JSON in a private
 * shared-preferences file, and publishes profile changes through an RxJava BehaviorSubject. Each
 * user save or update first normalizes imperial units, then writes the JSON, then pushes gender
 * and measurement system into GaHelper and WeightUtils. Reading the user refreshes those helpers
 * too. The constructor seeds the subject with the stored user, so currentUser() subscribers get a
 * value at once, possibly null.
 */
package com.dranolio.gym.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.dranolio.gym.util.GaHelper;
import com.dranolio.gym.util.WeightUtils;
import com.google.gson.Gson;

import rx.Observable;
import rx.subjects.BehaviorSubject;

public class UserObjectStore {

	@SuppressWarnings("WeakerAccess")
	protected static final String PREF_DRANOLIO_CREDENTIALS = "dranolio_creds";

	@SuppressWarnings("WeakerAccess")
	protected static final String PREF_DRANOLIO_USER = "dranolio_user";

	/**
	 * Replays its latest value to each new subscriber. It is fed by the constructor,
	 * saveUserObject and updateUserObject, but not by saveUserObjectAsync.
	 */
	private final BehaviorSubject<DranolioUserObject> userChangedSubject = BehaviorSubject.create();

	private final Gson gson;

	private final SharedPreferences prefs;

	public UserObjectStore(Context applicationContext, Gson gson) {
		this.gson = gson;
		// One file named user holds both the profile and the credentials, so clear() removes both.
		this.prefs = applicationContext.getSharedPreferences("user", Context.MODE_PRIVATE);

		userChangedSubject.onNext(getDranolioUser());
	}

	/**
	 * Writes with apply(), which returns before the disk write finishes, and does not notify
	 * currentUser() subscribers.
	 */
	public void saveUserObjectAsync(@NonNull DranolioUserObject user) {
		sanitizeBackendData(user);

		prefs.edit().putString(PREF_DRANOLIO_USER, gson.toJson(user)).apply();

		if (user != null) {
			GaHelper.setGenderCD(user.gender);
			WeightUtils.setMeasurementSystemUsed(user.measurementSystem);
		}
	}

	public void saveUserObject(@NonNull DranolioUserObject user) {
		sanitizeBackendData(user);

		// commit() blocks until the write is on disk.
		prefs.edit().putString(PREF_DRANOLIO_USER, gson.toJson(user)).commit();

		if (user != null) {
			GaHelper.setGenderCD(user.gender);
			WeightUtils.setMeasurementSystemUsed(user.measurementSystem);
		}

		userChangedSubject.onNext(user);
	}

	public void updateUserObject(@NonNull DranolioUserObject user) {
		sanitizeBackendData(user);
		// Merges the incoming partial object into the stored one via updateFromPartial; with
		// nothing stored, the incoming object is saved as is.
		DranolioUserObject oldUser = getDranolioUser();
		if (oldUser == null) {
			oldUser = user;
		} else {
			oldUser.updateFromPartial(user);
		}

		prefs.edit().putString(PREF_DRANOLIO_USER, gson.toJson(oldUser)).apply();

		if (oldUser != null) {
			GaHelper.setGenderCD(oldUser.gender);
			WeightUtils.setMeasurementSystemUsed(oldUser.measurementSystem);
		}

		userChangedSubject.onNext(user);
	}

	@Nullable
	public DranolioUserObject getDranolioUser() {
		DranolioUserObject user = gson.fromJson(prefs.getString(PREF_DRANOLIO_USER, ""), DranolioUserObject.class);
		if (user != null) {
			if (user.measurementSystem != null) {
				WeightUtils.setMeasurementSystemUsed(user.measurementSystem);
			}

			GaHelper.setGenderCD(user.gender);
		}

		return user;
	}

	public void saveCredsAsync(@NonNull UserCredentials creds) {
		prefs.edit().putString(PREF_DRANOLIO_CREDENTIALS, gson.toJson(creds)).apply();
	}

	public void saveCreds(@NonNull UserCredentials creds) {
		prefs.edit().putString(PREF_DRANOLIO_CREDENTIALS, gson.toJson(creds)).commit();
	}

	@Nullable
	public UserCredentials getCredentials() {
		return gson.fromJson(prefs.getString(PREF_DRANOLIO_CREDENTIALS, ""), UserCredentials.class);
	}

	public void clear() {
		prefs.edit().clear().apply();
	}

	// sanitize data provided by backend
	protected void sanitizeBackendData(DranolioUserObject user) {
		if (user.weightUnit != null && user.weightUnit.equals("lbs")) {
			// Example: a weight of 180.6 with unit lbs is truncated to 180 by intValue() before
			// conversion, the result is rounded, and the unit becomes kg; any other unit is left
			// untouched.
			user.weight = Math.round(WeightUtils.convertToKg(user.weight.intValue()));
			user.weightUnit = "kg";
		}

		if (user.heightUnit != null && user.heightUnit.equals("in")) {
			user.height = Math.round(WeightUtils.convertToCm(user.height.intValue()));
			user.heightUnit = "cm";
		}
	}

	/*
	 * Always returns a most recent version of user
	 */
	public Observable<DranolioUserObject> currentUser() {
		return userChangedSubject;
	}
}
