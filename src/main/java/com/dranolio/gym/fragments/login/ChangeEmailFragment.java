/*
 * Lets a user change the email on their account during login. The screen is prefilled with the
 * stored email, and the button is enabled once the text is longer than four characters. A click
 * re-registers the user under the new address, or reports success at once if the address is
 * unchanged. Dependencies are injected and the password argument is read in onCreate, before
 * onCreateView needs userObjectStore. Both outcomes end in LoginActivity.registrationSuccessful
 * with the email and the password given to newInstance, so the fragment must be hosted by a
 * LoginActivity.
 */
package com.dranolio.gym.fragments.login;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.LoginActivity;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.network.ErrorDialogAction;
import com.dranolio.gym.network.services.user.dranolio.EmailRegistrationParams;
import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.network.services.user.dranolio.UserProfileResponse;
import com.dranolio.gym.user.DranolioUserObject;
import com.dranolio.gym.user.UserObjectStore;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeEmailFragment extends Fragment {

    protected static final String ARG_PASSWORD = "arg_password";

    /**
     * Set from the arg_password argument in onCreate; it is sent with the registration request and
     * passed to registrationSuccessful.
     */
    protected String password;

    /**
     * Injected value passed unchanged as the last argument of EmailRegistrationParams.create.
     */
    protected String locale;
    protected UserObjectStore userObjectStore;
    protected DranolioUserApi userApi;
    protected Gson gson;

    @Bind(R.id.emailEdit) protected EditText emailEdit;
    @Bind(R.id.changeMailButton) protected Button changeMailButton;

    private Subscription registrationSubscription;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before Dart.inject and before onCreateView, which reads
        // userObjectStore; a missing password argument throws here.
        DIProvider.getDI(getContext()).inject(this);
        Dart.inject(this, getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_mail, container, false);
        ButterKnife.bind(this, view);

        // The stored user must exist at this point, because its email is read straight away.
        DranolioUserObject dranolioUserObject = userObjectStore.getDranolioUser();
        emailEdit.setText(dranolioUserObject.email);

        return view;
    }

    @OnTextChanged(R.id.emailEdit)
    protected void emailTextChanged(CharSequence text) {
        // TODO add proper email validation
        if(text.length() > 4) {
            changeMailButton.setEnabled(true);
        } else {
            changeMailButton.setEnabled(false);
        }
    }

    @OnClick(R.id.changeMailButton)
    protected void changeMailClicked() {
        final DranolioUserObject dranolioUserObject = userObjectStore.getDranolioUser();
        // The trimmed input is compared with the stored email; only a different address triggers a
        // network request, while an unchanged one goes straight to registrationSuccessful with the
        // stored email.
        if (!emailEdit.getText().toString().trim().equals(dranolioUserObject.email)) {
            final String firstName = dranolioUserObject.firstName;
            final String lastName = dranolioUserObject.lastName;
            final String email = emailEdit.getText().toString().trim();

            // The name and gender come from the stored user, and the fixed values gym and android
            // are sent along with the injected locale.
            EmailRegistrationParams registrationParams =
                    EmailRegistrationParams.create(firstName, lastName, dranolioUserObject.gender, email, password,
                            "gym", "android", locale);
            Map<String, Object> registrationHashMap = new HashMap<>();
            // The parameters are sent wrapped under the single key user.
            registrationHashMap.put("user", registrationParams);
            // The request runs on the IO scheduler and its result arrives on the main thread,
            // where the activity is touched; the subscription is kept so onDestroy can cancel it.
            registrationSubscription = userApi.createUserUsingEmail(registrationHashMap)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<UserProfileResponse>() {
                        // On success, the returned user is saved asynchronously and LoginActivity
                        // receives the new trimmed email; errors go to an ErrorDialogAction built
                        // from this fragment and gson.
                        @Override
                        public void call(UserProfileResponse response) {
                            // store user profile
                            userObjectStore.saveUserObjectAsync(response.user);
                            ((LoginActivity) getActivity()).registrationSuccessful(email, password);

                        }
                    }, new ErrorDialogAction(this, gson));
        } else {
            ((LoginActivity) getActivity()).registrationSuccessful(dranolioUserObject.email,
                    password);
        }
    }

    @OnClick(R.id.backButton)
    protected void backButtonClicked() {
        // Pops the top entry of the fragment manager's back stack, which returns to the previous
        // screen.
        this.getFragmentManager().popBackStack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling keeps the success callback from running after the fragment is destroyed; the
        // field is null when no request was ever made.
        if (registrationSubscription != null) {
            registrationSubscription.unsubscribe();
        }
    }

    /**
     * The password is stored under ARG_PASSWORD, the key Dart reads in onCreate, where its absence
     * throws.
     */
    public static Fragment newInstance(String password) {
        Bundle args = new Bundle();
        args.putString(ARG_PASSWORD, password);

        ChangeEmailFragment changeEmailFragment = new ChangeEmailFragment();
        changeEmailFragment.setArguments(args);

        return changeEmailFragment;
    }
}
