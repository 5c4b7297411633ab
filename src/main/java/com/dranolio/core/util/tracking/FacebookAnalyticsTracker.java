/*
 * Reports registrations and purchases to the Facebook app-events logger for one app id. All other
 * tracking calls fall through to the adapter's no-ops. A purchase carries its amount and currency.
 * When both an app source and a sku are given, it also carries the source's apiValue and a
 * subscription length read from the sku.
 */
package com.dranolio.core.util.tracking;

import android.content.Context;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.dranolio.core.util.AppSource;

import java.math.BigDecimal;
import java.util.Currency;

public class FacebookAnalyticsTracker extends DranolioTrackerAdapter {

    private final AppEventsLogger appEventsLogger;

    public FacebookAnalyticsTracker(Context context, String appId) {
        appEventsLogger = AppEventsLogger.newLogger(context, appId);

    }

    @Override
    public void trackRegistration() {
        appEventsLogger.logEvent("fb_mobile_complete_registration");
    }

    @Override
    public void trackPurchase(double total, String currency, AppSource source, String sku, Object... params) {
        // currency must be an ISO 4217 code. Currency.getInstance throws for an unknown code and
        // NullPointerException for null, so nothing is logged in those cases.
        Currency currencyInstance = Currency.getInstance(currency);

        Bundle customBundle = null;
        if (source != null && sku != null) {
            customBundle = getPurchaseBundle(source, sku);
        }

        appEventsLogger.logPurchase(BigDecimal.valueOf(total), currencyInstance, customBundle);
    }

    private Bundle getPurchaseBundle(AppSource source, String sku) {
        Bundle bundle = new Bundle();
        bundle.putString("application", source.apiValue);
        bundle.putString("product", monthsForProduct(sku));

        return bundle;
    }

    /**
     * Substrings are tested in order, so a sku containing both ".onemonth" and ".threemonths"
     * reports "1-month". For example, "app.sub.sixmonths" gives "6-months", and a sku with no
     * match gives "unknown".
     */
    private String monthsForProduct(String sku) {
        String product = "unknown";

        if (sku.contains(".onemonth")) {
            product = "1-month";
        } else if (sku.contains(".threemonths")) {
            product = "3-months";
        } else if (sku.contains(".sixmonths")) {
            product = "6-months";
        } else if (sku.contains(".twelvemonths")) {
            product = "12-months";
        }

        return product;
    }
}
