/*
 * Wraps the billing service's subscription calls in a helper used in a fixed order: startSetup,
 * then queries or purchases, then dispose. startSetup binds the service asynchronously, and
 * mSetupDone turns true only when onServiceConnected finds subscriptions supported.
 * queryInventory, launchSubscriptionPurchaseFlow and handleActivityResult throw
 * IllegalStateException before that point or after dispose, except that a result with a foreign
 * request code is returned false first. A purchase runs in two halves: the launch stores the
 * request code and listener, and handleActivityResult later checks the activity result and hands
 * that listener the parsed Purchase. The inventory and purchase paths accept purchase data only
 * when verifyPurchase passes.
 */
package com.dranolio.gym.payment;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * Subscriptions through the in-app billing service (API 3): setup, the owned subscriptions with
 * their store details, and the purchase flow. Play billing is not part of this build: the service
 * bound here is answered by the stand-in in stubs/com/android/vending/billing, which answers
 * unpaid. A purchase counts only with the store's signature under the public key handed in.
 */
public class IabHelper {

    /**
     * Codes the billing service returns; IabResult.isSuccess treats only 0 as success.
     */
    static final int BILLING_RESPONSE_RESULT_OK = 0;
    static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;
    static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    /**
     * Codes raised on this side of the service call, for remote, parse and send failures;
     * getResponseDesc gives each a text.
     */
    static final int IABHELPER_REMOTE_EXCEPTION = -1001;
    static final int IABHELPER_BAD_RESPONSE = -1002;
    static final int IABHELPER_SEND_INTENT_FAILED = -1004;
    static final int IABHELPER_UNKNOWN_ERROR = -1008;

    /**
     * Version passed to every service call; setup succeeds only if isBillingSupported answers OK
     * for it.
     */
    private static final int API_VERSION = 3;
    /**
     * Item type used in every service call here, so the helper reads and buys only subscriptions.
     */
    private static final String ITEM_TYPE_SUBS = "subs";
    /**
     * Bundle and Intent keys of the API 3 protocol; they must match what the service writes.
     */
    private static final String RESPONSE_CODE = "RESPONSE_CODE";
    private static final String RESPONSE_GET_SKU_DETAILS_LIST = "DETAILS_LIST";
    private static final String RESPONSE_BUY_INTENT = "BUY_INTENT";
    private static final String RESPONSE_INAPP_PURCHASE_DATA = "INAPP_PURCHASE_DATA";
    private static final String RESPONSE_INAPP_PURCHASE_DATA_LIST = "INAPP_PURCHASE_DATA_LIST";
    private static final String RESPONSE_INAPP_SIGNATURE = "INAPP_DATA_SIGNATURE";
    private static final String RESPONSE_INAPP_SIGNATURE_LIST = "INAPP_DATA_SIGNATURE_LIST";
    /**
     * Key under which queryInventory sends the SKUs whose details it wants.
     */
    private static final String GET_SKU_DETAILS_ITEM_LIST = "ITEM_ID_LIST";

    /**
     * Application context used for binding and the package name; dispose sets it to null.
     */
    private Context mContext;
    /**
     * Base64 X.509 key, decoded again on each verifyPurchase call.
     */
    private final String mPublicKey;
    /**
     * True only after the service reported subscriptions supported; checkSetupDone gates every
     * operation on it.
     */
    private boolean mSetupDone = false;
    /**
     * Once set, it stays set, so a connection arriving later is ignored.
     */
    private boolean mDisposed = false;
    /**
     * Null until the service connects, and again after a disconnect or dispose.
     */
    private IInAppBillingService mService;
    private ServiceConnection mServiceConn;
    /**
     * Request code of the last launched purchase flow; handleActivityResult returns false for any
     * other code.
     */
    private int mRequestCode;

    /**
     * Set while a purchase flow waits for its activity result.
     */
    OnIabPurchaseFinishedListener mPurchaseListener;

    /**
     * Called once per startSetup, either from the connection callback or at once when binding is
     * refused.
     */
    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    /**
     * Info is null on every failure; it holds the verified Purchase only on success.
     */
    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase info);
    }

    /**
     * Holds the application context instead of ctx, so the binding is not tied to an activity
     * passed in.
     */
    public IabHelper(Context ctx, String base64PublicKey) {
        mContext = ctx.getApplicationContext();
        mPublicKey = base64PublicKey;
    }

    /**
     * Binds the billing service. The listener hears the result once the service is connected.
     */
    public void startSetup(final OnIabSetupFinishedListener listener) {
        checkNotDisposed();
        // Only a successful setup blocks a second call; after a failed one startSetup may run
        // again.
        if (mSetupDone) throw new IllegalStateException("IAB helper is already set up.");

        // Kept in a field so dispose can unbind the same connection.
        mServiceConn = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                mService = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                // A connection that arrives after dispose is dropped and the listener is not
                // called.
                if (mDisposed) return;
                mService = IInAppBillingService.Stub.asInterface(service);
                IabResult result;
                try {
                    // A non-zero answer leaves mSetupDone false, so later operations throw until a
                    // new setup succeeds.
                    int response = mService.isBillingSupported(API_VERSION, mContext.getPackageName(), ITEM_TYPE_SUBS);
                    if (response == BILLING_RESPONSE_RESULT_OK) {
                        mSetupDone = true;
                        result = new IabResult(response, "Setup successful.");
                    } else {
                        result = new IabResult(response, "Subscriptions not available.");
                    }
                } catch (RemoteException e) {
                    result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "RemoteException while setting up in-app billing.");
                }
                // The listener hears both outcomes, from the service connection callback.
                listener.onIabSetupFinished(result);
            }
        };

        // The explicit package limits binding to the store's service; if binding is refused, the
        // listener hears code 3 at once and onServiceConnected does not run.
        Intent serviceIntent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        serviceIntent.setPackage("com.android.vending");
        if (!mContext.bindService(serviceIntent, mServiceConn, Context.BIND_AUTO_CREATE)) {
            listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, "Billing service unavailable on device."));
        }
    }

    /**
     * Unbinds if a connection exists, marks the helper disposed and drops all references, so every
     * later checkNotDisposed call throws.
     */
    public void dispose() {
        mSetupDone = false;
        if (mServiceConn != null && mContext != null) {
            mContext.unbindService(mServiceConn);
        }
        mDisposed = true;
        // With mContext and mServiceConn null, a second dispose skips the unbind and only resets
        // the fields again.
        mContext = null;
        mServiceConn = null;
        mService = null;
        mPurchaseListener = null;
    }

    void checkNotDisposed() {
        if (mDisposed) throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
    }

    void checkSetupDone(String operation) {
        if (!mSetupDone) throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
    }

    /**
     * Starts the store's buy screen, whose result comes back through handleActivityResult. When the
     * service gives no buy intent, the listener hears the failure at once.
     */
    public void launchSubscriptionPurchaseFlow(Activity act, String sku, int requestCode, OnIabPurchaseFinishedListener listener) {
        // The disposed check runs before the setup check, so a disposed helper reports disposal
        // rather than missing setup.
        checkNotDisposed();
        checkSetupDone("launchSubscriptionPurchaseFlow");

        IabResult result;
        try {
            // The last argument is the developer payload, sent empty.
            Bundle buyIntentBundle = mService.getBuyIntent(API_VERSION, mContext.getPackageName(), sku, ITEM_TYPE_SUBS, "");
            // Bundle.getInt reads a missing RESPONSE_CODE as 0, the OK code.
            int response = buyIntentBundle.getInt(RESPONSE_CODE);
            if (response == BILLING_RESPONSE_RESULT_OK) {
                PendingIntent pendingIntent = buyIntentBundle.getParcelable(RESPONSE_BUY_INTENT);
                // Request code and listener are stored before the buy screen starts, so
                // handleActivityResult can match its result when it comes back.
                mRequestCode = requestCode;
                mPurchaseListener = listener;
                act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
                // On this path the listener is not called here; it hears the outcome in
                // handleActivityResult.
                return;
            }
            result = new IabResult(response, "Unable to buy item");
        } catch (IntentSender.SendIntentException e) {
            result = new IabResult(IABHELPER_SEND_INTENT_FAILED, "Failed to send intent.");
        } catch (RemoteException e) {
            result = new IabResult(IABHELPER_REMOTE_EXCEPTION, "Remote exception while starting purchase flow");
        }
        // A null listener is allowed; failures before the buy screen are reported without a
        // Purchase.
        if (listener != null) listener.onIabPurchaseFinished(result, null);
    }

    /**
     * Passes the buy screen's result to the waiting listener. Returns false when the request code
     * is not the purchase flow's.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Checked before the disposed and setup checks, so results meant for other requests return
        // false without throwing.
        if (requestCode != mRequestCode) return false;
        checkNotDisposed();
        checkSetupDone("handleActivityResult");

        // Any result that is neither a cancel nor a fully verified success ends as -1002.
        IabResult result = new IabResult(IABHELPER_BAD_RESPONSE, "Problem purchasing item.");
        Purchase purchase = null;
        // A cancel is reported as code 1 whatever the data holds.
        if (resultCode == Activity.RESULT_CANCELED) {
            result = new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "User canceled.");
        } else if (resultCode == Activity.RESULT_OK && data != null
                && data.getIntExtra(RESPONSE_CODE, BILLING_RESPONSE_RESULT_OK) == BILLING_RESPONSE_RESULT_OK
                && data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA) != null
                && verifyPurchase(data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA), data.getStringExtra(RESPONSE_INAPP_SIGNATURE))) {
            // Reached only for RESULT_OK with data whose RESPONSE_CODE is 0 or absent, whose
            // purchase data is present and whose signature verifies; for example, RESULT_OK with
            // RESPONSE_CODE 1 stays -1002, and a JSON error here also leaves -1002.
            try {
                purchase = new Purchase(data.getStringExtra(RESPONSE_INAPP_PURCHASE_DATA));
                result = new IabResult(BILLING_RESPONSE_RESULT_OK, "Success");
            } catch (JSONException e) {
                // stays a bad response
            }
        }

        // The listener is read and cleared before it is called, so each flow's listener hears one
        // result, and a new flow started inside the callback keeps its own listener.
        OnIabPurchaseFinishedListener listener = mPurchaseListener;
        mPurchaseListener = null;
        if (listener != null) listener.onIabPurchaseFinished(result, purchase);
        // True means the result belonged to the purchase flow, whether it succeeded or failed.
        return true;
    }

    /**
     * Owned subscriptions and, when asked, the store details of the given SKUs.
     */
    public Inventory queryInventory(boolean querySkuDetails, List<String> moreSkus) throws IabException {
        checkNotDisposed();
        checkSetupDone("queryInventory");
        try {
            Inventory inv = new Inventory();
            // The last argument is the continuation token, passed as null.
            Bundle ownedItems = mService.getPurchases(API_VERSION, mContext.getPackageName(), ITEM_TYPE_SUBS, null);
            int response = ownedItems.getInt(RESPONSE_CODE);
            if (response != BILLING_RESPONSE_RESULT_OK) {
                throw new IabException(response, "Error refreshing inventory (querying owned subscriptions).");
            }
            List<String> purchases = ownedItems.getStringArrayList(RESPONSE_INAPP_PURCHASE_DATA_LIST);
            List<String> signatures = ownedItems.getStringArrayList(RESPONSE_INAPP_SIGNATURE_LIST);
            // Each purchase is paired with the signature at the same index; a purchase with no
            // signature there, or one that fails verification, is left out instead of failing the
            // query.
            for (int i = 0; i < purchases.size(); i++) {
                if (signatures != null && i < signatures.size() && verifyPurchase(purchases.get(i), signatures.get(i))) {
                    // Inventory keys purchases by SKU, so a later purchase of the same SKU
                    // replaces an earlier one.
                    inv.addPurchase(new Purchase(purchases.get(i)));
                }
            }

            if (querySkuDetails) {
                Bundle querySkus = new Bundle();
                // Bundle.putStringArrayList needs an ArrayList, so moreSkus is copied into one.
                querySkus.putStringArrayList(GET_SKU_DETAILS_ITEM_LIST, new ArrayList<>(moreSkus));
                Bundle skuDetails = mService.getSkuDetails(API_VERSION, mContext.getPackageName(), ITEM_TYPE_SUBS, querySkus);
                response = skuDetails.getInt(RESPONSE_CODE);
                // A failed details query throws and discards the owned purchases already
                // collected.
                if (response != BILLING_RESPONSE_RESULT_OK) {
                    throw new IabException(response, "Error refreshing inventory (querying prices of subscriptions).");
                }
                for (String json : skuDetails.getStringArrayList(RESPONSE_GET_SKU_DETAILS_LIST)) {
                    inv.addSkuDetails(new SkuDetails(ITEM_TYPE_SUBS, json));
                }
            }
            return inv;
        } catch (RemoteException e) {
            // Remote failures become -1001; JSON that Purchase or SkuDetails cannot parse becomes
            // -1002, each with the cause attached.
            throw new IabException(IABHELPER_REMOTE_EXCEPTION, "Remote exception while refreshing inventory.", e);
        } catch (JSONException e) {
            throw new IabException(IABHELPER_BAD_RESPONSE, "Error parsing JSON response while refreshing inventory.", e);
        }
    }

    /**
     * True when the signature (base64) is the store's RSA signature with SHA-1 of the purchase data
     * under the public key handed in (X.509, base64).
     */
    private boolean verifyPurchase(String purchaseData, String signature) {
        // A missing signature rejects the purchase without decoding the key.
        if (signature == null) return false;
        try {
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(mPublicKey, Base64.DEFAULT))));
            // The purchase data string is verified as its UTF-8 bytes, exactly as received.
            verifier.update(purchaseData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // Malformed base64 in the key or signature, which Base64.decode reports as
            // IllegalArgumentException, or an unusable key or signature makes the purchase count
            // as unverified instead of throwing.
            return false;
        }
    }

    /**
     * Formats a code as "code:text", which IabResult appends to its message; codes without a case,
     * such as 7, become "7:Unknown".
     */
    static String getResponseDesc(int code) {
        switch (code) {
            case BILLING_RESPONSE_RESULT_OK: return "0:OK";
            case BILLING_RESPONSE_RESULT_USER_CANCELED: return "1:User Canceled";
            case BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE: return "3:Billing Unavailable";
            case IABHELPER_REMOTE_EXCEPTION: return "-1001:Remote exception during initialization";
            case IABHELPER_BAD_RESPONSE: return "-1002:Bad response received";
            case IABHELPER_SEND_INTENT_FAILED: return "-1004:Send intent failed";
            case IABHELPER_UNKNOWN_ERROR: return "-1008:Unknown error";
            default: return code + ":Unknown";
        }
    }
}
