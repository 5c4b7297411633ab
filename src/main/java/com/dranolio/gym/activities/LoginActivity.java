/*
 * Runs the login and registration flow by swapping fragments in the single R.id.content container,
 * with each screen's fragment calling back into the public methods here to move to the next step.
 * Most steps are pushed onto the back stack so Back returns to the previous screen, but the
 * email-confirmation and newsletter screens replace without one. One progress dialog, tracked by
 * the "login_progress" tag, is shared by startLoginProgress and cancelLoginProgress and is found
 * again after recreation. The flow ends by starting MainActivity and finishing this activity.
 */
package com.dranolio.gym.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import dagger.Lazy;

import butterknife.ButterKnife;

import com.dranolio.gym.R;
import com.dranolio.gym.assessment.network.AssessmentApi;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.dialogs.GenericProgressDialogFragment;
import com.dranolio.gym.fragments.login.ChangeEmailFragment;
import com.dranolio.gym.fragments.login.ConfirmEmailFragment;
import com.dranolio.gym.fragments.login.EmailRegistrationFragment;
import com.dranolio.gym.fragments.login.ForgotPasswordFragment;
import com.dranolio.gym.fragments.login.LoginFragment;
import com.dranolio.gym.fragments.login.LoginStartFragment;
import com.dranolio.gym.fragments.login.NewsletterActivationFragment;
import com.dranolio.gym.fragments.login.TermsAndConditionsFragment;
import com.dranolio.gym.network.services.coach.CoachApi;
import com.dranolio.gym.network.services.user.gym.GymUserApi;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.util.GaHelper;
import com.dranolio.view.ViewUtils;
import com.google.gson.Gson;

public class LoginActivity extends DranolioBaseActivity implements ConfirmEmailFragment.ConfirmListener, TermsAndConditionsFragment.TermsAndConditionsListner {

    protected static final int ASSESSMENT_REQUEST_CODE = 45;
    /**
     * Filled by the DIProvider injection in onCreate; the four Lazy fields create their object
     * only on first get().
     */
    protected Lazy<GymUserApi> userApiLazy;
    protected Lazy<AuthManager> authManager;
    protected Lazy<CoachApi> coachApiLazy;
    protected Lazy<GymUserManager> gymUserManagerLazy;
    protected AssessmentApi assessmentApi;
    protected Gson gson;
    /**
     * The one progress dialog this activity shows, or null; onCreate looks it up by tag so a
     * dialog shown before recreation can still be dismissed.
     */
    protected DialogFragment progressDialogFragment;
    /**
     * The fragment container view, used for its window token when hiding the keyboard.
     */
    private View contentRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        // Only on first creation; after recreation the fragment manager restores the earlier
        // fragments, and replacing here would reset the flow to the start screen.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.content, new LoginStartFragment(), "START_FRAGMENT");
            fragmentTransaction.commit();
        }
        // Must run before any injected field is read.
        DIProvider.getDI(getApplicationContext()).inject(this);
        contentRoot = ButterKnife.findById(this, R.id.content);
        // Null on first start or when no dialog was showing before recreation.
        progressDialogFragment = (DialogFragment) getSupportFragmentManager().findFragmentByTag("login_progress");
    }

    /**
     * Reuses the "START_FRAGMENT" tag; the "login_details" back stack entry lets Back return to
     * the start screen.
     */
    public void showLoginScreen() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        LoginFragment fragment = new LoginFragment();
        fragmentTransaction.replace(R.id.content, fragment, "START_FRAGMENT");
        fragmentTransaction.addToBackStack("login_details");
        fragmentTransaction.commit();
    }

    /**
     * Dismisses the progress dialog before leaving, and finishes so Back from MainActivity does
     * not return here.
     */
    public void loggedIn() {
        GaHelper.startNewSession();

        cancelLoginProgress();

        Intent mainIntent = new Intent(this, MainActivity.class);
        startActivity(mainIntent);
        finish();
    }

    /**
     * Hands passwordVerifier to ChangeEmailFragment; the back stack entry lets Back return to the
     * previous screen.
     */
    public void changeEmailAddress(String passwordVerifier) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content, ChangeEmailFragment.newInstance(passwordVerifier));
        fragmentTransaction.addToBackStack("change_mail");
        fragmentTransaction.commit();
    }

    public void forgotPassword() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.content, ForgotPasswordFragment.newInstance());
        fragmentTransaction.addToBackStack("RegisterViaEmail");
        fragmentTransaction.commit();
    }


    /**
     * The keyboard is hidden through the container's window token; the confirmation screen gets no
     * back stack entry of its own.
     */
    public void registrationSuccessful(String sendAddress, String passwordVerifier) {
        ViewUtils.hideKeyboard(LoginActivity.this, contentRoot.getWindowToken());
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.content, ConfirmEmailFragment.newInstance(sendAddress, passwordVerifier));
        fragmentTransaction.commit();
    }

    /**
     * true goes straight to newsletterAnswered and MainActivity; false first shows
     * NewsletterActivationFragment, whose answer leads to newsletterAnswered.
     */
    @Override
    public void emailConfirmedAndLoginSuccessful(boolean registeredViaEmail) {
        if (registeredViaEmail) {
            newsletterAnswered();
        } else {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.content, NewsletterActivationFragment.newInstance());
            fragmentTransaction.commit();
        }
    }

    /**
     * NEW_TASK with CLEAR_TASK removes every activity in the task, so MainActivity opens on the
     * COACH tab as the only screen.
     */
    public void newsletterAnswered() {
        finish();
        Intent mainIntent = MainActivity.newIntentWithUpdate(this, MainActivity.TabNavigation.COACH);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mainIntent);
    }

    /**
     * Passes the flag through unchanged, so true skips the newsletter screen.
     */
    public void registeredViaFacebook(boolean sendConfirmation) {
        emailConfirmedAndLoginSuccessful(sendConfirmation);
    }

    /**
     * Same as the one-argument form with personalized set to false.
     */
    public void showRegistrationOptions() {
        showRegistrationOptions(false);
    }


    /**
     * Any earlier dialog is dismissed first so only one shows; it cannot be cancelled by the user
     * and is shown under the tag onCreate looks for.
     */
    public void startLoginProgress() {
        if (progressDialogFragment != null) {
            progressDialogFragment.dismiss();
        }
        progressDialogFragment = GenericProgressDialogFragment.createMessageOnly(R.string.login_progress_dialog_message);
        progressDialogFragment.setCancelable(false);
        progressDialogFragment.show(getSupportFragmentManager(), "login_progress");
    }

    /**
     * Leaves the field set; does nothing when no dialog has been shown or recovered.
     */
    public void cancelLoginProgress() {
        if (progressDialogFragment != null) {
            progressDialogFragment.dismiss();
        }
    }


    public void showRegistrationOptions(boolean personalized) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        Fragment registrationOptionsFragment = EmailRegistrationFragment.newInstance(personalized);
        // Slide-up animations on enter and exit, slide-down when the entry is popped with Back.
        fragmentTransaction.setCustomAnimations(R.anim.fragment_slide_up_in, R.anim.fragment_slide_up_out, R.anim.fragment_slide_down_in, R.anim.fragment_slide_down_out);
        fragmentTransaction.replace(R.id.content, registrationOptionsFragment);
        fragmentTransaction.addToBackStack("reg_options");
        fragmentTransaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with deactivateApp in onPause so the app-events logger only counts time in the
        // foreground.
        com.facebook.appevents.AppEventsLogger.activateApp(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.facebook.appevents.AppEventsLogger.deactivateApp(this);
    }

    /**
     * Uses the same animations as the registration options and its own back stack entry.
     */
    public void showTermsAndConditions() {
        TermsAndConditionsFragment termsAndConditionsFragment = new TermsAndConditionsFragment();

        // Open new fragment
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.fragment_slide_up_in, R.anim.fragment_slide_up_out, R.anim.fragment_slide_down_in, R.anim.fragment_slide_down_out)
                .replace(R.id.content, termsAndConditionsFragment)
                .addToBackStack("TermsAndConditions")
                .commit();
    }

    @Override
    public void onTermsAndConditionsAgreed() {
        // Opens the non-personalized registration options on top of the terms screen, which stays
        // in the back stack.
        showRegistrationOptions();
    }

    @Override
    public void onTermsAndConditionsRejected() {
        // Pops the terms entry and returns to the screen shown before it.
        getSupportFragmentManager().popBackStack();
    }
}
