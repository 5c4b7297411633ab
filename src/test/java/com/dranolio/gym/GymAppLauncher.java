package com.dranolio.gym;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.dranolio.gym.activities.LoginActivity;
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
        AppHarness.createConfirmedAccount("athlete@example.com", "secret123");

        MainActivity launcher = Robolectric.buildActivity(MainActivity.class).create().get();
        Intent next = shadowOf(launcher).getNextStartedActivity();
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        System.out.println("screen: " + AppHarness.screenshot(login, "1-login-start"));

        login.findViewById(R.id.loginButton).performClick();
        AppHarness.idleUntil(() -> login.findViewById(R.id.emailEdit) != null);
        ((EditText) login.findViewById(R.id.emailEdit)).setText("athlete@example.com");
        ((EditText) login.findViewById(R.id.passwordEdit)).setText("secret123");
        System.out.println("screen: " + AppHarness.screenshot(login, "2-login"));
        login.findViewById(R.id.loginButton).performClick();
        AppHarness.idleUntil(login::isFinishing);

        Intent main = shadowOf(login).getNextStartedActivity();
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
