/*
 * Robolectric tests that change tabs on the main screen and check whether a RateAppDialog fragment
 * appears. Each test starts from a prepared app, a login through the screens and a built
 * MainActivity, and the harness is reset afterwards. The tests set device preference values
 * (rate-app time, popup counter, crash flag), the shadow package manager and the shadow
 * connectivity, then change tabs and look the dialog up. The selections counter is kept across
 * changeTabs calls, so every selection alternates between the first two tabs.
 */
package com.dranolio.gym.rateapp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.design.widget.TabLayout;

import com.dranolio.gym.AppHarness;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.MainActivity;
import com.dranolio.gym.tools.DevicePreferencesHelper;
import com.dranolio.gym.usersettings.UserSettingsPreferencesHelper;
import com.dranolio.rateapp.RateAppDialog;

import de.devland.esperandro.Esperandro;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Changing tabs on the main screen asks the app's rate-app rules whether to show the rating
 * dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class RateAppJobTest {

    private Application app;
    private DevicePreferencesHelper device;
    private MainActivity main;
    /**
     * Total tab selections so far in the test; its parity picks the tab, so each selection targets
     * a different tab from the previous one, even across separate changeTabs calls.
     */
    private int selections;

    @Before
    public void openMainScreen() throws Exception {
        app = AppHarness.prepare();
        AppHarness.logInThroughScreens("rater@example.com");
        // Device preferences, written by the tests to put the stored rate-app date in the past and
        // to set the counter and the crash flag directly.
        device = Esperandro.getPreferences(DevicePreferencesHelper.class, app);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.reset();
    }

    @Test
    public void dialogShowsOnceTheAppWasUsedEnoughAndTheDateHasCome() {
        // The Play Store package must be installed, or the other test shows that no dialog appears
        // at all.
        installPlayStore();
        changeTabs(12);
        assertNull("not before three days after the first check", dialog());

        // One millisecond before now puts the stored date in the past, so the next tab change
        // meets the date condition.
        device.rateAppTime(System.currentTimeMillis() - 1);
        changeTabs(1);
        RateAppDialog dialog = dialog();
        assertNotNull(dialog);

        // "Skip" asks again a week later, after ten more tab changes.
        dialog.getView().findViewById(R.id.rate_app_skip_button).performClick();
        // After "skip", twelve more changes still show nothing until the date is moved back again
        // on the next line.
        changeTabs(12);
        assertNull(dialog());
        device.rateAppTime(System.currentTimeMillis() - 1);
        changeTabs(1);
        assertNotNull(dialog());
    }

    @Test
    public void dialogStaysAwayWhileAConditionIsUnmet() {
        // Counter and date are set up front so only the conditions under test remain; each block
        // below switches one condition off, checks, and restores it.
        device.rateAppPopupCounter(10);
        device.rateAppTime(System.currentTimeMillis() - 1);

        changeTabs(1);
        assertNull("no Play Store", dialog());
        installPlayStore();

        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // The current network is kept so it can be put back after the offline check.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        changeTabs(1);
        assertNull("offline", dialog());
        shadowOf(connectivity).setActiveNetworkInfo(network);

        device.appCrashedLastExecution(true);
        changeTabs(1);
        assertNull("crashed on the last run", dialog());
        device.appCrashedLastExecution(false);

        changeTabs(1);
        RateAppDialog dialog = dialog();
        assertNotNull(dialog);
        // "Don't ask" must store false in the user settings, which the next line asserts.
        dialog.getView().findViewById(R.id.rate_app_dont_ask).performClick();
        assertFalse(Esperandro.getPreferences(UserSettingsPreferencesHelper.class, app).shouldAskForRating());
        // The counter is set back to 10, so only the stored opt-out can keep the dialog away.
        device.rateAppPopupCounter(10);
        changeTabs(1);
        assertNull("the user asked not to be asked again", dialog());
    }

    private void installPlayStore() {
        PackageInfo playStore = new PackageInfo();
        playStore.packageName = "com.android.vending";
        shadowOf(app.getPackageManager()).installPackage(playStore);
    }

    /** Selects another tab each time, as the user does. */
    private void changeTabs(int count) {
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabLayout);
        for (int i = 0; i < count; i++) {
            // Even counts pick tab 0 and odd counts tab 1; for example, selections 0, 1, 2 select
            // tabs 0, 1, 0.
            tabs.getTabAt(selections++ % 2 == 0 ? 0 : 1).select();
            // Work posted by the selection runs before the next selection or the dialog lookup.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private RateAppDialog dialog() {
        // Null when no RateAppDialog fragment is found in the main screen, which the tests read as
        // "not shown".
        return AppHarness.fragment(main, RateAppDialog.class);
    }
}
