/*
 * Reads the purchase JSON once, in the constructor, into three strings. Malformed JSON throws
 * JSONException, and a missing field becomes an empty string through optString.
 */
package com.dranolio.gym.payment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An owned subscription, read from the purchase data the billing service returns.
 */
public class Purchase {
    private final String mOrderId;
    private final String mSku;
    private final String mToken;

    public Purchase(String jsonPurchaseInfo) throws JSONException {
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        mOrderId = o.optString("orderId");
        // Inventory keys each purchase by the productId read here.
        mSku = o.optString("productId");
        mToken = o.optString("purchaseToken");
    }

    public String getOrderId() { return mOrderId; }

    public String getSku() { return mSku; }

    public String getToken() { return mToken; }
}
