/*
 * Lets a user request a password reset for an email address. Dependencies are injected in onCreate
 * and views are bound in onCreateView. A tap on the reset button sends the trimmed address through
 * the user API on an IO thread and handles the outcome on the main thread. At most one request is
 * tracked at a time: a new tap cancels the previous one, and onDestroy cancels whatever is still
 * running. Errors go to an ErrorDialogAction built with the injected Gson.
 */
package com.dranolio.gym.fragments.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.gym.R;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.dialogs.GeneralErrorDialogFragment;
import com.dranolio.gym.network.ErrorDialogAction;
import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.network.services.user.dranolio.ResetPasswordParams;
import com.google.gson.Gson;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Asks the backend to mail a password reset link. On success a dialog tells the user to check the
 * inbox and Back returns to the login screen.
 */
public class ForgotPasswordFragment extends Fragment {

    protected DranolioUserApi userApi;

    protected Gson gson;

    @Bind(R.id.emailEdit)
    protected EditText emailEdit;

    private Subscription resetSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens here, before onCreateView binds the button, so userApi is set by the
        // time a tap arrives.
        DIProvider.getDI(getContext()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.resetPasswordButton)
    protected void resetPasswordClicked() {
        // Cancels an earlier request so a repeated tap yields only one success dialog and one
        // back-stack pop.
        if (resetSubscription != null) {
            resetSubscription.unsubscribe();
        }
        // Leading and trailing spaces are dropped from the typed address before it is sent.
        resetSubscription = userApi.resetPassword(new ResetPasswordParams(emailEdit.getText().toString().trim()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        GeneralErrorDialogFragment.createGeneralErrorDialog(R.string.reset_password_success_title,
                                R.string.reset_password_success_message).show(getFragmentManager(), "reset_successful");
                        getFragmentManager().popBackStack();
                    }
                }, new ErrorDialogAction(this, gson));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a pending request so its callbacks do not reach the fragment manager of a
        // destroyed fragment.
        if (resetSubscription != null) {
            resetSubscription.unsubscribe();
        }
    }

    public static Fragment newInstance() {
        return new ForgotPasswordFragment();
    }
}
