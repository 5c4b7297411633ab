/*
 * Shows a confirm-email screen built from an email and password passed as fragment arguments.
 * onAttach fills those fields and the injected services, and onCreateView then reads userStore to
 * pick the change-mail button label and the name in the explanation text. The resend and login
 * buttons send requests on the io scheduler, handle results on the main thread and pass failures
 * to ErrorDialogAction. A successful login saves the user and credentials and notifies the host
 * activity. The host must implement ConfirmListener and be a LoginActivity, because both are
 * reached through unchecked casts.
 */
package com.dranolio.gym.fragments.login;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.GymApplication;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.LoginActivity;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.dialogs.GeneralErrorDialogFragment;
import com.dranolio.gym.network.ErrorDialogAction;
import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.network.services.user.dranolio.LoginEmailParams;
import com.dranolio.gym.network.services.user.dranolio.LoginResponse;
import com.dranolio.gym.network.services.user.dranolio.ResendConfirmationParams;
import com.dranolio.gym.user.DranolioUserObject;
import com.dranolio.gym.user.UserCredentials;
import com.dranolio.gym.user.UserObjectStore;
import com.dranolio.gym.util.GaHelper;
import com.google.gson.Gson;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class ConfirmEmailFragment extends Fragment {
    /**
     * These key strings must match the ones the extra injector reads, or onAttach throws.
     */
    protected static final String ARG_EMAIL = "arg_email";
    protected static final String ARG_PASSWORD = "arg_password";

    @Bind(R.id.bgImageView)
    protected ImageView bgImageView;

    @Bind(R.id.explanationText)
    protected TextView explanationTextView;

    @Bind(R.id.changeMailButton)
    protected Button changeMailButton;

    protected DranolioUserApi userApi;

    protected UserObjectStore userStore;

    protected Gson gson;

    protected String email;

    protected String password;

    /**
     * Set in onCreateView: true only when userStore holds a Dranolio user. changeMailClicked
     * uses it to choose between changing the address and showing registration options.
     */
    boolean ableToChangeMail = false;

    /**
     * Called by loginClicked with the logged-in user's emailsAllowed flag once the login response
     * arrives.
     */
    public interface ConfirmListener {
        void emailConfirmedAndLoginSuccessful(boolean emailsAllowed);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_confirm_email, container, false);

        ButterKnife.bind(this, view);

        // userStore is already injected here because onAttach runs before onCreateView in the
        // fragment lifecycle.
        DranolioUserObject user = userStore.getDranolioUser();

        bgImageView.setImageResource(R.drawable.register);
        if (user != null) {
            changeMailButton.setText(getString(R.string.confirm_change_mail_button_format, user.email));
            ableToChangeMail = true;
        } else {
            changeMailButton.setText(R.string.confirm_mail_register_new_account_button);
            ableToChangeMail = false;
        }


        // With no stored user, a default name string fills the greeting in place of a first name.
        explanationTextView.setText(getString(R.string.confirm_text_format,
                user != null ? user.firstName : getString(R.string.confirm_email_default_user_name)));

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Dart throws if either argument is missing, so the fragment should be created through
        // newInstance. This runs before injection, so email and password are set before any view
        // exists.
        Dart.inject(this, getArguments());
        DIProvider.getDI(context).inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        GaHelper.trackScreenView(((GymApplication) getActivity().getApplication()).getDefaultTracker(), GaHelper.Screen.CONFIRM_EMAIL);
    }

    @OnClick(R.id.resendText)
    protected void resendConfirmationMailClicked() {
        // Sends only the email address. On success a dialog built from the success title and
        // message strings is shown under the tag "resend_successful".
        userApi.resendConfirmation(new ResendConfirmationParams(email))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        GeneralErrorDialogFragment.createGeneralErrorDialog(R.string.confirmation_success_dialog_title, R.string.confirmation_success_dialog_message).show(getFragmentManager(), "resend_successful");
                    }
                }, new ErrorDialogAction(this, gson));
    }

    @OnClick(R.id.loginButton)
    protected void loginClicked() {
        // Logs in with the email and password from the arguments.
        LoginEmailParams params = LoginEmailParams.create(email, password);
        userApi.loginUsingEmail(params).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Action1<LoginResponse>() {
            @Override
            public void call(LoginResponse loginResponse) {
                // The user object is saved first, the host is notified next, and only then are the
                // credentials saved. Both saves are asynchronous, so neither is guaranteed
                // finished when the listener runs.
                userStore.saveUserObjectAsync(loginResponse.user);
                UserCredentials credentials = new UserCredentials(loginResponse.auth);
                ((ConfirmListener) getActivity()).emailConfirmedAndLoginSuccessful(loginResponse.user.emailsAllowed);
                userStore.saveCredsAsync(credentials);
                timber.log.Timber.d("Login successful");
            }
        }, new ErrorDialogAction(this, gson));
    }

    @OnClick(R.id.changeMailButton)
    protected void changeMailClicked() {
        // Passes the password on so LoginActivity can act on the stored account. With no stored
        // user, the same button opens registration instead.
        if (ableToChangeMail) {
            ((LoginActivity)getActivity()).changeEmailAddress(password);
        } else {
            ((LoginActivity)getActivity()).showRegistrationOptions();
        }
    }

    /**
     * Packs both values under the argument keys so onAttach can restore them even when the system
     * recreates the fragment.
     */
    public static Fragment newInstance(String email, String password) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_EMAIL, email);
        bundle.putString(ARG_PASSWORD, password);
        ConfirmEmailFragment fragment = new ConfirmEmailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
