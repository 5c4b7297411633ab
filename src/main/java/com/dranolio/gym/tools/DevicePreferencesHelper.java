/*
 * Typed accessors for device-level preferences. Each value has a getter and a same-named setter,
 * and DevicePreferencesHelper$$Impl backs them with SharedPreferences.
 */
package com.dranolio.gym.tools;

import de.devland.esperandro.SharedPreferenceActions;

public interface DevicePreferencesHelper extends SharedPreferenceActions {

    int rateAppPopupCounter();

    void rateAppPopupCounter(int counter);

    long rateAppTime();

    void rateAppTime(long time);

    boolean shouldSyncUserSettings();

    void shouldSyncUserSettings(boolean syncWithServer);

    boolean appCrashedLastExecution();

    void appCrashedLastExecution(boolean didCrash);
}
