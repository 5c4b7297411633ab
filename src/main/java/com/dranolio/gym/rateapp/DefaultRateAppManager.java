/*
 * Decides whether to show the rate-app prompt, keeping its state in device and user preferences.
 * The prompt is considered only when the network is up, the Play Store is present, the app did not
 * crash last run and the user has not opted out. Otherwise false is returned and nothing is
 * stored. Once past that check, every call changes the usage counter: it goes back to 0 when the
 * prompt is shown and goes up by 1 otherwise. Showing needs at least 10 counted calls and a stored
 * rate time already in the past.
 */
package com.dranolio.gym.rateapp;

import com.dranolio.gym.tools.DevicePreferencesHelper;
import com.dranolio.gym.usersettings.UserSettingsPreferencesHelper;
import com.dranolio.gym.util.NetworkManager;
import com.dranolio.gym.util.PackageUtils;
import com.dranolio.rateapp.RateAppManager;

import java.util.concurrent.TimeUnit;

public class DefaultRateAppManager implements RateAppManager {

    /**
     * Number of counted calls needed before the prompt can appear.
     */
    private static final int MINIMUM_APP_USAGE = 10;
    /**
     * Days added to the current time when no rate time has been stored yet.
     */
    private static final int FIRST_TIME_DELAY_IN_DAYS = 3;

    private final DevicePreferencesHelper devicePreferencesHelper;
    private final PackageUtils packageUtils;
    private final NetworkManager networkManager;
    private final UserSettingsPreferencesHelper userSettingsPreferencesHelper;

    public DefaultRateAppManager(DevicePreferencesHelper devicePreferencesHelper,
            PackageUtils packageUtils, NetworkManager networkManager,
            UserSettingsPreferencesHelper userSettingsPreferencesHelper) {
        this.devicePreferencesHelper = devicePreferencesHelper;
        this.packageUtils = packageUtils;
        this.networkManager = networkManager;
        this.userSettingsPreferencesHelper = userSettingsPreferencesHelper;
    }

    @Override
    public boolean shouldShowRateApp() {
        if (networkManager.isNetworkAvailable()
                && packageUtils.isGooglePlayStoreAvailable()
                && !devicePreferencesHelper.appCrashedLastExecution()
                && userSettingsPreferencesHelper.shouldAskForRating()) {

            // A negative value means no rate time has been stored yet.
            long rateAppTime = devicePreferencesHelper.rateAppTime();
            // handle first start
            if (rateAppTime < 0) {
                devicePreferencesHelper.rateAppTime(System.currentTimeMillis() +
                        TimeUnit.DAYS.toMillis(FIRST_TIME_DELAY_IN_DAYS));
            }

            int rateAppPopupCounter = devicePreferencesHelper.rateAppPopupCounter();
            boolean shouldShow = false;

            // Example: a counter of 10 with a past rate time shows the prompt and resets the
            // counter to 0. A counter of 9 is stored as 10 and returns false, so the next call
            // that passes the check can show it.
            if(rateAppPopupCounter >= MINIMUM_APP_USAGE
                    && rateAppTime < System.currentTimeMillis()) {
                shouldShow = true;
            }

            if(shouldShow) {
                devicePreferencesHelper.rateAppPopupCounter(0);

            } else {
                devicePreferencesHelper.rateAppPopupCounter(rateAppPopupCounter + 1);
            }

            return shouldShow;
        }

        return false;
    }
}
