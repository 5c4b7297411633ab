package com.dranolio.gym.fragments.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.dranolio.backend.BackendServers;
import com.dranolio.gym.AppHarness;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.LoginActivity;
import com.dranolio.gym.activities.MainActivity;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.network.GsonInstanceBuilder;
import com.dranolio.gym.user.UserObjectStore;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;

import java.lang.reflect.Method;
import java.util.Collections;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * J1 and J2: the start without a user, log in with e-mail or Facebook, forgot password, against
 * the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private Application app;

    @Before
    public void startBackend() throws Exception {
        app = AppHarness.prepare();
    }

    @After
    public void resetGraph() {
        // Runs what the last click posted (ButterKnife re-enables clicks app-wide from there).
        shadowOf(Looper.getMainLooper()).idle();
        DIProvider.reset();
    }

    @Test
    public void withoutStoredUserMainActivityStartsLoginAndFinishes() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();

        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void emailLoginStoresTheUserAndOpensMainActivity() throws Exception {
        AppHarness.createConfirmedAccount("ann@example.com", "secret123");
        LoginActivity activity = openLoginForm();

        logIn(activity, "ann@example.com", "secret123");
        AppHarness.idleUntil(activity::isFinishing);

        assertStarted(activity, MainActivity.class);
        assertEquals("ann@example.com", store().getDranolioUser().email);
        assertNotNull(store().getCredentials().getRefreshToken());
    }

    @Test
    public void wrongPasswordAndUnconfirmedAccountShowTheirErrorDialogs() throws Exception {
        AppHarness.createConfirmedAccount("ann@example.com", "secret123");
        post("user/v1/auth/password/register", "{\"user\":{\"email\":\"bob@example.com\",\"password\":\"pw12345\","
                + "\"first_name\":\"Bob\",\"last_name\":\"B\",\"gender\":\"m\",\"terms_acceptance\":true}}");
        LoginActivity activity = openLoginForm();

        logIn(activity, "ann@example.com", "wrong");
        assertEquals(app.getString(R.string.error_dialog_password_invalid_message), answerDialog(activity, "error", DialogInterface.BUTTON_NEUTRAL));
        assertTrue(currentFragment(activity) instanceof LoginFragment);

        logIn(activity, "bob@example.com", "pw12345");
        assertEquals(app.getString(R.string.error_dialog_email_not_confirmed_message), answerDialog(activity, "error", DialogInterface.BUTTON_NEUTRAL));
        // The confirmation screen takes over, to resend the mail or log in once confirmed.
        assertTrue(currentFragment(activity) instanceof ConfirmEmailFragment);
        assertFalse(activity.isFinishing());
        assertNull(store().getCredentials());
    }

    @Test
    public void withoutNetworkTheStartScreenStaysAndSaysSo() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        click(activity, R.id.loginButton);

        assertEquals(app.getString(R.string.fl_mob_gym_generic_error_no_internet_dialog_message),
                answerDialog(activity, "internet error", DialogInterface.BUTTON_NEUTRAL));
        assertTrue(currentFragment(activity) instanceof LoginStartFragment);
    }

    @Test
    public void forgotPasswordMailsATemporaryPasswordAndReturnsToTheLogin() throws Exception {
        AppHarness.createConfirmedAccount("ann@example.com", "secret123");
        LoginActivity activity = openLoginForm();
        click(activity, R.id.forgotPasswordText);

        type(activity, R.id.emailEdit, "nobody@example.com");
        click(activity, R.id.resetPasswordButton);
        assertEquals(app.getString(R.string.error_dialog_email_adress_unknown_message), answerDialog(activity, "error", DialogInterface.BUTTON_NEUTRAL));
        assertTrue(currentFragment(activity) instanceof ForgotPasswordFragment);

        type(activity, R.id.emailEdit, "ann@example.com");
        click(activity, R.id.resetPasswordButton);
        assertEquals(app.getString(R.string.reset_password_success_message), answerDialog(activity, "reset_successful", DialogInterface.BUTTON_NEUTRAL));
        assertTrue(currentFragment(activity) instanceof LoginFragment);
        assertTrue(lastMail().startsWith("To: ann@example.com\nSubject: Your temporary password"));
    }

    @Test
    public void facebookLoginOfARegisteredAccountOpensMainActivity() throws Exception {
        post("user/v1/auth/facebook/register", "{\"facebook_user\":{\"access_token\":\"fb-ann\"}}");
        LoginActivity activity = openLoginForm();

        click(activity, R.id.facebookLoginButton);
        facebookAnswers(activity, "fb-ann");
        AppHarness.idleUntil(activity::isFinishing);

        assertStarted(activity, MainActivity.class);
        assertEquals("Facebook", store().getDranolioUser().firstName);
        assertNotNull(store().getCredentials().getRefreshToken());
    }

    @Test
    public void facebookLoginOfAnUnknownAccountOffersRegistrationThenTheNewsletter() throws Exception {
        LoginActivity activity = openLoginForm();

        // "Register" on the dialog leads to the terms; disagreeing returns to the login form.
        click(activity, R.id.facebookLoginButton);
        facebookAnswers(activity, "fb-new");
        answerDialog(activity, "error", DialogInterface.BUTTON_NEGATIVE);
        assertTrue(currentFragment(activity) instanceof TermsAndConditionsFragment);
        click(activity, R.id.tcAgreementDisagree);
        assertTrue(currentFragment(activity) instanceof LoginFragment);

        // "Register with Facebook" registers the same Facebook account.
        click(activity, R.id.facebookLoginButton);
        facebookAnswers(activity, "fb-new");
        answerDialog(activity, "error", DialogInterface.BUTTON_POSITIVE);
        AppHarness.idleUntil(() -> currentFragment(activity) instanceof NewsletterActivationFragment);
        assertEquals("Facebook", ((TextView) activity.findViewById(R.id.firstNameHeader)).getText().toString());

        click(activity, R.id.noNewsletterButton);
        AppHarness.idleUntil(activity::isFinishing);
        Intent main = assertStarted(activity, MainActivity.class);
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals(Boolean.FALSE, store().getDranolioUser().emailsAllowed);
    }

    /** The store as the app reads it, with the app's Gson. */
    private UserObjectStore store() {
        return new UserObjectStore(app, GsonInstanceBuilder.getConfiguredGsonBuilder().create());
    }

    /** The launcher's way in: start screen, then "log in". */
    private static LoginActivity openLoginForm() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity, R.id.loginButton);
        assertTrue(currentFragment(activity) instanceof LoginFragment);
        return activity;
    }

    private static void logIn(LoginActivity activity, String email, String password) {
        type(activity, R.id.emailEdit, email);
        type(activity, R.id.passwordEdit, password);
        click(activity, R.id.loginButton);
    }

    /**
     * Answers the Facebook login the fragment started as the SDK's FacebookActivity does: a token
     * result for the SDK's own request, back through onActivityResult.
     */
    static void facebookAnswers(Activity activity, String token) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        Parcelable request = started.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken accessToken = new AccessToken(token, FacebookSdk.getApplicationId(), "10" + token.length(),
                Collections.singleton("email"), null, AccessTokenSource.WEB_VIEW, new Date(System.currentTimeMillis() + 3600000), null, null);
        Method tokenResult = Class.forName("com.facebook.login.LoginClient$Result")
                .getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        Intent data = new Intent().putExtra("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, accessToken));
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data);
    }

    static Fragment currentFragment(LoginActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the dialog with this tag, taps the button and returns the dialog's message. */
    static String answerDialog(LoginActivity activity, String tag, int button) throws Exception {
        AppHarness.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    static Intent assertStarted(Activity activity, Class<? extends Activity> next) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String lastMail() {
        return BackendServers.sentMails().get(BackendServers.sentMails().size() - 1).toString();
    }

    static void post(String path, String json) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(BackendServers.API_BASE_URL + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute()) {
            assertTrue(response.isSuccessful());
        }
    }
}
