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
 * Starts the app under Robolectric as a device would: ReleaseApplication, then the launcher
 * activity MainActivity, with the backend replacement running. Logs in a fresh account through the
 * login screens and lands on the main screen; each screen is saved under target/screens/.
 * Run it with the command in the README (its name keeps it out of the test run).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GymAppLauncher {

    @Test
    public void start() throws Exception {
        AppHarness.prepare();
        Intent main = AppHarness.logInThroughScreens("athlete@example.com", "1-login-start", "2-login");

        Activity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        System.out.println("screen: " + AppHarness.screenshot(home, "3-main"));
        System.out.println("next: " + shadowOf(home).peekNextStartedActivity());
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(GymAppLauncher.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.out.println(result.wasSuccessful() ? "app started" : "app failed to start");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
