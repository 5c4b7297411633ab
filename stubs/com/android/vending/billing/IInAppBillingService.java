package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Stand-in for Google Play billing: the Play Store's in-app billing service (API 3) that IabHelper
 * binds to. Play billing is a purchase service and is not part of this build. The stand-in answers
 * unpaid: it owns no purchases, serves store details for the subscriptions asked for (so prices
 * show) and refuses every buy intent as "billing unavailable", so a purchase flow ends unpaid. It
 * answers whenever the bound binder does not carry a service of its own; only a test can hand one
 * over (Robolectric's bindService shadow).
 */
public interface IInAppBillingService extends IInterface {

    int isBillingSupported(int apiVersion, String packageName, String type) throws RemoteException;

    Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) throws RemoteException;

    Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException;

    Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException;

    class Stub extends Binder implements IInAppBillingService {

        private static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
        private static final int RESULT_OK = 0;
        private static final int RESULT_BILLING_UNAVAILABLE = 3;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The service the binder carries, or the unpaid stand-in when it carries none.
         */
        public static IInAppBillingService asInterface(IBinder obj) {
            IInterface iin = obj != null ? obj.queryLocalInterface(DESCRIPTOR) : null;
            if (iin instanceof IInAppBillingService) {
                return (IInAppBillingService) iin;
            }
            return new Stub();
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public int isBillingSupported(int apiVersion, String packageName, String type) {
            return RESULT_OK;
        }

        /**
         * Prices go by the duration named in the SKU: twelve months, three months, else one month.
         */
        @Override
        public Bundle getSkuDetails(int apiVersion, String packageName, String type, Bundle skusBundle) {
            ArrayList<String> details = new ArrayList<>();
            for (String sku : skusBundle.getStringArrayList("ITEM_ID_LIST")) {
                long micros = sku.contains("twelvemonths") ? 59990000L : sku.contains("threemonths") ? 24990000L : 9990000L;
                details.add(String.format(Locale.US,
                        "{\"productId\":%s,\"type\":%s,\"price\":\"\u20ac%.2f\",\"price_amount_micros\":%d,\"price_currency_code\":\"EUR\"}",
                        JSONObject.quote(sku), JSONObject.quote(type), micros / 1e6, micros));
            }
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", RESULT_OK);
            bundle.putStringArrayList("DETAILS_LIST", details);
            return bundle;
        }

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", RESULT_BILLING_UNAVAILABLE);
            return bundle;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            Bundle bundle = new Bundle();
            bundle.putInt("RESPONSE_CODE", RESULT_OK);
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<String>());
            return bundle;
        }
    }
}
