/*
 * Implements PaymentManager on top of GooglePaymentManager and the backend PaymentApi. getProducts
 * loads the product catalogue for the configured locale and turns it into product id strings. It
 * then queries the store inventory for those ids and publishes one InAppProducts snapshot through
 * a BehaviorSubject that later subscribers share. Purchase launch and activity-result handling
 * forward to GooglePaymentManager and only log failures. The catalogue response is kept in a
 * field, so after one successful request the API is not called again.
 */
package com.dranolio.gym.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dranolio.core.util.RxSchedulerUtil;
import com.dranolio.gym.network.services.payment.PaymentApi;
import com.dranolio.gym.user.AuthManager;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Actions;
import rx.functions.Func1;
import rx.subjects.BehaviorSubject;

public class CorePaymentManager implements PaymentManager {

    public static final String GYM_PRODUCT_TYPE = "gym-coach";
    public static final String PLATFORM = "android";

    private final GooglePaymentManager googlePaymentManager;
    private final PaymentApi paymentApi;
    private final AuthManager authManager;
    private final String locale;
    /**
     * Set while a fetch is in flight, so concurrent getProducts calls start at most one request;
     * both the success handler and the error handler clear it.
     */
    private final AtomicBoolean isFetching = new AtomicBoolean(false);
    /**
     * Holds the latest snapshot and replays it to each new subscriber; after a failure it holds
     * null instead.
     */
    private final BehaviorSubject<InAppProducts> inAppProductsCachedObs = BehaviorSubject.create();
    /**
     * The catalogue from the first successful API call; getLocalProducts returns it instead of
     * requesting again.
     */
    private ProductsResponse productsResponse;

    public CorePaymentManager(PaymentApi paymentApi, AuthManager authManager, Context context, String locale) {
        googlePaymentManager = new GooglePaymentManager(context, getKey());
        this.paymentApi = paymentApi;
        this.authManager = authManager;
        this.locale = locale;
    }

    @Override
    public void launchSubscriptionPurchaseFlow(final Activity activity, final String sku, final int requestCode, final IabHelper.OnIabPurchaseFinishedListener listener) {
        // The returned Observable is lazy, so this subscribe is what actually sets up billing and
        // launches the flow. Errors are only logged here, because GooglePaymentManager itself
        // reports setup errors to the purchase listener.
        googlePaymentManager.launchSubscriptionPurchaseFlow(activity, sku, requestCode, listener)
                .compose(RxSchedulerUtil.applyMainAndIoSchedulers())
                .subscribe(Actions.empty(), new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable t) {
                        Timber.e(t, "Purchase flow failed on launchSubscriptionPurchaseFlow");
                    }
                });
    }

    @Override
    public void dispose() {
        googlePaymentManager.dispose();
    }

    @Override
    public void handleActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Subscribing here is likewise what triggers setup and the forwarding of the result; a
        // failure is only logged.
        googlePaymentManager.handleActivityResult(requestCode, resultCode, data)
                .compose(RxSchedulerUtil.applyMainAndIoSchedulers())
                .subscribe(Actions.empty(), new Action1<Throwable>() {
                    @Override
                    public void call(final Throwable t) {
                        Timber.e(t, "Purchase flow failed on handleActivityResult");
                    }
                });
    }

    @Override
    public Observable<InAppProducts> getProducts() {
        // A new fetch starts only when nothing is cached and no fetch is running. Otherwise
        // callers just get the shared subject, which emits once the running fetch finishes.
        if (!inAppProductsCachedObs.hasValue() && isFetching.compareAndSet(false, true)) {
            // The chain takes the catalogue, turns each product into a string, collects the
            // strings into one list, and runs a single inventory query for the whole list.
            getLocalProducts(locale)
                    .flatMap(PaymentApi.PRODUCT_RESPONSE_TO_PRODUCT_LIST)
                    .map(PaymentApi.PRODDUCT_LIST_TO_STRING_LIST)
                    .toList()
                    .flatMap(new Func1<List<String>, Observable<InAppProducts>>() {
                        @Override
                        public Observable<InAppProducts> call(final List<String> productIds) {
                            return googlePaymentManager.fetchInAppInventory(productIds)
                                    .flatMap(new Func1<Inventory, Observable<InAppProducts>>() {
                                        @Override
                                        public Observable<InAppProducts> call(final Inventory inventory) {
                                            // The details list is built first, so an empty id
                                            // list, or an id missing from the inventory, fails
                                            // here and reaches the error handler.
                                            final List<SkuDetails> skuDetailsList = initSkuDetailsFromProducts(productIds, inventory);
                                            final SkuDetails activeSkuDetails = getActivePurchase(inventory, productIds);
                                            // The purchase is looked up by the sku of the matched
                                            // details; when no product is active, both purchase
                                            // fields stay null.
                                            final Purchase activePurchase = activeSkuDetails != null ? inventory.getPurchase(activeSkuDetails.getSku()) : null;
                                            return Observable.just(InAppProducts.create(inventory, productIds, skuDetailsList, activePurchase, activeSkuDetails));
                                        }
                                    });
                        }
                    })
                    .compose(RxSchedulerUtil.applyMainAndIoSchedulers()).subscribe(new Action1<InAppProducts>() {
                        @Override
                        public void call(final InAppProducts products) {
                            inAppProductsCachedObs.onNext(products);
                            isFetching.set(false);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Timber.e(throwable, "Get Products failed");
                            // Publishing null signals the failure, so subscribers must handle a
                            // null snapshot.
                            inAppProductsCachedObs.onNext(null);
                            isFetching.set(false);
                        }
                    });
        }
        return inAppProductsCachedObs.asObservable();
    }

    /**
     * Scans the ids in list order and returns the details of the first id that has a purchase, or
     * null if none does; for example, ids [a, b] with only b purchased returns the details for b.
     * An id without details throws, but only if it comes before the first purchased id.
     */
    private SkuDetails getActivePurchase(final Inventory inventory, final List<String> productIds) {
        for (int i = 0; i < productIds.size(); i++) {
            final String productId = productIds.get(i);
            final SkuDetails skuDetails = inventory.getSkuDetails(productId);

            if (skuDetails == null) {
                throw new IllegalStateException("Incomplete product information");
            }
            if (inventory.hasPurchase(productId)) {
                return skuDetails;
            }
        }
        return null;
    }

    private List<SkuDetails> initSkuDetailsFromProducts(final List<String> productIds, final Inventory inventory) {
        final List<SkuDetails> productInfoList = new ArrayList<>();
        // Rejecting an empty list means getProducts never publishes a snapshot without products;
        // the result keeps the order of productIds.
        if (productIds.isEmpty()) {
            throw new IllegalArgumentException();
        }
        for (int i = 0; i < productIds.size(); i++) {
            final SkuDetails skuDetails = inventory.getSkuDetails(productIds.get(i));
            if (skuDetails == null) {
                throw new IllegalStateException("Incomplete product information");
            }

            productInfoList.add(skuDetails);
        }
        return productInfoList;
    }

    // Assembles the billing public key from scrambled parts.
    private String getKey() {
        final String publicLk = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAmui7brbqyyoSV31w2px5xdCi4SZe4gQ83LFnpgqnVj53hfRRbeG8dv6BE84B62llPCSOH2ibMiWohTS"
                .replace('n', '+') +
                "&fsdfo34fsv\u00fcpksdfg\u00df45354asdvlnasdfg23\u00dfsdfl+ezerz!!sdcsdfcyx;haFvpVZkR1HRozuFfqa5KR7y7r29+118VpGrULp5cwP6pnuHxXQfOgNFinz64KJYm+E6KuIwqoDpqYot1M9/rzxMBxVQLm1Nhv+j+/Ho0Tz2ANKfFVZjg2WhkDzuoHv9jdjrcAwsrQxAOJuyjcEQ2kjg5kGg72deJHl4oYZvm5I12cMrKKG96LW"
                .substring(60) +
                "8BEVsd2P9a+wuvusQcCrmf9IGjHoByUg0zNfqUlH+dBouSL7lBuSz0LG0XKnrSaGc8F9lWLi9YNMFaswIDAQAB"
                .replace('V', '/');

        return publicLk;
    }

    /**
     * Returns the cached catalogue when there is one. Otherwise it calls the API with the auth
     * string, the gym-coach product type, the android platform and the given locale, and caches
     * the response as it passes through.
     */
    private Observable<ProductsResponse> getLocalProducts(String locale) {
        if (productsResponse != null) {
            return Observable.just(productsResponse);
        } else {
            return paymentApi.getProducts(authManager.getAuthString(), GYM_PRODUCT_TYPE, PLATFORM, locale).doOnNext(new Action1<ProductsResponse>() {
                @Override
                public void call(ProductsResponse productsResponse) {
                    CorePaymentManager.this.productsResponse = productsResponse;
                }
            });
        }
    }


}
