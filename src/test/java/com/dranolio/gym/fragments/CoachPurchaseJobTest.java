/*
 * Shows the coach tab to a free user through MainActivity and checks store prices and the outcome
 * of a buy tap. Billing answers come from either the default shadow or a fake IInAppBillingService
 * bound in its place. Results arrive off the main thread, so the tests poll with idleUntil.
 * coachTab waits for the first price, and coachUser reads the coach flag from the "gym_user"
 * shared preferences. Both flows must end with a toast and the flag false.
 */
package com.dranolio.gym.fragments;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.dranolio.gym.AppHarness;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The coach tab of a free user lists the subscriptions with their store prices; a buy tap
 * runs the store's purchase flow, and only a purchase the store signed would be claimed.
 */
@RunWith(RobolectricTestRunner.class)
public class CoachPurchaseJobTest {

    private Application app;

    @Before
    public void freeUser() throws Exception {
        app = AppHarness.prepare();
        // A free user logged in through the API; no test makes it a coach.
        AppHarness.logInThroughApi("buyer@example.com");
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.reset();
    }

    @Test
    public void buyTapEndsUnpaidWithAToastAndTheButtonsEnabledAgain() throws Exception {
        MainActivity main = coachTab();
        assertEquals("\u20ac24.99", price(main, R.id.purchaseButton2));
        assertEquals("\u20ac59.99", price(main, R.id.purchaseButton3));

        main.findViewById(R.id.purchaseButton1).performClick();
        // The tap disables the purchase buttons until the store answers.
        assertFalse(main.findViewById(R.id.purchaseButton3).isEnabled());

        // The store answers on a background thread, which posts the buttons' and the toast's change apart.
        AppHarness.idleUntil(() -> main.findViewById(R.id.purchaseButton3).isEnabled()
                && ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Billing Unavailable"));
        // An unavailable store leaves the user free.
        assertFalse(coachUser());
    }

    @Test
    public void purchasesWithoutTheStoreSignatureAreRefused() throws Exception {
        // A store that owns one subscription and sells another, neither signed under the app's key.
        final String purchase = "{\"orderId\":\"GPA.7\",\"productId\":\"com.dranolio.gym.coach.threemonths\","
                + "\"purchaseToken\":\"unpaid\"}";
        final String signature = "c2lnbmVk";
        // Binds the fake billing service under the store's component name, so the app reaches it
        // instead of the default.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", "billing"),
                new IInAppBillingService.Stub() {
                    @Override
                    public Bundle getPurchases(int apiVersion, String packageName, String type, String token) {
                        Bundle owned = super.getPurchases(apiVersion, packageName, type, token);
                        // The owned subscription is added next to a signature list with exactly
                        // one entry, so data and signature pair up by index.
                        owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST").add(purchase);
                        owned.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(Collections.singleton(signature)));
                        return owned;
                    }

                    @Override
                    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
                        Bundle bundle = new Bundle();
                        // Any PendingIntent will do; it only needs to produce an intent sender
                        // request the test can answer.
                        bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
                        return bundle;
                    }
                });
        MainActivity main = coachTab();
        // The owned subscription is not taken, so there is nothing to restore.
        assertEquals(View.GONE, main.findViewById(R.id.restoreSubscriptionButton).getVisibility());

        main.findViewById(R.id.purchaseButton2).performClick();
        ShadowActivity shadow = shadowOf(main);
        AppHarness.idleUntil(() -> shadow.getLastIntentSenderRequest() != null);
        // Answers that request as the store would, with response code 0, the same purchase and the
        // same signature.
        shadow.callOnActivityResult(shadow.getLastIntentSenderRequest().requestCode, Activity.RESULT_OK,
                new Intent().putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", purchase)
                        .putExtra("INAPP_DATA_SIGNATURE", signature));

        // The flow ends unpaid, as a refused purchase does, with nothing claimed.
        AppHarness.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The app's check rejects the signed-looking purchase, so no coach state is claimed.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Bad response"));
        assertFalse(coachUser());
    }

    private MainActivity coachTab() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                MainActivity.newIntent(app, MainActivity.TabNavigation.COACH)).setup().get();
        assertNotNull(AppHarness.fragment(main, CoachSubscriptionPurchaseFragment.class));
        // Store prices load asynchronously, so this waits until the first button shows one.
        AppHarness.idleUntil(() -> !price(main, R.id.purchaseButton1).isEmpty());
        assertEquals("\u20ac9.99", price(main, R.id.purchaseButton1));
        return main;
    }

    private static String price(Activity activity, int button) {
        return ((TextView) activity.findViewById(button).findViewById(R.id.totalPrice)).getText().toString();
    }

    private boolean coachUser() {
        // Reads the coach flag the app keeps in "gym_user", defaulting to false when it is absent.
        return app.getSharedPreferences("gym_user", 0).getBoolean("coach_user", false);
    }
}
