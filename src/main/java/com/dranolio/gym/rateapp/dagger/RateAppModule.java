package com.dranolio.gym.rateapp.dagger;

import android.net.Uri;
import android.os.Build;

import com.dranolio.core.util.dagger.PerFragment;
import com.dranolio.core.util.tracking.DranolioTracking;
import com.dranolio.gym.R;
import com.dranolio.gym.rateapp.DefaultRateAppModel;
import com.dranolio.gym.tools.DevicePreferencesHelper;
import com.dranolio.gym.usersettings.UserSettingsPreferencesHelper;
import com.dranolio.rateapp.RateAppDialog;
import com.dranolio.rateapp.RateAppMvp;
import com.dranolio.rateapp.RateAppPresenter;
import com.dranolio.rateapp.models.BuildConfigInfo;

/**
 * Supplies the rate dialog's dependencies. The dialog passed in is also where the app name and
 * store link strings are read.
 */
public class RateAppModule {

    private final RateAppDialog rateAppDialog;

    /**
     * The dialog is kept for the module's lifetime and handed out unchanged.
     */
    public RateAppModule(RateAppDialog rateAppDialog) {
        this.rateAppDialog = rateAppDialog;
    }

    @PerFragment
    public RateAppDialog provideRateAppDialog() {
        return rateAppDialog;
    }

    /**
     * Provides a new RateAppMvp.Model when requested. Needs a DevicePreferencesHelper and
     * UserSettingsPreferencesHelper.
     *
     * @param devicePreferencesHelper is used here to store data
     * @return a new instance of DefaultRateAppModel
     */
    @PerFragment
    public RateAppMvp.Model provideRateAppModel(DevicePreferencesHelper devicePreferencesHelper,
            UserSettingsPreferencesHelper userSettingsPreferencesHelper) {

        return new DefaultRateAppModel(devicePreferencesHelper, userSettingsPreferencesHelper);
    }

    /**
     * Provides a new BuildConfigInfo when requested, made of the app version, the device model
     * and the platform version.
     *
     * @return a new instance of BuildConfigInfo
     */
    @PerFragment
    public BuildConfigInfo provideBuildConfigInfo() {
        // The app version is a literal here and is not read from build data, so it has to be kept
        // in step with each release by hand.
        return BuildConfigInfo.create("1.9.13", Build.MODEL, Build.VERSION.RELEASE);
    }

    @PerFragment
    public String provideAppName() {
        return rateAppDialog.getString(R.string.app_name);
    }

    @PerFragment
    public Uri providePlayStoreUri() {
        // Uri.parse does not validate its input, so a malformed link resource only shows up when
        // the link is opened.
        return Uri.parse(rateAppDialog.getString(R.string.fl_and_gym_app_playstore_link));
    }

    /**
     * Provides a new RateAppMvp.Presenter when requested. It needs a RateAppMvp.Model,
     * BuildConfigInfo, String containing the app name and the tracking.
     *
     * @return a new instance of RateAppPresenter
     * @see RateAppMvp.Model
     */
    @PerFragment
    public RateAppMvp.Presenter provideRateAppPresenter(RateAppMvp.Model model, String appName,
            BuildConfigInfo buildConfigInfo, DranolioTracking tracking) {

        return new RateAppPresenter(model, appName, buildConfigInfo, tracking);
    }

}
