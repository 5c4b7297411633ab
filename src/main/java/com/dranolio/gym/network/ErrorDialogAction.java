/*
 * Handles RxJava error callbacks by turning a failure into an error dialog when possible, and into
 * a log entry otherwise. The constructors keep only weak references to a fragment, an activity or
 * a context, so a pending request does not hold the screen in memory. call picks a dialog through
 * ErrorDialogUtils, shows it on the fragment's manager first and the activity's second, and logs
 * through Timber if neither is left.
 */
package com.dranolio.gym.network;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;

import timber.log.Timber;

import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Action1;

public class ErrorDialogAction implements Action1<Throwable> {

    private final WeakReference<AppCompatActivity> activityWeakReference;
    private final WeakReference<Fragment> fragmentRef;
    private final WeakReference<Context> contextWeakReference;
    private final Gson gson;

    /**
     * The stored context is the fragment's activity's application context, taken now; if the
     * fragment is null or has no activity, an empty reference is kept and call builds no dialog.
     */
    public ErrorDialogAction(Fragment fragment, Gson gson) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.activityWeakReference = null;
        if (fragment != null && fragment.getActivity() != null) {
            this.contextWeakReference = new WeakReference<>(fragment.getActivity().getApplicationContext());
        } else {
            this.contextWeakReference = new WeakReference<>(null);
        }
        this.gson = gson;
    }


    public ErrorDialogAction(Context context, Gson gson) {
        this.fragmentRef = null;
        this.activityWeakReference = null;
        this.contextWeakReference = new WeakReference<>(context);
        this.gson = gson;
    }

    public ErrorDialogAction(AppCompatActivity activity, Gson gson) {
        this.fragmentRef = null;
        this.activityWeakReference = new WeakReference<>(activity);
        this.contextWeakReference = new WeakReference<>(activity.getApplicationContext());
        this.gson = gson;
    }


    @Override
    public void call(Throwable error) {

        DialogFragment dialogFragment = null;

        if (error instanceof HttpException) {

            HttpException httpException = (HttpException) error;

            // Status 419 returns after this one log line, so that response never reaches a dialog
            // or the generic error log.
            if(httpException.code() == 419){
                Timber.wtf("Invalid refresh token...");
                return;
            }

            if (contextWeakReference.get() != null) {
                ErrorDialogUtils.ErrorWrapper wrapper = ErrorDialogUtils.getErrorDialogForHttpError(gson, httpException);
                dialogFragment = wrapper.dialogFragment;
            }

        } else if (contextWeakReference.get() != null) {
            dialogFragment = ErrorDialogUtils.getErrorDialogForError(error);
        }

        if (dialogFragment != null) {
            try {
                // show() can throw IllegalStateException once the host has saved its state; the
                // catch below logs the original error instead.
                if (fragmentRef != null && fragmentRef.get() != null && fragmentRef.get().getFragmentManager() != null) {
                    dialogFragment.show(fragmentRef.get().getFragmentManager(), "error");
                } else if (activityWeakReference != null && activityWeakReference.get() != null) {
                    dialogFragment.show(activityWeakReference.get().getSupportFragmentManager(), "error");
                } else {
                    Timber.e(error, "Error while network com");
                }
            } catch (IllegalStateException e) {
                Timber.e(error, "Error while network com");
            }
        } else {
            // Timeouts left without a dialog because no context remained, and unknown-host
            // failures, which never get one, are dropped without logging.
            if (!(error instanceof SocketTimeoutException) && !(error instanceof UnknownHostException)) {
                Timber.e(error, "Error while network com");
            }
        }
    }
}
