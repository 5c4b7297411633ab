/*
 * Listing details for one store product, parsed from a JSON string or built from a price alone.
 * Its sku is used to look up the active purchase in CorePaymentManager.
 */
package com.dranolio.gym.payment;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an in-app product's listing details.
 */
public final class SkuDetails implements Serializable {

    private final String mItemType;
    private final String mSku;
    private final String mType;
    private final String mPrice;
    private final String mTitle;
    private final String mDescription;
    private final String currencyCode;
    private final long mPriceAmountMicros;

    public SkuDetails(final String json) throws JSONException {
        this("inapp", json);
    }

    /**
     * The keys productId, price, price_amount_micros and price_currency_code are required and
     * throw JSONException when absent; type, title and description fall back to an empty string.
     * The single-string constructor passes "inapp" as the item type.
     */
    public SkuDetails(String itemType, String json) throws JSONException {
        mItemType = itemType;
        JSONObject o = new JSONObject(json);
        mSku = o.getString("productId");
        mPrice = o.getString("price");
        mPriceAmountMicros = o.getLong("price_amount_micros");
        currencyCode = o.getString("price_currency_code");
        mType = o.optString("type");
        mTitle = o.optString("title");
        mDescription = o.optString("description");
    }

    /**
     * Just get price in micros
     */
    public SkuDetails(final long price) {
        // Only the price in micros is set, for example 990000 for a price of 0.99; every other
        // getter returns null.
        mPriceAmountMicros = price;

        mItemType = null;
        mSku = null;
        mType = null;
        mPrice = null;
        mTitle = null;
        mDescription = null;
        currencyCode = null;
    }

    public String getSku() {
        return mSku;
    }

    public String getType() {
        return mType;
    }

    public String getPrice() {
        return mPrice;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDescription() {
        return mDescription;
    }

    public long getPriceMicros() {
        return mPriceAmountMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getItemType() {
        return mItemType;
    }

}
