/*
 * Shows the newsletter consent screen in the login flow and greets the user by first name. Each of
 * its two answer buttons sends a profile update that sets emails_allowed to true or to false. The
 * update is subscribed on an RxJava io scheduler and its result comes back on the main thread.
 * There the returned user replaces the stored one and the hosting LoginActivity is told the
 * question was answered. Failures go to an ErrorDialogAction, and onCreate must set the dependency
 * fields before onCreateView reads userStore.
 */
package com.dranolio.gym.fragments.login;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.activities.HtmlResourceActivity;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.LoginActivity;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.network.ErrorDialogAction;
import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.network.services.user.dranolio.UserProfileResponse;
import com.dranolio.gym.network.services.user.dranolio.UserUpdateParams;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.UserObjectStore;
import com.google.gson.Gson;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class NewsletterActivationFragment extends Fragment {

    /**
     * Set during onCreate. In this class gson is only handed to the error handler.
     */
    protected Gson gson;
    protected DranolioUserApi userApi;
    protected AuthManager authManager;
    protected UserObjectStore userStore;

    @Bind(R.id.firstNameHeader)
    protected TextView firstNameHeaderText;
    /**
     * Holds only the most recent update request. A second tap ends the earlier request before
     * replacing the reference, and onDestroy ends the current one.
     */
    private Subscription updateSubscription;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_newsletter, container, false);
        ButterKnife.bind(this, view);
        // ButterKnife.bind must come first because it fills firstNameHeaderText. getDranolioUser()
        // has to return a user here, since firstName is read without a null check.
        firstNameHeaderText.setText(userStore.getDranolioUser().firstName);
        // set privacy policy as underlined text
        final TextView privacyPolicy = ButterKnife.findById(view, R.id.privacy_policy);
        // OR-ing in the flag keeps whatever paint flags the view already has and only adds the
        // underline.
        privacyPolicy.setPaintFlags(privacyPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        return view;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView and the click handlers, which read the dependency fields
        // without null checks.
        DIProvider.getDI(getContext()).inject(this);
    }

    /**
     * Sends emails_allowed = true; newsletterNotWanted is the same flow with false.
     */
    @OnClick (R.id.newsletterButton)
    protected void newsletterOk() {
        final UserUpdateParams userUpdateParams = new UserUpdateParams();
        userUpdateParams.setUpdateAttribute("emails_allowed", true);

        // Ending the earlier request means only the response to the newest tap can update the
        // store and move the activity on.
        if (updateSubscription != null) {
            updateSubscription.unsubscribe();
        }
        // subscribeOn moves the subscription work to the io scheduler, and observeOn delivers the
        // response or error on the main thread, where the store and the activity can be touched.
        updateSubscription = userApi.updateUserProfile(userUpdateParams, authManager.getAuthString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserProfileResponse>() {
                    @Override
                    public void call(final UserProfileResponse userProfileResponse) {
                        // The server's copy of the user is stored before the activity is told to
                        // advance. The cast that follows throws ClassCastException if the host is
                        // not a LoginActivity.
                        userStore.updateUserObject(userProfileResponse.user);
                        ((LoginActivity) getActivity()).newsletterAnswered();
                    }
                }, new ErrorDialogAction(this, gson));
    }

    @OnClick (R.id.noNewsletterButton)
    protected void newsletterNotWanted() {
        final UserUpdateParams userUpdateParams = new UserUpdateParams();
        userUpdateParams.setUpdateAttribute("emails_allowed", false);

        if (updateSubscription != null) {
            updateSubscription.unsubscribe();
        }
        updateSubscription = userApi.updateUserProfile(userUpdateParams, authManager.getAuthString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<UserProfileResponse>() {
                    @Override
                    public void call(final UserProfileResponse userProfileResponse) {
                        userStore.updateUserObject(userProfileResponse.user);
                        ((LoginActivity) getActivity()).newsletterAnswered();
                    }
                }, new ErrorDialogAction(this, gson));
    }

    @Override
    public void onDestroy() {
        // After unsubscribing, neither the success callback nor the error action runs, so nothing
        // calls getActivity() once the fragment is gone.
        if (updateSubscription != null) {
            updateSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick(R.id.privacy_policy)
    protected void privacyPolicyClick() {
        // Opens the privacy text in HtmlResourceActivity, naming the file through the
        // privacy_file_name string resource.
        final Intent intent = HtmlResourceActivity.newIntent(getActivity(), getString(R.string.privacy_file_name));
        startActivity(intent);
    }

    /**
     * Takes no arguments; the screen's data comes from the injected userStore.
     */
    public static Fragment newInstance() {
        return new NewsletterActivationFragment();
    }
}
