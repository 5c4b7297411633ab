/*
 * Starts the deletion request from onCreateView and again from the retry button, running it on an
 * io thread and handling results on the main thread. Success dismisses the dialog and notifies the
 * hosting activity; the single subscription field is cancelled before each new request and when
 * the view is destroyed.
 */
package com.dranolio.gym.fragments.dialogs;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranolio.gym.R;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;

import rx.android.schedulers.AndroidSchedulers;
import rx.Observer;
import rx.Subscription;
import rx.schedulers.Schedulers;

/**
 * Dialog that deletes the user account through the user API. It shows a loading state while
 * the request runs and an error view with a retry button if it fails.
 */
public class DeleteUserAccountFragment extends DialogFragment {

    /**
     * Set by the dependency injector in onCreateView; it must be set before the first request.
     */
    DranolioUserApi api;

    private View loadingView;

    private View errorView;

    private Subscription subscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_delete_account, container, false);

        // Injection has to come before doHttpRequest below, which uses api.
        DIProvider.getDI(getActivity().getApplicationContext()).inject(this);

        getDialog().setTitle(R.string.settings_delete_account);

        loadingView = view.findViewById(R.id.loading);
        errorView = view.findViewById(R.id.errorContainer);

        view.findViewById(R.id.retry_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doHttpRequest();
            }
        });

        doHttpRequest();

        return view;
    }

    private void doHttpRequest() {
        // Cancels a still-running earlier request so a quick retry can't leave two requests whose
        // callbacks both change the views.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        loadingView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);

        subscription = api.deleteAccount(null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {
                        dismiss();
                        // The hosting activity must implement the listener, or this cast throws; a
                        // null activity, after detaching, is skipped.
                        AccountSuccessfullyDeletedListener activity = (AccountSuccessfullyDeletedListener) getActivity();
                        if (activity != null) {
                            activity.onAccountDeletedSuccessfully();
                        }
                    }

                    @Override
                    public void onNext(Void avoid) {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows the retry view; the error itself is not inspected.
                        errorView.setVisibility(View.VISIBLE);
                        loadingView.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unsubscribing here stops callbacks from reaching views that are no longer part of a live
        // view hierarchy.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    public interface AccountSuccessfullyDeletedListener {
        void onAccountDeletedSuccessfully();
    }

}
