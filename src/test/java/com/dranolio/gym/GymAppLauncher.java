package com.dranolio.gym;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dranolio.gym.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric as a device would: the backend replacement running, the device's
 * part (permissions, network, WorkManager) set up, then ReleaseApplication and the launcher
 * activity MainActivity, which sends a new user to the login screen; that screen is saved under
 * target/screens/. Run it with the command in the README (its name keeps it out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GymAppLauncher {

    @Test
    public void start() throws Exception {
        AppHarness.prepare();
        // Without a user it finishes in onCreate, so, as on a device, it is not started.
        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).create().get();
        Intent login = shadowOf(launcher).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(login.getComponent().getClassName())
                .asSubclass(Activity.class), login).setup().get();
        System.out.println("screen: " + AppHarness.screenshot(screen, "login"));
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(GymAppLauncher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.out.println(result.wasSuccessful() ? "app started" : "app failed to start");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
