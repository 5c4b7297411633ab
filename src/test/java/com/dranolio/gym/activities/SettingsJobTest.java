/*
 * Tests SettingsActivity for a user who logged in through the screens, against the backend
 * replacement that AppHarness starts. Before each test runs, openSettings pulls the user's data
 * down through UpdateWorkoutDataActivity, as the app does after login, and then builds the
 * settings through a controller the tests keep. Rows are found in the preference tree by intent
 * action or title, clicked, and the intent they start is handed back to the same activity with
 * controller.newIntent. Each result is then checked in three places: in the local user stores, in
 * the JSON the backend returns, and in the toasts, dialogs, activities and fragments the screen
 * shows.
 */
package com.dranolio.gym.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.preference.ListPreference;
import android.support.v7.preference.Preference;
import android.support.v7.preference.PreferenceFragmentCompat;
import android.support.v7.preference.PreferenceGroup;
import android.support.v7.preference.SwitchPreferenceCompat;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.NumberPicker;

import com.dranolio.activities.HtmlResourceActivity;
import com.dranolio.backend.BackendServers;
import com.dranolio.backend.Subscriptions;
import com.dranolio.gym.AppHarness;
import com.dranolio.gym.R;
import com.dranolio.gym.assessment.OnboardingAssessmentActivity;
import com.dranolio.gym.assessment.data.AssessmentFirstWorkout;
import com.dranolio.gym.data.goals.TrainingGoals;
import com.dranolio.gym.db.BackendSaveQueue;
import com.dranolio.gym.db.BackendSaveQueueDao;
import com.dranolio.gym.db.DaoMaster;
import com.dranolio.gym.db.GymOpenHelper;
import com.dranolio.gym.fragments.GenericWebViewFragment;
import com.dranolio.gym.fragments.settings.SettingsFragment;
import com.dranolio.gym.network.GsonInstanceBuilder;
import com.dranolio.gym.network.services.user.Gender;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.MeasurementSystem;
import com.dranolio.gym.user.UserObjectStore;
import com.dranolio.gym.util.GaHelper;
import com.google.gson.JsonObject;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings screen of a logged-in user. Rows are tapped as preferences; their intents come
 * back to SettingsActivity as new intents (singleTop), as on a device.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobTest {

    /**
     * Used to log in and checked again in the support mail, the export mail and the login attempt
     * after deletion.
     */
    private static final String EMAIL = "lifter@example.com";

    private Application app;
    private UserObjectStore store;
    private GymUserManager gymUserManager;
    /**
     * Set only by openSettings, so every test calls it before tap, back, fragment or newIntent is
     * used.
     */
    private ActivityController<SettingsActivity> controller;
    private SettingsActivity activity;

    /**
     * Every test starts with the user already logged in through the login screens.
     */
    @Before
    public void logIn() throws Exception {
        app = AppHarness.prepare();
        store = AppHarness.userStore();
        gymUserManager = new GymUserManager(app, GsonInstanceBuilder.getDefaultGsonInstance());
        AppHarness.logInThroughScreens(EMAIL);
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.reset();
    }

    @Test
    public void unitsAndMarketingChoicesAreSavedOnTheProfile() throws Exception {
        openSettings(false);
        SettingsFragment settings = (SettingsFragment) fragment("TAG_SETTINGS_FRAGMENT");
        ListPreference units = (ListPreference) settings.findPreference("measurement_system");
        // callChangeListener runs the preference's listener without setting the value itself; the
        // value changes only once the server call has gone through, which the next line waits for.
        units.callChangeListener(MeasurementSystem.IMPERIAL.backendValue);
        AppHarness.idleUntil(() -> MeasurementSystem.IMPERIAL.backendValue.equals(units.getValue()));
        assertEquals(MeasurementSystem.IMPERIAL, store.getDranolioUser().measurementSystem);
        // The backend stores the choice as the string "imperial" on the user's profile.
        assertEquals("imperial", profile().get("measurement_system").getAsString());

        SwitchPreferenceCompat marketing = (SwitchPreferenceCompat) settings.findPreference("personalized_marketing");
        marketing.callChangeListener(false);
        // The switch also turns off the app's analytics tracking flag, which is static on
        // GaHelper.
        AppHarness.idleUntil(() -> !GaHelper.trackingEnabled);
        assertFalse(marketing.isChecked());
        assertFalse(profile().get("personalized_marketing_consent").getAsBoolean());
        // When the server cannot be reached the switch goes back.
        BackendServers.stop();
        marketing.callChangeListener(true);
        AppHarness.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The switch stays off, the state from before the failed attempt.
        assertFalse(marketing.isChecked());
    }

    @Test
    public void unitsStayWhenTheServerCannotBeReached() throws Exception {
        openSettings(false);
        SettingsFragment settings = (SettingsFragment) fragment("TAG_SETTINGS_FRAGMENT");
        ListPreference units = (ListPreference) settings.findPreference("measurement_system");
        String before = units.getValue();
        BackendServers.stop();
        units.callChangeListener(MeasurementSystem.IMPERIAL.backendValue);
        AppHarness.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.fl_and_gym_generic_error_alert_description),
                ShadowToast.getTextOfLatestToast());
        // The list keeps its old value, and the screen stays open despite the error.
        assertEquals(before, units.getValue());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anIntentWithoutActionKeepsTheSettingsOpen() throws Exception {
        openSettings(false);
        // An intent that carries no action must leave the settings fragment in place.
        controller.newIntent(new Intent(app, SettingsActivity.class));
        assertFalse(activity.isFinishing());
        assertTrue(fragment("TAG_SETTINGS_FRAGMENT").isVisible());
    }

    @Test
    public void personalDataGoesToTheGymUserAndTheProfile() throws Exception {
        openSettings(false);
        tap("personal_data");
        PreferenceFragmentCompat personal = (PreferenceFragmentCompat) AppHarness.currentFragment(activity);
        // Gender is set through its change listener with the backend value "f".
        personal.findPreference("gender").callChangeListener("f");
        personal.findPreference("weight").performClick();
        // The weight picker opens as a dialog tagged "weight_dialog"; its value is set directly
        // before it is confirmed.
        AlertDialog weight = AppHarness.dialog(activity, "weight_dialog");
        ((NumberPicker) weight.findViewById(R.id.numberPicker)).setValue(82);
        AppHarness.answerDialog(activity, "weight_dialog", DialogInterface.BUTTON_POSITIVE);
        // Leaving the personal data page is what lets the waits below see the saved values.
        back();

        // The gender ends up on the GymUser, and the weight on the user object in the store.
        AppHarness.idleUntil(() -> gymUserManager.getUser().gender == Gender.FEMALE);
        AppHarness.idleUntil(() -> Integer.valueOf(82).equals(store.getDranolioUser().weight));
        assertEquals("f", profile().get("gender").getAsString());
    }

    @Test
    public void coachSettingsChangeTheCoach() throws Exception {
        // A coach user, so the coach row leads to coach settings.
        openSettings(true);
        tap("coach");
        PreferenceFragmentCompat coach = (PreferenceFragmentCompat) fragment("coach");
        // More training days restart the week at once.
        coach.findPreference("daysPerWeek").callChangeListener("4");
        // Confirming the change starts a save that shows a progress dialog; the wait on the next
        // line holds until that dialog is gone.
        AppHarness.answerDialog(activity, "dialog", DialogInterface.BUTTON_POSITIVE);
        AppHarness.idleUntil(() -> fragment("progressDialog") == null);
        AppHarness.idleUntil(() -> Integer.valueOf(4).equals(gymUserManager.getCoachTrainingDays()));
        assertEquals(4, assessment().get("training_days_per_week").getAsInt());

        // New goals picked on the options screen go to the coach from the next week on.
        coach.findPreference("goal_foci").performClick();
        // The goals row opens OnboardingOptionsActivity for a result; that activity is built from
        // the same intent.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        OnboardingOptionsActivity options = Robolectric.buildActivity(OnboardingOptionsActivity.class,
                request.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        options.findViewById(R.id.goalsContainer).findViewWithTag(TrainingGoals.LOSE_WEIGHT).performClick();
        options.findViewById(R.id.nextButton).performClick();
        assertTrue(options.isFinishing());
        // The settings are paused, stopped and restarted before the result arrives and resumed
        // after it, in the order of a return from another activity on a device.
        controller.pause().stop().restart();
        shadowOf(activity).receiveResult(request.intent, shadowOf(options).getResultCode(),
                shadowOf(options).getResultIntent());
        controller.resume();
        // The dialog that follows the goal change is answered with the negative button, and the
        // new goals still reach the assessment.
        AppHarness.answerDialog(activity, "dialog", DialogInterface.BUTTON_NEGATIVE);
        AppHarness.idleUntil(() -> assessment().has("goal_foci"));
        // Goals are sent as a JSON array of backend names.
        assertEquals("[\"lose_weight\"]", assessment().get("goal_foci").toString());

        // A declined day change is not applied with a later pull-up change.
        coach.findPreference("daysPerWeek").callChangeListener("5");
        // Declining leaves 5 unsaved; the later confirmed pull-up change sends level 3, and the
        // days stay at the 4 saved earlier.
        AppHarness.answerDialog(activity, "dialog", DialogInterface.BUTTON_NEGATIVE);
        coach.findPreference("pullUps").callChangeListener("3");
        AppHarness.answerDialog(activity, "dialog", DialogInterface.BUTTON_POSITIVE);
        AppHarness.idleUntil(() -> assessment().has("pull_up_level") && assessment().get("pull_up_level").getAsInt() == 3);
        AppHarness.idleUntil(() -> fragment("progressDialog") == null);
        assertEquals(4, assessment().get("training_days_per_week").getAsInt());

        // The reset row is found by its title, since the search also matches titles, and its
        // confirmation dialog is tagged "reset_coach".
        find(coach.getPreferenceScreen(), app.getString(R.string.fl_mob_gym_reset_coach_settings_title)).performClick();
        AppHarness.answerDialog(activity, "reset_coach", DialogInterface.BUTTON_POSITIVE);
        AppHarness.idleUntil(() -> app.getString(R.string.fl_mob_gym_reset_coach_success_alert_text)
                .equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void legalPagesLicensesAndMailsOpen() throws Exception {
        openSettings(false);
        // The imprint and FAQ addresses follow the language in the resources, while the terms page
        // uses "en" whatever that language is.
        String language = app.getString(R.string.supported_language);
        tap("privacy");
        assertEquals("file:///android_asset/privacy.html", shownUrl());
        // Each page opens as a fragment inside the settings, and back() returns to the list before
        // the next row is tapped.
        back();
        tap("terms");
        assertEquals("https://www.company.example/en/pages/terms", shownUrl());
        back();
        tap("imprint");
        assertEquals("https://www.company.example/" + language + "/pages/imprint", shownUrl());
        back();
        tap("faq");
        assertEquals("http://links.example/gym/in-app/support-" + language, shownUrl());
        back();

        tap("licenses");
        // The licenses open in their own activity, which shows a WebView as the first child of the
        // content view.
        HtmlResourceActivity licenses = Robolectric.buildActivity(HtmlResourceActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        WebView page = (WebView) ((ViewGroup) licenses.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/licenses.html", shadowOf(page).getLastLoadedUrl());

        tap("contact_us");
        // The started intent wraps the mail intent in EXTRA_INTENT, as a chooser does, so the mail
        // itself is read from that extra.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals(Uri.parse("mailto:"), mail.getData());
        assertArrayEquals(new String[]{"support@company.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The mail text includes the user's email, so support can identify the account.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains(EMAIL));

        // Without a mail app the export only says so; with one it is mailed.
        tap("export_user_data");
        // At first the package manager knows no mail app for the mailto intent, so a toast is
        // shown and nothing is started.
        assertEquals(app.getString(R.string.fl_email_app_not_found), ShadowToast.getTextOfLatestToast());
        ResolveInfo mailApp = new ResolveInfo();
        mailApp.activityInfo = new ActivityInfo();
        mailApp.activityInfo.packageName = "mail.app";
        mailApp.activityInfo.name = "mail.app.Compose";
        // Registers a mail app for ACTION_SENDTO to the app's mailto address, so the second export
        // finds a handler and starts the mail.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", app.getString(R.string.mailto), null)), mailApp);
        tap("export_user_data");
        Intent export = shadowOf(activity).getNextStartedActivity();
        // The export goes to the address in the mailto resource and carries the user's email in
        // its text.
        assertEquals(app.getString(R.string.mailto), export.getData().getSchemeSpecificPart());
        assertTrue(export.getStringExtra(Intent.EXTRA_TEXT).contains(EMAIL));
    }

    @Test
    public void redoingTheAssessmentStartsItWithTheFirstWorkoutForTheAnswers() throws Exception {
        openSettings(false);
        // The goal and body part answered on the onboarding screens.
        AppHarness.send("PATCH", BackendServers.GYM_BASE_URL + "assessment",
                "{\"goal_foci\":[\"lose_weight\"],\"body_parts\":[\"chest\"]}");
        tap("redo_free_assessment");
        AppHarness.answerDialog(activity, "redo_assessment", DialogInterface.BUTTON_POSITIVE);
        // The assessment is started only after the answers have been loaded, so the test waits
        // until an activity has been started.
        AppHarness.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent assessment = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnboardingAssessmentActivity.class.getName(),
                assessment.getComponent().getClassName());
        assertFalse(assessment.getBooleanExtra("EXTRA_IS_COACH_USER", true));
        // A weight-loss goal with the chest as the body part is expected to lead to this first
        // workout.
        assertEquals(AssessmentFirstWorkout.FirstBarbellCouplet.UPPER_BODY_1_10_REPS,
                assessment.getSerializableExtra("EXTRA_FIRST_WORKOUT"));
    }

    @Test
    public void deletingTheAccountLogsOut() throws Exception {
        openSettings(false);
        tap("delete_account");
        AppHarness.answerDialog(activity, "delete_account", DialogInterface.BUTTON_POSITIVE);
        // The activity finishes once the deletion has gone through.
        AppHarness.idleUntil(activity::isFinishing);
        assertLoggedOut();
        Request login = new Request.Builder().url(BackendServers.API_BASE_URL + "user/v1/auth/password/login")
                .post(RequestBody.create(MediaType.parse("application/json"),
                        "{\"login\":{\"email\":\"" + EMAIL + "\",\"password\":\"" + AppHarness.PASSWORD + "\"}}"))
                .build();
        // Logging in again with the same email and password must now fail, which shows the account
        // is gone from the backend.
        try (Response response = new OkHttpClient().newCall(login).execute()) {
            assertFalse(response.isSuccessful());
        }
    }

    @Test
    public void logoutWarnsAboutUnsyncedWorkoutsThenClearsTheUser() throws Exception {
        openSettings(false);
        BackendSaveQueueDao queue = new DaoMaster(new GymOpenHelper(app, "gym.db", null).getWritableDatabase())
                .newSession().getBackendSaveQueueDao();
        // One entry in the save queue, so logout has unsynced work to warn about.
        queue.insert(new BackendSaveQueue(null, "{}", false, "workouts/1/completed", null, null, null, null, "application/json"));
        tap("logout");
        // The first tap only shows the warning; the screen stays open until the warning is
        // confirmed.
        assertFalse(activity.isFinishing());
        AppHarness.answerDialog(activity, "unsynced_warning", DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        assertLoggedOut();
        assertNull(gymUserManager.getUser());
        // Confirming the logout also empties the save queue and clears the GymUser.
        assertEquals(0, queue.count());
    }

    private void assertLoggedOut() {
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The flags must match exactly, so the login screen starts a new task and no others are
        // set.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertNull(store.getDranolioUser());
        assertNull(store.getCredentials());
    }

    /**
     * Brings the user's data down as the app does after login (a coach user's subscription is set
     * on the backend by the test first), then opens the settings.
     */
    private void openSettings(boolean coachUser) throws Exception {
        if (coachUser) {
            // Must run before the update below, so the update learns of the subscription.
            Subscriptions.setSubscribed(store.getDranolioUser().id);
        }
        UpdateWorkoutDataActivity update = AppHarness.updateWorkoutData(null);
        // Takes each activity the update started, one by one, until none are left.
        while (shadowOf(update).getNextStartedActivity() != null) {
            // what the update started (the onboarding) is not looked at here
        }
        // Confirms the update brought down the coach status the test expects before the settings
        // are opened.
        assertEquals(coachUser, gymUserManager.isCoachUser());
        controller = Robolectric.buildActivity(SettingsActivity.class).setup();
        activity = controller.get();
    }

    /** Taps the settings row whose intent carries the action and delivers that intent. */
    private void tap(String action) {
        SettingsFragment settings = (SettingsFragment) fragment("TAG_SETTINGS_FRAGMENT");
        // The row's intent points back at SettingsActivity; Robolectric records it as started
        // instead of delivering it.
        find(settings.getPreferenceScreen(), action).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), intent.getComponent().getClassName());
        // Delivered as a new intent to the running activity, as singleTop does on a device, and
        // the looper is then idled so the resulting fragment change is applied.
        controller.newIntent(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row whose intent action or title is the given text. */
    private static Preference find(PreferenceGroup group, String text) {
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference preference = group.getPreference(i);
            // Groups are searched depth first; the group itself is never matched, only the rows
            // inside it.
            if (preference instanceof PreferenceGroup) {
                Preference found = find((PreferenceGroup) preference, text);
                if (found != null) {
                    return found;
                }
            } else if (preference.getIntent() != null && text.equals(preference.getIntent().getAction())
                    || text.equals(String.valueOf(preference.getTitle()))) {
                return preference;
            }
        }
        return null;
    }

    private void back() {
        // Sends the back key to the activity's key handling, which leaves the page currently
        // shown.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment fragment(String tag) {
        // Idles first so fragment transactions still pending are applied before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private String shownUrl() {
        // Reads the URL last loaded by the web view of the fragment currently shown.
        return shadowOf(((GenericWebViewFragment) AppHarness.currentFragment(activity)).getWebView()).getLastLoadedUrl();
    }

    private static JsonObject profile() throws Exception {
        // The profile as the backend holds it now, fetched again on every call, so it shows what
        // the app actually sent.
        return AppHarness.getJson(BackendServers.API_BASE_URL + "user/v1/profile").getAsJsonObject("user");
    }

    private static JsonObject assessment() throws Exception {
        // The gym assessment as the backend holds it now; fields the app has not sent yet are
        // absent, which the waits check with has().
        return AppHarness.getJson(BackendServers.GYM_BASE_URL + "assessment");
    }
}
