/*
 * Base activity for screens that sell a subscription through in-app billing and then confirm it
 * with the server. onCreate injects the dependency fields, each onResume asks the payment manager
 * for products, and onDestroy disposes the manager. A subclass calls purchase with a product and a
 * listener, and activity results for the purchase request code are forwarded to the payment
 * manager. The billing callback either reports a cancel or moves on to claimPurchase.
 * claimPurchase checks the auth token, sends the claim, re-reads the subscription state and sets
 * coach status only when the server reports the user as subscribed.
 */
package com.dranolio.gym.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.dranolio.gym.R;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.dialogs.GeneralErrorDialogFragment;
import com.dranolio.gym.network.CheckAuthTokenObservableProvider;
import com.dranolio.gym.network.ConnectionStateManager;
import com.dranolio.gym.network.ErrorDialogAction;
import com.dranolio.gym.network.services.payment.GymPurchaseValidationResult;
import com.dranolio.gym.network.services.payment.PaymentApi;
import com.dranolio.gym.network.services.user.gym.GymUserApi;
import com.dranolio.gym.payment.ClaimPurchaseParams;
import com.dranolio.gym.payment.CorePaymentManager;
import com.dranolio.gym.payment.IabHelper;
import com.dranolio.gym.payment.IabResult;
import com.dranolio.gym.payment.Purchase;
import com.dranolio.gym.payment.SkuDetails;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserCredentials;
import com.dranolio.gym.user.UserObjectStore;
import com.dranolio.gym.util.GaHelper;
import com.google.gson.Gson;

import javax.inject.Provider;

import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func1;

public class PurchaseBaseActivity extends CustomToolbarActivity {

    /**
     * Passed to the purchase flow and matched in onActivityResult, so only results of that flow
     * reach the payment manager.
     */
    private static final int PURCHASE_REQUEST_CODE = 5667;

    protected AuthManager authManager;

    protected PaymentApi paymentApi;

    protected CorePaymentManager corePaymentManager;

    protected GymUserManager gymUserManager;

    protected Gson gson;

    protected GymUserApi userApi;

    protected UserObjectStore userObjectStore;

    protected ConnectionStateManager connectionStateManager;

    /**
     * Held as a Provider rather than an instance, so claimPurchase calls get() on it each time it
     * runs.
     */
    protected Provider<CheckAuthTokenObservableProvider> checkAuthTokenObservableProviderProvider;

    /**
     * Outcome callbacks for purchase. Success fires only after the server confirms the
     * subscription, and cancel fires when the billing flow itself fails.
     */
    public interface PurchaseListener {
        void onPurchaseSuccess();

        void onPurchaseCanceled();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes after super.onCreate and before onResume, which already reads
        // gymUserManager and connectionStateManager; until this line every injected field is null.
        DIProvider.getDI(this).inject(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == PURCHASE_REQUEST_CODE) {
            corePaymentManager.handleActivityResult(requestCode, resultCode, data);
        }
        // super still runs for every request code, including the purchase one.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        retrieveProductInformation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The payment manager's lifetime ends with the activity's, so no purchase or product call
        // belongs after this.
        corePaymentManager.dispose();
    }

    private void retrieveProductInformation() {
        // Coach users and offline devices skip the query, and it runs again on every resume. The
        // returned products are not used here, and a failure is silently dropped.
        if (!gymUserManager.isCoachUser() && connectionStateManager.isOnline()) {
            corePaymentManager.getProducts()
                    .subscribe(Actions.empty(), new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // Errors while loading products are ignored
                        }
                    });
        }
    }

    public void purchase(final SkuDetails productInfo, final PurchaseListener listener) {
        // A null product returns at once, so neither listener callback fires.
        if (productInfo == null) {
            return;
        }

        corePaymentManager.launchSubscriptionPurchaseFlow(this,
                productInfo.getSku(), PURCHASE_REQUEST_CODE, new IabHelper.OnIabPurchaseFinishedListener() {
                    @Override
                    public void onIabPurchaseFinished(final IabResult result, Purchase purchase) {
                        // Success here only means billing finished; onPurchaseSuccess waits until
                        // claimPurchase hears back from the server.
                        if (result.isSuccess()) {
                            claimPurchase(purchase, productInfo, listener);
                        } else {
                            listener.onPurchaseCanceled();

                            // The toast is skipped once the activity is finishing, and
                            // runOnUiThread shows it from the main thread whatever thread delivers
                            // the callback.
                            if (!isFinishing()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(PurchaseBaseActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }
                        }
                    }
                });
    }

    public void claimPurchase(final Purchase purchase, final SkuDetails productInfo, final PurchaseListener listener) {
        // The claim carries the purchase token plus product type, price in micros and currency
        // from the SkuDetails, so productInfo must describe the product that was actually bought.
        final ClaimPurchaseParams params = new ClaimPurchaseParams();
        params.claim.purchaseToken = purchase.getToken();

        if ("debug".equalsIgnoreCase("release")) {
            params.claim.orderId = "test_order_id";
            params.claim.subscriptionId = "android.test.purchased";
        } else {
            params.claim.orderId = purchase.getOrderId();
            params.claim.subscriptionId = purchase.getSku();
        }

        params.claim.productType = "gym-coach";
        params.claim.amountMicros = productInfo.getPriceMicros();
        params.claim.currencyCode = productInfo.getCurrencyCode();

        // Credentials are resolved first, then the claim is posted with their auth token, then the
        // subscription state is fetched. Each step starts only after the previous one emits, so
        // the state is read only after the claim call has returned.
        bindObservable(checkAuthTokenObservableProviderProvider.get().getCheckAuthObservable()
                .flatMap(new Func1<UserCredentials, rx.Observable<Void>>() {
                    @Override
                    public rx.Observable<Void> call(UserCredentials userCredentials) {
                        return paymentApi.claimPurchase(userCredentials.getAuthToken(), params);
                    }
                })
                .flatMap(new Func1<Void, rx.Observable<GymPurchaseValidationResult>>() {
                    @Override
                    public rx.Observable<GymPurchaseValidationResult> call(Void ignore) {
                        // The month count comes from the SKU text, checked in this order: a SKU
                        // containing twelvemonths gives 12, one containing threemonths gives 3,
                        // and any other gives 1. The purchase-completed event records that number.
                        int months = productInfo.getSku().contains("twelvemonths") ? 12 : productInfo.getSku().contains("threemonths") ? 3 : 1;

                        GaHelper.trackPurchaseCompleted(PurchaseBaseActivity.this, months);

                        // Results move to the main thread so the subscriber below can call the
                        // listener and show a dialog fragment.
                        return userApi.getSubscriptionState(userObjectStore.getDranolioUser().id, authManager.getAuthString())
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
                    }
                }))
                .subscribe(new Action1<GymPurchaseValidationResult>() {
                    // Any error in the chain, from the auth check to the state read, goes to
                    // ErrorDialogAction instead, and the listener is not called.
                    @Override
                    public void call(GymPurchaseValidationResult result) {

                        timber.log.Timber.d("Purchase validation called with result: %s", Boolean.toString(result.userSubscribed));
                        // The listener hears of success before the coach flag is set. If the
                        // server says the user is not subscribed, the flag stays as it was, a
                        // failure dialog is shown and the listener gets neither callback.
                        if (result.userSubscribed) {
                            listener.onPurchaseSuccess();
                            gymUserManager.setCoachStatus(true);
                        } else {
                            GeneralErrorDialogFragment
                                    .createGeneralErrorDialog(R.string.buy_coach_purchse_failed_dialog_title, R.string.buy_coach_purchse_failed_dialog_message)
                                    .show(getSupportFragmentManager(), "error");
                        }
                    }
                }, new ErrorDialogAction(PurchaseBaseActivity.this, gson));
    }
}
