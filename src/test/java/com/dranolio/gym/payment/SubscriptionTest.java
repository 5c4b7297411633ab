package com.dranolio.gym.payment;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.os.Bundle;
import android.os.Looper;

import com.android.vending.billing.IInAppBillingService;
import com.dranolio.gym.network.services.payment.PaymentApi;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.UserObjectStore;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SubscriptionTest {

    private static final List<String> SKUS = Arrays.asList("gym.onemonth", "gym.threemonths", "gym.twelvemonths");

    private final Application app = RuntimeEnvironment.getApplication();

    // Built as CorePaymentManager_Factory does; the payment API serves the product ids.
    private final CorePaymentManager manager = new CorePaymentManager(new PaymentApi() {
        @Override
        public Observable<ProductsResponse> getProducts(String auth, String brandType, String platform, String country) {
            ProductsResponse response = new ProductsResponse();
            response.products = new ArrayList<>();
            for (String sku : SKUS) {
                ProductsResponse.Product product = new ProductsResponse.Product();
                product.id = sku;
                response.products.add(product);
            }
            return Observable.just(response);
        }

        @Override
        public Observable<Void> claimPurchase(String auth, ClaimPurchaseParams params) {
            return Observable.empty();
        }
    }, new AuthManager(new UserObjectStore(app, new Gson())), app, "de");

    @Test
    public void billingStandInOwnsNoSubscriptionButPricesShow() {
        InAppProducts products = products();

        assertFalse(products.hasActivePurchase());
        assertEquals(SKUS.get(2), products.skuDetailsList().get(2).getSku());
        assertTrue(products.skuDetailsList().get(0).getPriceMicros() > 0);
    }

    @Test
    public void subscriptionOwnedOnlyWhenTestSetsBillingPaid() {
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "billing"),
                new IInAppBillingService.Stub() {
                    @Override
                    public Bundle getPurchases(int apiVersion, String packageName, String type, String token) {
                        Bundle owned = super.getPurchases(apiVersion, packageName, type, token);
                        owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST").add(
                                "{\"orderId\":\"GPA.1\",\"productId\":\"gym.threemonths\",\"purchaseToken\":\"tok\"}");
                        return owned;
                    }
                });

        InAppProducts products = products();

        assertTrue(products.hasActivePurchase());
        assertEquals("tok", products.activePurchase().getToken());
        assertEquals("gym.threemonths", products.activePurchaseProductInfo().getSku());
    }

    @Test
    public void purchaseFlowEndsUnpaid() {
        final List<Object> outcome = new ArrayList<>();
        manager.launchSubscriptionPurchaseFlow(Robolectric.setupActivity(Activity.class), SKUS.get(0), 5667,
                new IabHelper.OnIabPurchaseFinishedListener() {
                    @Override
                    public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
                        outcome.add(result);
                        outcome.add(purchase);
                    }
                });

        await(outcome);
        assertTrue(((IabResult) outcome.get(0)).isFailure());
        assertNull(outcome.get(1));
    }

    private InAppProducts products() {
        final List<InAppProducts> got = new ArrayList<>();
        manager.getProducts().subscribe(new Action1<InAppProducts>() {
            @Override
            public void call(InAppProducts products) {
                got.add(products);
            }
        });
        await(got);
        return got.get(0);
    }

    // The billing work runs on Rx's io threads and answers on the main looper.
    private static void await(List<?> got) {
        for (int i = 0; i < 500 && got.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertFalse("no answer from billing", got.isEmpty());
    }
}
