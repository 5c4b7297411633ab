/*
 * Supplies the user-settings objects to the dependency graph. A UserSettingsApi is built on the
 * Retrofit instance qualified with @AuthorizedDranolioApi, and the preferences helper comes from
 * Esperandro. That API then feeds both the preference-change listener and the UserSettingsManager.
 * The manager also receives the listener, the device and user-settings preferences helpers, and a
 * Context. Each method builds a new object on every call, so any sharing depends on how the graph
 * scopes these bindings.
 */
package com.dranolio.gym.usersettings.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import de.devland.esperandro.Esperandro;

import com.dranolio.core.user.network.RetrofitUserSettingsApi;
import com.dranolio.core.user.network.UserSettingsApi;
import com.dranolio.gym.di.AuthorizedDranolioApi;
import com.dranolio.gym.tools.DevicePreferencesHelper;
import com.dranolio.gym.usersettings.UserSettingsManager;
import com.dranolio.gym.usersettings.UserSettingsPreferenceChangeListener;
import com.dranolio.gym.usersettings.UserSettingsPreferencesHelper;
import com.dranolio.gym.util.NetworkManager;

import retrofit2.Retrofit;

public class UserSettingsModule {

    /**
     * Any Context the graph supplies is accepted. The helper comes from Esperandro.getPreferences, keyed by the
     * helper's class.
     */
    public UserSettingsPreferencesHelper provideUserSettingsPreferencesHelper(Context context) {
        return Esperandro.getPreferences(UserSettingsPreferencesHelper.class, context);
    }

    /**
     * The return type is the platform listener interface, so consumers, the manager included, see
     * only that interface and not UserSettingsPreferenceChangeListener itself.
     */
    public SharedPreferences.OnSharedPreferenceChangeListener provideUserSettingsPreferenceChangeListener(
            UserSettingsApi userSettingsApi, Context context, NetworkManager networkManager) {
        return new UserSettingsPreferenceChangeListener(userSettingsApi, context, networkManager);
    }

    public UserSettingsApi provideUserSettingsApi(@AuthorizedDranolioApi Retrofit retrofit) {
        return new RetrofitUserSettingsApi(retrofit);
    }

    public UserSettingsManager provideUserSettingsManager(Context context, UserSettingsApi userSettingsApi,
            DevicePreferencesHelper devicePreferencesHelper,
            UserSettingsPreferencesHelper userSettingsPreferencesHelper,
            SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        return new UserSettingsManager(context, userSettingsApi, devicePreferencesHelper,
                userSettingsPreferencesHelper, onSharedPreferenceChangeListener);
    }
}
