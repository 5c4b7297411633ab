/*
 * Declares the reactive contract for reading and updating a product's user settings. Each call
 * returns an RxJava Observable, and the typed field getters take a fallback value to emit when the
 * field has no value.
 */
package com.dranolio.core.user.network;

import com.dranolio.core.user.model.UpdateUserSettingsRequest;
import com.dranolio.core.user.model.UserSettings;

import rx.Observable;

public interface UserSettingsApi {

    Observable<UserSettings> getUserSettings(String product);

    Observable<Void> updateUserSettings(String product,
                                 UpdateUserSettingsRequest request);

    Observable<Boolean> getBooleanField(String product,
                                 String key,
                                 boolean defaultValue);

    Observable<Integer> getIntegerField(String product,
                                 String key,
                                 int defaultValue);
}
