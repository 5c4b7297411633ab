/*
 * Drives LoginActivity and MainActivity in Robolectric through the login paths, checking each
 * against a backend replacement that AppHarness prepares before every test and resets after it.
 * The covered paths are the start without a stored user, e-mail login, the wrong-password and
 * unconfirmed-account dialogs, the missing network, forgot password, and Facebook login of known
 * and unknown accounts. Most tests set up accounts first, through AppHarness or direct HTTP calls.
 * They then reach the login form via openLoginForm, act with tap, type and facebookAnswers, and
 * check dialogs, the fragment shown, started activities and what userStore holds.
 */
package com.dranolio.gym.fragments.login;

import static com.dranolio.gym.AppHarness.answerDialog;
import static com.dranolio.gym.AppHarness.assertStarted;
import static com.dranolio.gym.AppHarness.currentFragment;
import static com.dranolio.gym.AppHarness.facebookAnswers;
import static com.dranolio.gym.AppHarness.send;
import static com.dranolio.gym.AppHarness.tap;
import static com.dranolio.gym.AppHarness.type;
import static com.dranolio.gym.AppHarness.userStore;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.dranolio.backend.BackendServers;
import com.dranolio.gym.AppHarness;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.LoginActivity;
import com.dranolio.gym.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start without a user, log in with e-mail or Facebook, forgot password, against
 * the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    /**
     * The application from AppHarness.prepare, used to look up the expected dialog texts by
     * resource id.
     */
    private Application app;

    @Before
    public void startBackend() throws Exception {
        // Prepares a fresh backend replacement and app state for each test, so accounts and the
        // user store do not carry over between tests.
        app = AppHarness.prepare();
    }

    @After
    public void tearDown() throws Exception {
        // Resets AppHarness after each test, so the next test's prepare starts clean.
        AppHarness.reset();
    }

    @Test
    public void withoutStoredUserMainActivityStartsLoginAndFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();

        // With no stored user, creating MainActivity must start LoginActivity first; the test
        // reads that from the next started activity that Robolectric recorded.
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void emailLoginStoresTheUserAndOpensMainActivity() throws Exception {
        AppHarness.createConfirmedAccount("ann@example.com", "secret123");
        LoginActivity activity = openLoginForm();

        logIn(activity, "ann@example.com", "secret123");
        // Login runs asynchronously, so the test idles until LoginActivity finishes before it
        // checks the started activity and the stored user.
        AppHarness.idleUntil(activity::isFinishing);

        assertStarted(activity, MainActivity.class);
        assertEquals("ann@example.com", userStore().getDranolioUser().email);
        // A refresh token in the stored credentials shows that the login response was persisted,
        // not just the user object.
        assertNotNull(userStore().getCredentials().getRefreshToken());
    }

    @Test
    public void wrongPasswordAndUnconfirmedAccountShowTheirErrorDialogs() throws Exception {
        AppHarness.createConfirmedAccount("ann@example.com", "secret123");
        // Registers bob directly through the register endpoint and never opens a confirmation
        // link, so bob's account exists but stays unconfirmed.
        send("POST", BackendServers.API_BASE_URL + "user/v1/auth/password/register",
                "{\"user\":{\"email\":\"bob@example.com\",\"password\":\"pw12345\","
                + "\"first_name\":\"Bob\",\"last_name\":\"B\",\"gender\":\"m\",\"terms_acceptance\":true}}");
        LoginActivity activity = openLoginForm();

        logIn(activity, "ann@example.com", "wrong");
        // answerDialog returns the message of the dialog tagged "error", and the neutral button
        // closes it; the form must stay on LoginFragment for the next attempt.
        assertEquals(app.getString(R.string.error_dialog_password_invalid_message), answerDialog(activity, "error", DialogInterface.BUTTON_NEUTRAL));
        assertTrue(currentFragment(activity) instanceof LoginFragment);

        logIn(activity, "bob@example.com", "pw12345");
        assertEquals(app.getString(R.string.error_dialog_email_not_confirmed_message), answerDialog(activity, "error", DialogInterface.BUTTON_NEUTRAL));
        // The confirmation screen takes over, to resend the mail or log in once confirmed.
        assertTrue(currentFragment(activity) instanceof ConfirmEmailFragment);
        assertFalse(activity.isFinishing());
        // No credentials are stored for the unconfirmed account, even though the backend knows its
        // password.
        assertNull(userStore().getCredentials());
    }

    @Test
    public void withoutNetworkTheStartScreenStaysAndSaysSo() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Clearing the active network after setup makes the app see no connection when the button
        // is tapped, without touching the backend replacement.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        tap(activity, R.id.loginButton);

        assertEquals(app.getString(R.string.fl_mob_gym_generic_error_no_internet_dialog_message),
                answerDialog(activity, "internet error", DialogInterface.BUTTON_NEUTRAL));
        // Without a network the app never leaves the start screen, so LoginStartFragment is still
        // shown.
        assertTrue(currentFragment(activity) instanceof LoginStartFragment);
    }

    @Test
    public void forgotPasswordMailsATemporaryPasswordAndReturnsToTheLogin() throws Exception {
        AppHarness.createConfirmedAccount("ann@example.com", "secret123");
        LoginActivity activity = openLoginForm();
        tap(activity, R.id.forgotPasswordText);

        // An unknown address must produce the "address unknown" error and keep the forgot-password
        // screen, so the test can retry on the same form.
        type(activity, R.id.emailEdit, "nobody@example.com");
        tap(activity, R.id.resetPasswordButton);
        assertEquals(app.getString(R.string.error_dialog_email_adress_unknown_message), answerDialog(activity, "error", DialogInterface.BUTTON_NEUTRAL));
        assertTrue(currentFragment(activity) instanceof ForgotPasswordFragment);

        type(activity, R.id.emailEdit, "ann@example.com");
        tap(activity, R.id.resetPasswordButton);
        assertEquals(app.getString(R.string.reset_password_success_message), answerDialog(activity, "reset_successful", DialogInterface.BUTTON_NEUTRAL));
        assertTrue(currentFragment(activity) instanceof LoginFragment);
        // The backend replacement records outgoing mail, and the last one must be the
        // temporary-password mail sent to ann.
        assertTrue(AppHarness.lastMail().startsWith("To: ann@example.com\nSubject: Your temporary password"));
    }

    @Test
    public void facebookLoginOfARegisteredAccountOpensMainActivity() throws Exception {
        // Registers a Facebook account for the token "fb-ann" on the backend, so that
        // facebookAnswers with the same token logs into a known account.
        send("POST", BackendServers.API_BASE_URL + "user/v1/auth/facebook/register",
                "{\"facebook_user\":{\"access_token\":\"fb-ann\"}}");
        LoginActivity activity = openLoginForm();

        tap(activity, R.id.facebookLoginButton);
        facebookAnswers(activity, "fb-ann");
        AppHarness.idleUntil(activity::isFinishing);

        assertStarted(activity, MainActivity.class);
        // "Facebook" is the first name that the backend replacement gives this Facebook account.
        assertEquals("Facebook", userStore().getDranolioUser().firstName);
        assertNotNull(userStore().getCredentials().getRefreshToken());
    }

    @Test
    public void facebookLoginOfAnUnknownAccountOffersRegistrationThenTheNewsletter() throws Exception {
        LoginActivity activity = openLoginForm();

        // "Register" on the dialog leads to the terms; disagreeing returns to the login form.
        tap(activity, R.id.facebookLoginButton);
        // "fb-new" was never registered, so the backend rejects the login and an "error" dialog
        // offers registration.
        facebookAnswers(activity, "fb-new");
        // The negative button is the plain "Register" choice, which goes through the terms screen
        // rather than registering at once.
        answerDialog(activity, "error", DialogInterface.BUTTON_NEGATIVE);
        assertTrue(currentFragment(activity) instanceof TermsAndConditionsFragment);
        tap(activity, R.id.tcAgreementDisagree);
        assertTrue(currentFragment(activity) instanceof LoginFragment);

        // "Register with Facebook" registers the same Facebook account.
        tap(activity, R.id.facebookLoginButton);
        facebookAnswers(activity, "fb-new");
        // The positive button is "Register with Facebook", which registers the same token and goes
        // on to the newsletter screen.
        answerDialog(activity, "error", DialogInterface.BUTTON_POSITIVE);
        AppHarness.idleUntil(() -> currentFragment(activity) instanceof NewsletterActivationFragment);
        assertEquals("Facebook", ((TextView) activity.findViewById(R.id.firstNameHeader)).getText().toString());

        tap(activity, R.id.noNewsletterButton);
        AppHarness.idleUntil(activity::isFinishing);
        Intent main = assertStarted(activity, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TASK is tested by bitmask, since the intent may carry other flags as
        // well.
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Declining the newsletter must store emailsAllowed as FALSE rather than leaving it null.
        assertEquals(Boolean.FALSE, userStore().getDranolioUser().emailsAllowed);
    }

    /** The launcher's way in: start screen, then "log in". */
    private static LoginActivity openLoginForm() throws Exception {
        // setup() runs the activity through create, start and resume, so the start screen's
        // buttons exist before the tap.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(activity, R.id.loginButton);
        assertTrue(currentFragment(activity) instanceof LoginFragment);
        return activity;
    }

    /**
     * Fills in both fields and taps login without waiting; each caller idles or reads the dialog
     * itself, depending on the outcome it expects.
     */
    private static void logIn(LoginActivity activity, String email, String password) {
        type(activity, R.id.emailEdit, email);
        type(activity, R.id.passwordEdit, password);
        tap(activity, R.id.loginButton);
    }
}
