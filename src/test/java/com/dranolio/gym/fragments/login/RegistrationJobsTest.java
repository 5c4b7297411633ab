/*
 * Drives LoginActivity in Robolectric through e-mail registration against the AppHarness backend
 * replacement. The registration path runs through the terms, the form, the confirmation screen, a
 * simulated confirmation link, login and the newsletter choice. The before-method opens the
 * registration form for every test, and register fills it in and waits for the confirmation
 * screen. The tests then cover resending the confirmation mail, changing the address, the
 * incomplete and taken-address dialogs, a Facebook registration of a known account, and a server
 * answering 422 with no body. Sent mail is checked through BackendServers.sentMails and
 * AppHarness.lastMail.
 */
package com.dranolio.gym.fragments.login;

import static com.dranolio.gym.AppHarness.answerDialog;
import static com.dranolio.gym.AppHarness.assertStarted;
import static com.dranolio.gym.AppHarness.currentFragment;
import static com.dranolio.gym.AppHarness.facebookAnswers;
import static com.dranolio.gym.AppHarness.openMailLink;
import static com.dranolio.gym.AppHarness.send;
import static com.dranolio.gym.AppHarness.tap;
import static com.dranolio.gym.AppHarness.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dranolio.backend.BackendServers;
import com.dranolio.gym.AppHarness;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.LoginActivity;
import com.dranolio.gym.activities.MainActivity;
import com.dranolio.gym.user.UserObjectStore;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Register with e-mail (terms, form, confirmation mail, newsletter), change the address, and
 * the Facebook registration of a known account, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationJobsTest {

    private Application app;

    /**
     * The activity opened by the before-method, already on EmailRegistrationFragment, and shared
     * by the helper methods.
     */
    private LoginActivity activity;

    @Before
    public void openRegistrationForm() throws Exception {
        app = AppHarness.prepare();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The register button leads to the terms, and agreeing leads to the e-mail form that every
        // test starts from.
        tap(activity, R.id.registerButton);
        tap(activity, R.id.tcAgreementAgree);
        assertTrue(currentFragment(activity) instanceof EmailRegistrationFragment);
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.reset();
    }

    @Test
    public void emailRegistrationConfirmationAndNewsletterLeadToMainActivity() throws Exception {
        register("cleo@example.com");
        // The confirmation screen greets the user with the first name typed into the form
        // ("Cleo").
        assertTrue(((TextView) activity.findViewById(R.id.explanationText)).getText().toString().contains("Cleo"));

        // Confirms the registration as if the link in the last confirmation mail were opened, so
        // the following login succeeds.
        openMailLink();
        tap(activity, R.id.loginButton);
        AppHarness.idleUntil(() -> currentFragment(activity) instanceof NewsletterActivationFragment);
        tap(activity, R.id.newsletterButton);
        AppHarness.idleUntil(activity::isFinishing);

        Intent main = assertStarted(activity, MainActivity.class);
        // Reading the extra with a default of -1 makes a missing "start_tab" fail the test instead
        // of matching a real tab.
        assertEquals(MainActivity.TabNavigation.COACH.getTabPosition(), main.getIntExtra("start_tab", -1));
        UserObjectStore store = AppHarness.userStore();
        assertEquals(Boolean.TRUE, store.getDranolioUser().emailsAllowed);
        assertEquals("cleo@example.com", store.getDranolioUser().email);
    }

    @Test
    public void loginBeforeConfirmingSaysSoAndResendMailsTheLinkAgain() throws Exception {
        register("cleo@example.com");
        // The mail count before resending, so the check below proves exactly one more mail was
        // sent.
        int mails = BackendServers.sentMails().size();

        tap(activity, R.id.loginButton);
        assertEquals(app.getString(R.string.error_dialog_email_not_confirmed_message), answerDialog(activity, "error", DialogInterface.BUTTON_NEUTRAL));
        assertTrue(currentFragment(activity) instanceof ConfirmEmailFragment);

        tap(activity, R.id.resendText);
        answerDialog(activity, "resend_successful", DialogInterface.BUTTON_NEUTRAL);
        assertEquals(mails + 1, BackendServers.sentMails().size());
        assertTrue(AppHarness.lastMail().startsWith("To: cleo@example.com\n"));
    }

    @Test
    public void changedAddressIsRegisteredConfirmedAndLoggedInWith() throws Exception {
        // Registers with a misspelled address first, so changing it can be checked against the
        // correct one.
        register("cleo@exmaple.com");

        // The first tap opens the edit field prefilled with the current address; the second tap
        // after typing submits the new one.
        tap(activity, R.id.changeMailButton);
        assertEquals("cleo@exmaple.com", ((EditText) activity.findViewById(R.id.emailEdit)).getText().toString());
        type(activity, R.id.emailEdit, "cleo@example.com");
        tap(activity, R.id.changeMailButton);
        AppHarness.idleUntil(() -> currentFragment(activity) instanceof ConfirmEmailFragment);
        assertTrue(AppHarness.lastMail().startsWith("To: cleo@example.com\n"));

        // "I confirmed, log in" uses the new address with the password of the first form.
        openMailLink();
        tap(activity, R.id.loginButton);
        AppHarness.idleUntil(() -> currentFragment(activity) instanceof NewsletterActivationFragment);
    }

    @Test
    public void incompleteFormAndTakenAddressShowTheirDialogs() throws Exception {
        AppHarness.createConfirmedAccount("ann@example.com", "secret123");
        int mails = BackendServers.sentMails().size();

        // Tapping register on an empty form must show the incomplete-form dialog before anything
        // is sent.
        tap(activity, R.id.registerButton);
        assertEquals(app.getString(R.string.registration_incomplete_message),
                answerDialog(activity, "registration_incomplete", DialogInterface.BUTTON_NEUTRAL));

        fillForm("ann@example.com");
        tap(activity, R.id.registerButton);
        assertEquals(app.getString(R.string.error_dialog_email_already_taken_message), answerDialog(activity, "error", DialogInterface.BUTTON_NEUTRAL));
        assertTrue(currentFragment(activity) instanceof EmailRegistrationFragment);
        // The mail count is unchanged, so a rejected address produced no confirmation mail.
        assertEquals(mails, BackendServers.sentMails().size());
    }

    @Test
    public void facebookRegistrationOfAKnownAccountOffersTheLogin() throws Exception {
        send("POST", BackendServers.API_BASE_URL + "user/v1/auth/facebook/register",
                "{\"facebook_user\":{\"access_token\":\"fb-ann\"}}");

        tap(activity, R.id.facebookRegisterButton);
        facebookAnswers(activity, "fb-ann");
        // Here the positive button of the error dialog about the already registered account logs
        // in with it instead.
        answerDialog(activity, "error", DialogInterface.BUTTON_POSITIVE);
        AppHarness.idleUntil(activity::isFinishing);

        assertStarted(activity, MainActivity.class);
    }

    @Test
    public void aRefusalWithAnEmptyBodyShowsTheGenericError() throws Exception {
        // In place of the user API, a server that refuses every request with 422 and no body.
        BackendServers.stop();
        // Binds to the same loopback port the API used, so the app's requests reach this server
        // without any change to its configuration.
        HttpServer api = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), BackendServers.API_PORT), 0);
        api.createContext("/", exchange -> {
            // A length of -1 sends the 422 status with no response body, which is the case that
            // must fall back to the generic error text.
            exchange.sendResponseHeaders(422, -1);
            exchange.close();
        });
        api.start();
        try {
            fillForm("cleo@example.com");
            tap(activity, R.id.registerButton);
            assertEquals(app.getString(R.string.fl_and_gym_generic_error_alert_description),
                    answerDialog(activity, "error", DialogInterface.BUTTON_NEUTRAL));
            assertTrue(currentFragment(activity) instanceof EmailRegistrationFragment);
        } finally {
            // Stopped in finally, so the port is freed even when an assertion fails.
            api.stop(0);
        }
    }

    private void fillForm(String email) {
        type(activity, R.id.firstNameEdit, "Cleo");
        type(activity, R.id.lastNameEdit, "Lane");
        type(activity, R.id.emailEdit, email);
        type(activity, R.id.passwordEdit, "secret123");
        // Gender is a clickable view rather than a text field, so it is chosen by a click.
        activity.findViewById(R.id.genderFemale).performClick();
    }

    /** Sends the form and waits for the confirmation screen. */
    private void register(String email) throws Exception {
        fillForm(email);
        tap(activity, R.id.registerButton);
        AppHarness.idleUntil(() -> currentFragment(activity) instanceof ConfirmEmailFragment);
    }
}
