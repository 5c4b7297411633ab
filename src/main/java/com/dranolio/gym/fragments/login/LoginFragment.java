/*
 * Runs the email-and-password login for LoginActivity and forwards Facebook login to the inherited
 * loginViaFacebook. Dependencies arrive in onAttach and views are bound in onCreateView. A login
 * tap shows the activity's progress state and sends the entries through the Dranolio API on an IO
 * thread. Then, on the main thread, it saves the response and calls loggedIn, or passes the error
 * to the inherited showError. Every call back into the activity casts getActivity to
 * LoginActivity, so the fragment only works inside that activity.
 */
package com.dranolio.gym.fragments.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.gym.R;
import com.dranolio.gym.activities.LoginActivity;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.network.services.user.dranolio.LoginEmailParams;
import com.dranolio.gym.network.services.user.dranolio.LoginResponse;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Login with email and password or with Facebook. A successful login stores the user and the
 * credentials and hands over to LoginActivity.loggedIn.
 */
public class LoginFragment extends FacebookEnabledFragment {

    @Bind(R.id.emailEdit)
    protected EditText emailEdit;

    @Bind(R.id.passwordEdit)
    protected EditText passwordEdit;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injected on attach, before any view or click exists, so dranolioApi is ready for
        // loginClicked.
        DIProvider.getDI(context).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.loginButton)
    protected void loginClicked() {
        // The email is trimmed but the password is taken exactly as typed, since spaces may be
        // part of it.
        LoginEmailParams params = LoginEmailParams.create(emailEdit.getText().toString().trim(), passwordEdit.getText().toString());
        ((LoginActivity) getActivity()).startLoginProgress();
        // The subscription goes into the inherited loginSubscription field.
        loginSubscription = dranolioApi.loginUsingEmail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<LoginResponse>() {
                    @Override
                    public void call(LoginResponse loginResponse) {
                        // The response is saved before loggedIn is called, so the activity is told
                        // only after the login is stored.
                        saveLogin(loginResponse);
                        ((LoginActivity) getActivity()).loggedIn();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showError(throwable, false);
                    }
                });
    }

    @OnClick(R.id.facebookLoginButton)
    protected void facebookLoginClicked() {
        loginViaFacebook();
    }

    @OnClick(R.id.forgotPasswordText)
    protected void forgotPasswordClicked() {
        ((LoginActivity) getActivity()).forgotPassword();
    }

    /**
     * The confirmation screen can resend the mail and retries the login with the same entries.
     */
    @Override
    protected void emailNotConfirmed() {
        ((LoginActivity) getActivity()).registrationSuccessful(emailEdit.getText().toString().trim(),
                passwordEdit.getText().toString());
    }
}
