/*
 * Defines the payment operations callers use: starting a subscription purchase, forwarding
 * activity results, reading the product snapshot, and releasing billing resources with dispose.
 */
package com.dranolio.gym.payment;

import android.app.Activity;
import android.content.Intent;

import rx.Observable;

public interface PaymentManager {

    void launchSubscriptionPurchaseFlow(Activity activity, String sku, int requestCode, IabHelper.OnIabPurchaseFinishedListener listener);

    void dispose();

    void handleActivityResult(final int requestCode, final int resultCode, final Intent data);

    Observable<InAppProducts> getProducts();
}
