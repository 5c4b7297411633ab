/*
 * Stores the user's answer to the rate-app prompt in the same preferences DefaultRateAppManager
 * reads. skip moves the stored rate time 7 days ahead, so the manager's time check fails until
 * then. dontAsk turns off the user setting, so the manager's check returns false on every later
 * call.
 */
package com.dranolio.gym.rateapp;

import com.dranolio.gym.tools.DevicePreferencesHelper;
import com.dranolio.gym.usersettings.UserSettingsPreferencesHelper;
import com.dranolio.rateapp.RateAppMvp;

import java.util.concurrent.TimeUnit;

public class DefaultRateAppModel implements RateAppMvp.Model {

    private static final int SKIP_DELAY_IN_DAYS = 7;

    private final DevicePreferencesHelper devicePreferencesHelper;
    private final UserSettingsPreferencesHelper userSettingsPreferencesHelper;

    public DefaultRateAppModel(DevicePreferencesHelper devicePreferencesHelper,
            UserSettingsPreferencesHelper userSettingsPreferencesHelper) {
        this.devicePreferencesHelper = devicePreferencesHelper;
        this.userSettingsPreferencesHelper = userSettingsPreferencesHelper;
    }

    @Override
    public void skip() {
        devicePreferencesHelper.rateAppTime(
                System.currentTimeMillis() + TimeUnit.DAYS.toMillis(SKIP_DELAY_IN_DAYS));
    }

    @Override
    public void dontAsk() {
        userSettingsPreferencesHelper.shouldAskForRating(false);
    }
}
