/*
 * Wraps the in-app billing helper in lazy RxJava Observables that share one mutable IabHelper
 * field. Every public operation first runs setupInternal, which reuses the helper if it exists, is
 * not disposed and has finished setup. Otherwise setupInternal creates a new helper and waits for
 * its asynchronous setup callback. Only then does the operation launch a purchase, forward an
 * activity result or query the inventory. Nothing runs until the returned Observable is
 * subscribed.
 */
package com.dranolio.gym.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;

public class GooglePaymentManager {

    private final String publicKey;
    private final Context context;
    /**
     * Null until the first setup and replaced by each new setup; every operation reads it after
     * setupInternal succeeds.
     */
    private IabHelper iabHelper;

    /**
     * Runs on a setup error during purchase launch or activity-result handling, so the purchase
     * listener still receives a finished callback, with a null purchase.
     */
    private final Action1<Throwable> onIabSetupError = new Action1<Throwable>() {
        @Override
        public void call(final Throwable e) {
            if (iabHelper.mPurchaseListener != null) {
                // -1008: unknown IAB helper error
                iabHelper.mPurchaseListener.onIabPurchaseFinished(new IabResult(-1008, null), null);
            }
        }
    };

    public GooglePaymentManager(final Context context, final String key) {
        this.context = context;
        this.publicKey = key;
    }

    public void dispose() {
        if (iabHelper != null) {
            iabHelper.dispose();
        }
    }

    /**
     * Emits one null item when the helper is usable. A missing helper gives an
     * IllegalStateException, and anything the two check calls throw reaches the subscriber as an
     * error.
     */
    private Observable<Void> checkIabHelperState() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(final Subscriber<? super Void> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    if (iabHelper == null) {
                        subscriber.onError(new IllegalStateException());
                        return;
                    }
                    iabHelper.checkNotDisposed();
                    iabHelper.checkSetupDone("setup");
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * Finishes only through the setup callback: success emits one null item and failure gives an
     * IllegalStateException. The new helper is stored in the field before its setup finishes.
     */
    private Observable<Void> setUpIabHelper() {
        return Observable.create(new Observable.OnSubscribe<Void>() {
            @Override
            public void call(final Subscriber<? super Void> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    iabHelper = new IabHelper(context, publicKey);
                    iabHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
                        public void onIabSetupFinished(final IabResult result) {
                            if (result.isSuccess()) {
                                subscriber.onNext(null);
                                subscriber.onCompleted();
                            } else {
                                subscriber.onError(new IllegalStateException());
                            }
                        }
                    });
                }
            }
        });
    }

    public Observable<Void> launchSubscriptionPurchaseFlow(final Activity activity, final String sku, final int requestCode, final IabHelper.OnIabPurchaseFinishedListener listener) {
        // The purchase is launched from doOnNext, so it runs only after setup has emitted its
        // item.
        return setupInternal()
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(final Void aVoid) {
                        iabHelper.launchSubscriptionPurchaseFlow(activity, sku, requestCode, listener);
                    }
                })
                .doOnError(onIabSetupError);
    }

    public Observable<Void> handleActivityResult(final int requestCode, final int resultCode, final Intent data) {
        return setupInternal()
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(final Void aVoid) {
                        iabHelper.handleActivityResult(requestCode, resultCode, data);
                    }
                })
                .doOnError(onIabSetupError);
    }

    public Observable<Inventory> fetchInAppInventory(final List<String> justProductIds) {
        return setupInternal().flatMap(new Func1<Void, Observable<Inventory>>() {
            @Override
            public Observable<Inventory> call(final Void aVoid) {
                return Observable.create(new Observable.OnSubscribe<Inventory>() {
                    @Override
                    public void call(final Subscriber<? super Inventory> subscriber) {
                        try {
                            if (!subscriber.isUnsubscribed()) {
                                // queryInventory runs synchronously on the subscribing thread,
                                // once per subscription.
                                subscriber.onNext(iabHelper.queryInventory(true, justProductIds));
                                subscriber.onCompleted();
                            }
                        } catch (final IabException exception) {
                            if (exception.getResult().isFailure()) {
                                subscriber.onError(exception);
                            }
                        }
                    }
                });

            }
        });
    }

    // Reuses a ready helper, otherwise sets up a new one.
    private Observable<Void> setupInternal() {
        // The fallback is itself lazy, so a new helper is created only when the state check errors
        // and the fallback is subscribed.
        return checkIabHelperState().onErrorResumeNext(setUpIabHelper());
    }
}
