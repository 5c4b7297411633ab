/*
 * Entry screen of the login flow that checks connectivity on every tap. Dependencies are injected
 * in onAttach and the buttons are bound in onCreateView. Each tap asks the injected
 * ConnectionStateManager whether the device is online, then either hands navigation to the hosting
 * LoginActivity or shows a shared error dialog.
 */
package com.dranolio.gym.fragments.login;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.gym.R;
import com.dranolio.gym.activities.LoginActivity;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.dialogs.GeneralErrorDialogFragment;
import com.dranolio.gym.network.ConnectionStateManager;

import javax.inject.Inject;

/**
 * First screen of LoginActivity: log in or register. Both need the backend, so without a network
 * connection a dialog says so and the screen stays.
 */
public class LoginStartFragment extends Fragment {

    @Inject
    protected ConnectionStateManager connectionStateManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injected on attach, so connectionStateManager is set before any click can arrive.
        DIProvider.getDI(context).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login_start, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.loginButton)
    protected void loginClicked() {
        // Checked on each tap rather than once, so the state at the moment of the tap decides.
        if (connectionStateManager.isOnline()) {
            ((LoginActivity) getActivity()).showLoginScreen();
        } else {
            showNoInternetErrorDialog();
        }
    }

    /**
     * Registration starts with the terms; agreeing to them opens the registration form.
     */
    @OnClick(R.id.registerButton)
    protected void registerClicked() {
        if (connectionStateManager.isOnline()) {
            ((LoginActivity) getActivity()).showTermsAndConditions();
        } else {
            showNoInternetErrorDialog();
        }
    }

    /**
     * Shared by both buttons; the dialog is added under the tag "internet error", and the screen
     * itself does not change.
     */
    private void showNoInternetErrorDialog() {
        GeneralErrorDialogFragment.createGeneralErrorDialog(
                R.string.fl_mob_gym_generic_error_no_internet_dialog_title,
                R.string.fl_mob_gym_generic_error_no_internet_dialog_message)
                .show(getFragmentManager(), "internet error");
    }
}
