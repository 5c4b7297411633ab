package com.dranolio.gym.fragments.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.dranolio.gym.activities.LoginActivity;
import com.dranolio.gym.fragments.dialogs.GeneralErrorDialogFragment;
import com.dranolio.gym.fragments.dialogs.interfaces.YesNoListener;
import com.dranolio.gym.logging.TriageLogger;
import com.dranolio.gym.network.ErrorDialogAction;
import com.dranolio.gym.network.ErrorDialogUtils;
import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.network.services.user.dranolio.FacebookRegistrationParams;
import com.dranolio.gym.network.services.user.dranolio.LoginResponse;
import com.dranolio.gym.user.UserCredentials;
import com.dranolio.gym.user.UserObjectStore;
import com.dranolio.gym.util.GaHelper;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;

import java.util.Arrays;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Base of the login and registration screens. It runs the Facebook login, sends the Facebook token
 * to the Dranolio login or registration call and stores the answer. Failed calls show the error
 * dialogs of ErrorDialogUtils; the Facebook ones answer through YesNoListener with the ErrorType
 * ordinal as dialog id. The host activity must be a LoginActivity, and the subclasses inject the
 * fields in onAttach, before onCreate registers the Facebook callback.
 */
public abstract class FacebookEnabledFragment extends Fragment implements YesNoListener {

    protected static final List<String> FACEBOOK_PERMISSIONS = Arrays.asList("public_profile", "email");

    protected UserObjectStore userObjectStore;

    protected DranolioUserApi dranolioApi;

    protected Gson gson;

    protected TriageLogger triageLogger;

    protected LoginManager loginManager;

    protected String locale;

    protected CallbackManager callbackManager;

    /**
     * The running login or registration call; onDestroy ends it.
     */
    protected Subscription loginSubscription;

    /**
     * Kept so the error dialogs can repeat the call with the same token, as login or as
     * registration.
     */
    private String facebookAccessToken;

    private boolean registerViaFacebook;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
        loginManager.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                facebookAccessToken = loginResult.getAccessToken().getToken();
                sendFacebookToken();
            }

            @Override
            public void onCancel() {
                // The user closed the Facebook login, this screen stays as it is.
            }

            @Override
            public void onError(FacebookException error) {
                timber.log.Timber.e(error, "Facebook login failed");
                showErrorDialog(GeneralErrorDialogFragment.createFacebookLoginFailedDialog(
                        ErrorDialogUtils.ErrorType.FACEBOOK_LOGIN_FAILED.ordinal()));
            }
        });
    }

    /**
     * The Facebook login screen answers here, and the callback manager passes the result on to
     * the callback registered in onCreate.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        loginManager.unregisterCallback(callbackManager);
        if (loginSubscription != null) {
            loginSubscription.unsubscribe();
        }
    }

    protected void loginViaFacebook() {
        registerViaFacebook = false;
        loginManager.logInWithReadPermissions(this, FACEBOOK_PERMISSIONS);
    }

    protected void registerViaFacebook() {
        registerViaFacebook = true;
        loginManager.logInWithReadPermissions(this, FACEBOOK_PERMISSIONS);
    }

    private void sendFacebookToken() {
        ((LoginActivity) getActivity()).startLoginProgress();
        FacebookRegistrationParams params = new FacebookRegistrationParams(facebookAccessToken, locale);
        Observable<LoginResponse> call = registerViaFacebook ? dranolioApi.createUserUsingFb(params) : dranolioApi.loginUsingFb(params);
        loginSubscription = call
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LoginResponse>() {
                    @Override
                    public void call(LoginResponse loginResponse) {
                        saveLogin(loginResponse);
                        LoginActivity loginActivity = (LoginActivity) getActivity();
                        if (registerViaFacebook) {
                            GaHelper.trackEvent(loginActivity, GaHelper.Event.REGISTER_SUCCESSFUL_FACEBOOK);
                            loginActivity.cancelLoginProgress();
                            // A user who already allows emails is not asked about the newsletter.
                            loginActivity.registeredViaFacebook(Boolean.TRUE.equals(loginResponse.user.emailsAllowed));
                        } else {
                            loginActivity.loggedIn();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showError(throwable, true);
                    }
                });
    }

    /**
     * Stores the user and the credentials of a successful login.
     */
    protected void saveLogin(LoginResponse loginResponse) {
        userObjectStore.saveUserObjectAsync(loginResponse.user);
        userObjectStore.saveCredsAsync(new UserCredentials(loginResponse.auth));
    }

    /**
     * Ends the login progress and shows the dialog for the error. The backend's error body goes to
     * the triage log.
     */
    protected void showError(Throwable throwable, boolean facebookCall) {
        ((LoginActivity) getActivity()).cancelLoginProgress();
        if (throwable instanceof HttpException) {
            ErrorDialogUtils.ErrorWrapper wrapper =
                    ErrorDialogUtils.getErrorDialogForHttpError(gson, (HttpException) throwable, facebookCall);
            triageLogger.addBackendErrorResponse(wrapper.errorBody);
            if (wrapper.isEmailUnconfirmedError) {
                // No target: emailNotConfirmed may replace this fragment, and the dialog has only an
                // OK button.
                emailNotConfirmed();
                wrapper.dialogFragment.show(getFragmentManager(), "error");
            } else {
                showErrorDialog(wrapper.dialogFragment);
            }
        } else {
            new ErrorDialogAction(this, gson).call(throwable);
        }
    }

    private void showErrorDialog(DialogFragment dialogFragment) {
        dialogFragment.setTargetFragment(this, 0);
        dialogFragment.show(getFragmentManager(), "error");
    }

    /**
     * Called when the login was refused because the email address is not confirmed yet.
     */
    protected void emailNotConfirmed() {
    }

    /**
     * The "register" answer of the Facebook error dialogs. Registration starts with the terms.
     */
    protected void goToRegistration() {
        ((LoginActivity) getActivity()).showTermsAndConditions();
    }

    /**
     * Yes on "already registered" logs in with the Facebook account, yes on "not registered"
     * registers it. Yes on the failed-login dialog only closes it.
     */
    @Override
    public void onYesClicked(Integer dialogId) {
        switch (ErrorDialogUtils.ErrorType.values()[dialogId]) {
            case FACEBOOK_ALREADY_REGISTERED:
                registerViaFacebook = false;
                sendFacebookToken();
                break;
            case FACEBOOK_NOT_REGISTERED:
                registerViaFacebook = true;
                sendFacebookToken();
                break;
            default:
                break;
        }
    }

    @Override
    public void onNoClicked(Integer dialogId) {
        switch (ErrorDialogUtils.ErrorType.values()[dialogId]) {
            case FACEBOOK_NOT_REGISTERED:
            case FACEBOOK_LOGIN_FAILED:
                goToRegistration();
                break;
            default:
                break;
        }
    }
}
