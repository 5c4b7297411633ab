/*
 * Reads the registration form and sends it to the user API, or passes a Facebook registration to
 * the base class. onAttach must run first: it reads the personalized flag from the arguments and
 * injects the API, store and locale that registerClicked needs. onCreateView binds the form views
 * and chooses the header text. A successful email registration stores the user, records the
 * analytics event and tells the LoginActivity. A failure goes to the base class's showError as a
 * non-Facebook call.
 */
package com.dranolio.gym.fragments.login;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.LoginActivity;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.dialogs.GeneralErrorDialogFragment;
import com.dranolio.gym.network.services.user.Gender;
import com.dranolio.gym.network.services.user.dranolio.EmailRegistrationParams;
import com.dranolio.gym.network.services.user.dranolio.UserProfileResponse;
import com.dranolio.gym.util.GaHelper;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Registration with Facebook or with name, gender, email and password. An email registration ends
 * on the confirm-email screen, which gets the email and the password for the later login.
 */
public class EmailRegistrationFragment extends FacebookEnabledFragment {

    /**
     * Must stay equal to the key EmailRegistrationFragment$$ExtraInjector reads.
     */
    protected static final String ARG_PERSONALIZED = "arg_personalized";

    /**
     * True when the user already has a personal plan to keep; only the header text differs.
     */
    protected boolean personalized;

    @Bind(R.id.registrationHeader)
    protected TextView headerText;

    @Bind(R.id.firstNameEdit)
    protected EditText firstNameEdit;

    @Bind(R.id.lastNameEdit)
    protected EditText lastNameEdit;

    @Bind(R.id.emailEdit)
    protected EditText emailEdit;

    @Bind(R.id.passwordEdit)
    protected EditText passwordEdit;

    @Bind(R.id.genderGroup)
    protected RadioGroup genderGroup;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Dart throws when the arguments lack ARG_PERSONALIZED, so the fragment has to be built
        // with newInstance. The DI injection must finish before FacebookEnabledFragment.onCreate
        // registers the callback on loginManager.
        Dart.inject(this, getArguments());
        DIProvider.getDI(context).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_email_registration, container, false);
        // headerText and the form fields stay null until this bind has run.
        ButterKnife.bind(this, view);
        headerText.setText(personalized ? R.string.registration_header_personalized : R.string.registration_header);
        return view;
    }

    @OnClick(R.id.registerButton)
    protected void registerClicked() {
        final String firstName = firstNameEdit.getText().toString().trim();
        final String lastName = lastNameEdit.getText().toString().trim();
        final String email = emailEdit.getText().toString().trim();
        // The password is not trimmed, so leading or trailing spaces stay part of it. The name and
        // email fields are trimmed.
        final String password = passwordEdit.getText().toString();
        // getCheckedRadioButtonId returns -1 when no button is checked, and the check below treats
        // that as an incomplete form.
        final int genderId = genderGroup.getCheckedRadioButtonId();

        // The backend checks the email and the password; empty fields and a missing gender are
        // caught here.
        if (firstName.isEmpty() || lastName.isEmpty() || email.isEmpty() || password.isEmpty() || genderId == -1) {
            GeneralErrorDialogFragment.createGeneralErrorDialog(R.string.registration_incomplete_title,
                    R.string.registration_incomplete_message).show(getFragmentManager(), "registration_incomplete");
            return;
        }
        // Any checked button other than genderFemale counts as male.
        Gender gender = genderId == R.id.genderFemale ? Gender.FEMALE : Gender.MALE;

        EmailRegistrationParams registrationParams =
                EmailRegistrationParams.create(firstName, lastName, gender, email, password, "gym", "android", locale);
        // The request body nests the parameters under the "user" key.
        Map<String, Object> registrationHashMap = new HashMap<>();
        registrationHashMap.put("user", registrationParams);
        // The request runs on the io scheduler and both callbacks run on the main thread, so they
        // can touch the activity. The subscription is stored so that the base class's onDestroy
        // can unsubscribe it.
        loginSubscription = dranolioApi.createUserUsingEmail(registrationHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserProfileResponse>() {
                    @Override
                    public void call(UserProfileResponse response) {
                        // Unlike saveLogin in the base class, this stores no credentials; only the
                        // user object is saved.
                        userObjectStore.saveUserObjectAsync(response.user);
                        GaHelper.trackEvent(getActivity(), GaHelper.Event.REGISTER_SUCCESSFUL_EMAIL);
                        ((LoginActivity) getActivity()).registrationSuccessful(email, password);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // false makes ErrorDialogUtils choose the dialogs for an email call rather
                        // than a Facebook call.
                        showError(throwable, false);
                    }
                });
    }

    @OnClick(R.id.facebookRegisterButton)
    protected void facebookRegisterClicked() {
        registerViaFacebook();
    }

    /**
     * This is the registration screen already.
     */
    @Override
    protected void goToRegistration() {
    }

    /**
     * This is where ARG_PERSONALIZED is put into the arguments, which the injection in onAttach
     * requires. A fragment created without this key fails in onAttach.
     */
    public static Fragment newInstance(boolean personalized) {
        Bundle args = new Bundle();
        args.putBoolean(ARG_PERSONALIZED, personalized);
        EmailRegistrationFragment fragment = new EmailRegistrationFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
