/*
 * Hosts the settings screen. It puts a SettingsFragment into R.id.content, then reacts to action
 * strings delivered through onNewIntent by swapping in detail fragments on the back stack, opening
 * mail apps or showing yes/no dialogs. Dialog answers return through onYesClicked, keyed by the
 * REQUEST_ constants, and lead to logout, the assessment redo flow or account deletion. Fragments
 * call the public update methods, which send profile and coach changes to the remote APIs through
 * Rx and write the responses into the local user stores. Injection must run before any injected
 * field is read, which is why the launch-time logout path injects on its own.
 */
package com.dranolio.gym.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Toast;

import dagger.Lazy;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.activities.HtmlResourceActivity;
import com.dranolio.gym.util.IntentUtils;
import com.dranolio.gym.R;
import com.dranolio.gym.assessment.OnboardingAssessmentActivity;
import com.dranolio.gym.assessment.network.AssessmentApi;
import com.dranolio.gym.assessment.network.AssessmentResponse;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.GenericWebViewFragment;
import com.dranolio.gym.fragments.VideoManagementFragment;
import com.dranolio.gym.fragments.dialogs.DeleteUserAccountFragment;
import com.dranolio.gym.fragments.dialogs.GeneralErrorDialogFragment;
import com.dranolio.gym.fragments.dialogs.GenericProgressDialogFragment;
import com.dranolio.gym.fragments.dialogs.interfaces.YesNoListener;
import com.dranolio.gym.fragments.settings.CoachSettingsFragment;
import com.dranolio.gym.fragments.settings.PersonalDataSettingsFragment;
import com.dranolio.gym.fragments.settings.SettingsFragment;
import com.dranolio.gym.network.CoachDownloader;
import com.dranolio.gym.network.ErrorDialogAction;
import com.dranolio.gym.network.SaveWorkoutManager;
import com.dranolio.gym.network.services.coach.CoachApi;
import com.dranolio.gym.network.services.coach.CoachAssessmentParams;
import com.dranolio.gym.network.services.coach.NetworkCoachPlan;
import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.network.services.user.dranolio.UserProfileResponse;
import com.dranolio.gym.network.services.user.dranolio.UserUpdateParams;
import com.dranolio.gym.network.services.user.gym.GymUserApi;
import com.dranolio.gym.network.services.user.gym.GymUserUpdate;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUser;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserObjectStore;
import com.dranolio.gym.util.LogoutManager;
import com.dranolio.gym.util.WeightUtils;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SettingsActivity extends CustomToolbarActivity implements
        ActivityCompat.OnRequestPermissionsResultCallback, DeleteUserAccountFragment.AccountSuccessfullyDeletedListener,
        YesNoListener {

    /**
     * Injected locale string, inserted into the imprint and FAQ URLs.
     */
    @Inject
    protected String locale;
    /**
     * Request codes are passed into the yes/no dialogs and handed back to onYesClicked, so the
     * three values must stay distinct.
     */
    protected static final int REQUEST_LOGOUT = 0;
    protected static final int REQUEST_REDO_ASSESSMENT = 1;
    protected static final int REQUEST_DELETE_ACCOUNT_CONFIRMATION_DIALOG = 2;
    /**
     * Serves both as the back stack entry name and as the fragment tag for the coach screen.
     */
    protected static final String TAG_COACH_SETTINGS = "coach";
    /**
     * Lets onCreate tell whether the root settings fragment was already restored.
     */
    protected static final String TAG_SETTINGS_FRAGMENT = "TAG_SETTINGS_FRAGMENT";

    /**
     * Lazy, so the manager is only built on the first get(), which happens in logout.
     */
    @Inject
    protected Lazy<SaveWorkoutManager> saveWorkoutManagerLazy;

    @Inject
    protected Lazy<LogoutManager> logoutManagerLazy;

    @Inject
    protected CoachApi coachApi;

    @Inject
    protected AssessmentApi assessmentApi;

    @Inject
    protected UserObjectStore userObjectStore;

    @Inject
    protected GymUserManager gymUserManager;

    /**
     * Only resolved when a coach update also finishes the week.
     */
    @Inject
    protected Lazy<CoachDownloader> coachDownloaderLazy;

    @Inject
    protected Gson gson;

    @Inject
    protected DranolioUserApi dranolioUserApi;

    @Inject
    protected GymUserApi gymUserApi;

    @Inject
    protected AuthManager authManager;

    /**
     * Filled by ButterKnife.bind through the generated binder and null before that call.
     */
    @Bind(R.id.toolbar)
    protected Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A launch action of "logout" injects and logs out without ever building the layout. Any
        // other non-null launch action finishes the activity.
        if (getIntent().getAction() != null) {
            if (getIntent().getAction().equals("logout")) {
                // The return below skips the regular inject call, and logout needs the injected
                // managers, so injection has to happen here first.
                DIProvider.getDI(getApplicationContext()).inject(this);
                logout(false);
                return;
            }
            finish();
        }
        setContentView(R.layout.activity_settings);
        // Must precede setSupportActionBar, because toolbar stays null until bound.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        setActionbarTitle(R.string.settings_title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Has to run before the block below, which reads gymUserManager.
        DIProvider.getDI(getApplicationContext()).inject(this);

        // After recreation the FragmentManager restores the tagged fragment itself, so adding it
        // again would stack a duplicate.
        if (getSupportFragmentManager().findFragmentByTag(TAG_SETTINGS_FRAGMENT) == null) {
            // Passes whether the current user is a coach user into the root settings fragment.
            Fragment fragment = SettingsFragment.newInstance(gymUserManager.isCoachUser());

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.content, fragment, TAG_SETTINGS_FRAGMENT);
            transaction.commit();
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow behaves like the back key.
        if (item.getItemId() == android.R.id.home) {
            handleExit();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Pops one detail screen at a time and closes the activity only when nothing is stacked.
     * Example: after imprint is opened the count is 1, so the first press pops back to settings
     * and resets the title; the second press sees 0 and finishes.
     */
    private void handleExit() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            // Detail screens set their own titles, so the root title is restored when one is
            // popped.
            setActionbarTitle(R.string.settings_title);
        } else {
            finish();
        }
    }

    /**
     * Routes each known action string to its screen or flow. Matching is exact and case-sensitive,
     * and null or unknown actions do nothing.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getAction() == null) {
            return;
        }
        switch (intent.getAction()) {
            case "logout":
                logout(false);
                break;
            case "personal_data":
                showPersonalData();
                break;
            case "coach":
                showCoachSettings();
                break;
            case "privacy":
                showPrivacyInfos();
                break;
            case "terms":
                showTermsAndConditions();
                break;
            case "imprint":
                showImprint();
                break;
            case "faq":
                showFaq();
                break;
            case "contact_us":
                openContactUsMail();
                break;
            case "redo_free_assessment":
                showRedoAssessmentConfirmDialog();
                break;
            case "licenses":
                showLicenses();
                break;
            case "video_management":
                showVideoManager();
                break;
            case "delete_account":
                deleteAccount();
                break;
            case "export_user_data":
                exportTrainingActivity();
                break;
            default:
                break;
        }
    }

    /**
     * Only asks for confirmation; the deletion itself starts in onYesClicked under
     * REQUEST_DELETE_ACCOUNT_CONFIRMATION_DIALOG.
     */
    private void deleteAccount() {
        DialogFragment f =
                GeneralErrorDialogFragment.createYesNoDialog(R.string.settings_delete_account,
                                                             R.string.settings_delete_account_confrimation_dialog,
                                                             R.string.fl_mob_run_settings_delete_account_alert_cta_delete,
                                                             R.string.cancel,
                                                             REQUEST_DELETE_ACCOUNT_CONFIRMATION_DIALOG);
        f.show(getSupportFragmentManager(), "delete_account");
    }

    /**
     * Builds a mailto intent whose recipient comes from R.string.mailto and whose body is the
     * export request text followed by the device and user block from getContactAdditionalInfo.
     */
    void exportTrainingActivity() {
        Intent intent = new Intent(
                Intent.ACTION_SENDTO,
                Uri.fromParts("mailto", getString(R.string.mailto), null));
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.fl_mob_gym_settings_export_support_email_title));
        intent.putExtra(Intent.EXTRA_TEXT,
                getString(R.string.fl_mob_gym_settings_export_support_email_body) + "\n\n" +
                getContactAdditionalInfo());

        // Without a handling app, startActivity on an implicit intent throws
        // ActivityNotFoundException, so the user gets a toast instead.
        if (!IntentUtils.isIntentSafe(this, intent)) {
            Toast.makeText(this, R.string.fl_email_app_not_found, Toast.LENGTH_LONG).show();
            return;
        }

        startActivity(intent);
    }

    /**
     * Produces five lines: a header, the stored user email, the current date and time in the
     * device's default format, the app name with a fixed version string, and the device line. The
     * device line reads like "MODEL; 11; de_DE", built from model, OS release and the default
     * locale.
     */
    private String getContactAdditionalInfo() {
        String deviceName = Build.MODEL;
        String deviceVersion = Build.VERSION.RELEASE;
        String dateAndTime = SimpleDateFormat.getDateTimeInstance().format(new Date());
        String userEmail = userObjectStore.getDranolioUser().email;

        String newLine = "\n";

        return getString(R.string.fl_support_mail_body_support_info)  + newLine +
               getString(R.string.fl_support_mail_body_user_email)    + userEmail + newLine +
               getString(R.string.fl_support_mail_body_current_date)  + dateAndTime + newLine +
               getString(R.string.fl_support_mail_body_applicaton_name)  + " Gym; 1.9.13; 362" + newLine +
               getString(R.string.fl_support_mail_body_device_name)   + deviceName + "; " + deviceVersion + "; " + Locale.getDefault();
    }

    /**
     * Shows the bundled licenses.html through a separate activity instead of a fragment.
     */
    private void showLicenses() {
        startActivity(HtmlResourceActivity.newIntent(this, "licenses.html"));
    }

    /**
     * Wraps the mail intent in a chooser, so the user picks the mail app each time. The recipient
     * is fixed and the body comes from getSupportEmailString.
     */
    private void openContactUsMail() {
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        sendIntent.setData(Uri.parse("mailto:"));
        sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@company.example"});
        sendIntent.putExtra(Intent.EXTRA_TEXT, getSupportEmailString());
        sendIntent.putExtra(Intent.EXTRA_SUBJECT,
                getString(R.string.fl_mob_gym_contactus_email_header));
        startActivity(Intent.createChooser(sendIntent, getString(R.string.contact_us_email_chooser)));
    }

    private String getSupportEmailString() {
        // The fixed pattern with Locale.US keeps digits, 24-hour time and the numeric zone offset
        // (such as +0100) the same whatever the device locale is.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US);
        String userEmail = userObjectStore.getDranolioUser().email;
        String currentDate = simpleDateFormat.format(new Date());
        // The eleven %s placeholders match the eleven arguments: one header, two pairs for email
        // and date, then two triples in which application and device each take two values. The two
        // leading newlines leave room for the user's own text above.
        return String.format("\n\n" + "%s\n" + "%s: %s\n" + "%s: %s\n" + "%s: %s %s\n" + "%s: %s %s",
                getString(R.string.fl_mob_gym_contactus_email_content_supportinfo),
                getString(R.string.fl_mob_gym_contactus_email_content_email), userEmail,
                getString(R.string.fl_mob_gym_contactus_email_content_date), currentDate,
                getString(R.string.fl_mob_gym_contactus_email_content_application),
                getString(R.string.app_name), "1.9.13",
                getString(R.string.fl_mob_gym_contactus_email_content_device),
                Build.MANUFACTURER, Build.MODEL);
    }

    private void showImprint() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // The injected locale becomes a path segment of the imprint page.
        String url = String.format("https://www.company.example/%s/pages/imprint", locale);

        // Each detail screen goes on the back stack so that handleExit can pop back to the
        // settings list.
        transaction.addToBackStack("imprint");
        transaction.replace(R.id.content, GenericWebViewFragment.newInstance(url));
        transaction.commit();
        // The title changes right away, even though the transaction commit runs asynchronously.
        setActionbarTitle(R.string.settings_data_imprint);
    }

    private void showRedoAssessmentConfirmDialog() {
        DialogFragment f = GeneralErrorDialogFragment
                .createYesNoMessageOnlyDialog(R.string.setting_redo_assessment_dialog_message, REQUEST_REDO_ASSESSMENT);
        f.show(getSupportFragmentManager(), "redo_assessment");
    }

    private void showPrivacyInfos() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The privacy page loads from app assets, and the file name comes from a string resource,
        // so it can differ per locale.
        String file = "file:///android_asset/" + getString(R.string.privacy_file_name);
        transaction.addToBackStack("privacy");
        transaction.replace(R.id.content, GenericWebViewFragment.newInstance(file));
        transaction.commit();
        setActionbarTitle(R.string.settings_data_privacy);
    }

    private void showTermsAndConditions() {

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only the language "de" gets the German page; every other language gets English. For
        // example, de_AT yields German and fr_FR yields English.
        String file =
                Locale.getDefault().getLanguage().equalsIgnoreCase("de") ? "https://www.company.example/de/pages/terms"
                        : "https://www.company.example/en/pages/terms";

        transaction.addToBackStack("terms");
        transaction.replace(R.id.content, GenericWebViewFragment.newInstance(file));
        transaction.commit();
        setActionbarTitle(R.string.settings_terms_and_conditions);
    }

    private void showFaq() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        // The injected locale is appended to the FAQ address.
        String url = "http://links.example/gym/in-app/support-" + locale;

        transaction.addToBackStack("faq");
        transaction.replace(R.id.content, GenericWebViewFragment.newInstance(url));
        transaction.commit();
        setActionbarTitle(R.string.settings_help_center);
    }

    private void showVideoManager() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        transaction.addToBackStack("videoManagement");
        transaction.replace(R.id.content, VideoManagementFragment.newInstance());
        transaction.commit();
        setActionbarTitle(R.string.fl_mob_gym_settings_manage_videos_title);
    }

    /**
     * Unlike the web screens, this screen and the coach screen leave the action bar title
     * unchanged.
     */
    private void showPersonalData() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Fragment fragment = PersonalDataSettingsFragment.newInstance();
        transaction.addToBackStack("personaldata");
        transaction.replace(R.id.content, fragment);
        transaction.commit();
    }

    /**
     * Only this detail screen gets a fragment tag, using the same constant as its back stack name.
     */
    private void showCoachSettings() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        Fragment fragment = CoachSettingsFragment.newInstance();
        transaction.addToBackStack(TAG_COACH_SETTINGS);
        transaction.replace(R.id.content, fragment, TAG_COACH_SETTINGS);
        transaction.commit();
    }

    /**
     * Without force, unsynced workouts trigger a warning dialog and the method stops there. A
     * "yes" answer comes back as REQUEST_LOGOUT and calls this again with force true. Account
     * deletion also forces, which skips the check.
     */
    protected void logout(boolean force) {
        if (!force
            && saveWorkoutManagerLazy.get().hasUnsyncedWorkouts()) {
            DialogFragment errorFragment =
                    GeneralErrorDialogFragment.createYesNoDialog(R.string.settings_logout_error_dialog_title,
                                                                 R.string.settings_logout_error_dialog_message,
                                                                 REQUEST_LOGOUT);
            errorFragment.show(getSupportFragmentManager(), "unsynced_warning");
        } else {
            logoutManagerLazy.get().logout();

            // start LoginActivity and remove backstack
            Intent loginActivityIntent = new Intent(this, LoginActivity.class);
            // NEW_TASK with CLEAR_TASK empties the whole task, so back from the login screen
            // cannot return to settings.
            loginActivityIntent
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(loginActivityIntent);
            finish();
        }
    }

    /**
     * Params without entries cause no request. Gender and weight also go to the gym API, and every
     * change goes to the user profile API below.
     */
    public void updateUserProfile(UserUpdateParams params) {
        if (!params.hasEntries()) {
            return;
        }

        if (params.hasUpdateGender() || params.hasUpdateWeight()) {
            GymUserUpdate gymUserUpdate = new GymUserUpdate();
            if (params.hasUpdateGender()) {
                gymUserUpdate.setGender(params.getUpdatedGender());
            }
            if (params.hasUpdateWeight()) {
                float weight = params.getWeight();
                String weightUnit = params.getWeightUnit();
                // Only the exact string "lbs" triggers conversion; weights in any other unit are
                // sent as given.
                if (weightUnit.equals("lbs")) {
                    weight = WeightUtils.convertToKg(params.getWeight()); // Need weight in kg for gym api
                }
                gymUserUpdate.setWeight(weight);
            }

            // The flatMap makes the profile fetch wait for a successful update, and the fresh
            // profile then replaces the saved gym user. A failure in either step goes to
            // ErrorDialogAction.
            bindObservable(gymUserApi.updateUser(gymUserUpdate, authManager.getUserId(), authManager.getAuthString()).
                flatMap(new Func1<Void, Observable<GymUser>>() {
                    @Override
                    public Observable<GymUser> call(Void v) {
                        // The ids come from userObjectStore here, while the update call used
                        // authManager.
                        return gymUserApi.getUserProfile(userObjectStore.getDranolioUser().id,
                            userObjectStore.getCredentials().getAuthToken());
                    }
            })).subscribe(new Action1<GymUser>() {
                @Override
                public void call(GymUser user) {
                   gymUserManager.saveUserObject(user);
                }
            }, new ErrorDialogAction(this, gson));
        }

        // Runs independently of the gym chain above, with no ordering between the two requests.
        // The response is stored on an io thread.
        dranolioUserApi.updateUserProfile(params, authManager.getAuthString())
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<UserProfileResponse>() {
                    @Override
                    public void call(UserProfileResponse response) {
                        userObjectStore.updateUserObject(response.user);
                    }
                }, new ErrorDialogAction(this, gson));
    }

    /**
     * Shows a non-cancelable progress dialog and fires the assessment update separately. It then
     * chains the settings update, finishing the current week and parsing the returned plan, and
     * dismisses the dialog on success or failure.
     */
    public void updateCoachProfileAndFinishWeek(CoachAssessmentParams coachAssessmentParams) {
        final DialogFragment progressDialogFragment = GenericProgressDialogFragment.createMessageOnly(
                R.string.profile_settings_coach_saving_progress_message);
        progressDialogFragment.setCancelable(false);
        progressDialogFragment.show(getSupportFragmentManager(), "progressDialog");

        updateAssessmentData(coachAssessmentParams);

        coachApi.updateCoachSettings(coachAssessmentParams, authManager.getAuthString())
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<NetworkCoachPlan, Observable<NetworkCoachPlan>>() {
                    @Override
                    public Observable<NetworkCoachPlan> call(NetworkCoachPlan coachPlan) {
                        // The plan returned by the settings update is discarded; only the plan
                        // from finishing the week is passed on to parsing.
                        return coachApi.finishCurrentWeek(authManager.getAuthString());
                    }
                })
                .flatMap(coachDownloaderLazy.get().getParseNetworkPlanFunc())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void v) {
                        progressDialogFragment.dismiss();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // The dialog is dismissed before the error dialog appears, so the two
                        // never stack.
                        progressDialogFragment.dismiss();
                        new ErrorDialogAction(SettingsActivity.this, gson).call(throwable);
                    }
                });
    }

    /**
     * Fire-and-forget. The response updates the coach assessment settings held by gymUserManager,
     * and errors only show a dialog.
     */
    private void updateAssessmentData(CoachAssessmentParams coachAssessmentParams) {
        assessmentApi.updateAssessmentData(coachAssessmentParams, authManager.getAuthString())
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<AssessmentResponse>() {
                    @Override
                    public void call(AssessmentResponse assessmentResponse) {
                        CoachDownloader.updateCoachAssessmentSettings(gymUserManager, assessmentResponse);
                    }
                }, new ErrorDialogAction(this, gson));
    }

    /**
     * The account is already gone, so logout is forced past the unsynced-workout check.
     */
    @Override
    public void onAccountDeletedSuccessfully() {
        logout(true);
    }

    /**
     * A "no" answer does nothing for every dialog.
     */
    @Override
    public void onNoClicked(Integer requestCode) {
    }

    @Override
    public void onYesClicked(Integer requestCode) {
        switch (requestCode) {
            case REQUEST_LOGOUT:
                logout(true);
                break;
            case REQUEST_REDO_ASSESSMENT:
                // Nothing happens until bindObservable's chain subscribes, because the source is
                // deferred.
                Observable<Intent> intentObservable = getIntentToRedoAssessment();
                bindObservable(intentObservable).subscribe(new Action1<Intent>() {
                    @Override
                    public void call(Intent intent) {
                        startActivity(intent);
                    }
                }, new ErrorDialogAction(this, gson));
                break;
            case REQUEST_DELETE_ACCOUNT_CONFIRMATION_DIALOG :
                // Shown as a loading dialog; on success, onAccountDeletedSuccessfully forces a
                // logout.
                DialogFragment deleteUserAccountLoading = new DeleteUserAccountFragment();
                deleteUserAccountLoading.show(getSupportFragmentManager(), "DeleteUserAccountLoading");
                break;
            default:
                break;
        }
    }

    protected Observable<Intent> getIntentToRedoAssessment() {
        // Deferring makes the coach check run at subscription time rather than when the Observable
        // is built. Coach users get their intent immediately without a network call. Free users
        // first fetch their assessment on io and build the intent with the first workout chosen
        // for their gender.
        return Observable.defer(new Func0<Observable<Intent>>() {
            @Override
            public Observable<Intent> call() {
                if (gymUserManager.isCoachUser()) {
                    return Observable.just(
                            OnboardingAssessmentActivity.getIntentForCoachUsers(SettingsActivity.this,
                                    gymUserManager.getUser().gender));
                }
                return assessmentApi
                        .getAssessmentData(authManager.getAuthString())
                        .subscribeOn(Schedulers.io())
                        .flatMap(new Func1<AssessmentResponse, Observable<Intent>>() {
                            @Override
                            public Observable<Intent> call(AssessmentResponse assessment) {
                                    Intent intent = OnboardingAssessmentActivity.getIntentForFreeUsers(SettingsActivity.this,
                                            gymUserManager.getUser().gender,
                                            assessment.getFirstWorkout(gymUserManager.getUser().gender));
                                    return Observable.just(intent);
                            }
                        });
            }
        });
    }

    @Override
    public boolean onKeyDown (int keyCode, KeyEvent event) {
        // The hardware back key follows the same path as the Up arrow. Other keys return false,
        // leaving them unconsumed.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            handleExit();
            return true;
        }
        return false;
    }

    /**
     * Same as updateCoachProfileAndFinishWeek but without finishing the week or showing progress.
     * The returned plan's settings are written into gymUserManager on an io thread.
     */
    public void updateCoachProfileOnly(final CoachAssessmentParams coachAssessmentParams) {
        updateAssessmentData(coachAssessmentParams);

        coachApi.updateCoachSettings(coachAssessmentParams, authManager.getAuthString())
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<NetworkCoachPlan>() {
                    @Override
                    public void call(NetworkCoachPlan networkCoachPlan) {
                        CoachDownloader.updateCoachSettings(gymUserManager, networkCoachPlan);
                    }
                }, new ErrorDialogAction(this, gson));
    }
}
