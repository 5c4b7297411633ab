package com.dranolio.core.user.network;

import com.dranolio.core.user.model.UpdateUserSettingsRequest;
import com.dranolio.core.user.model.UserSettings;

import rx.c_2;

/**
 * Settings are keyed by product as a path segment. The field getters here return the given default
 * when the unwrapped value is null.
 */
public interface UserSettingsApi {

    c_2<UserSettings> getUserSettings(String product);

    c_2<Void> updateUserSettings(String product,
                                 UpdateUserSettingsRequest request);

    c_2<Boolean> getBooleanField(String product,
                                 String key,
                                 boolean defaultValue);

    c_2<Integer> getIntegerField(String product,
                                 String key,
                                 int defaultValue);
}
