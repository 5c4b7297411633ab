package com.dranolio.core.util.tracking;

import com.dranolio.core.util.AppSource;

import java.util.Map;

/**
 * This is the contract every tracker receives from DranolioTracking. Category overloads carry
 * the same data as the String ones, with category.mKey as the text. GoogleAnalyticsTracker treats
 * the int category, action, label and screen arguments as string resource ids, and some of those
 * are format strings filled from params.
 */
public interface DranolioTracker {

    void trackLabelValueEvent(String category, int action, int label, long value);

    void trackLabelEvent(String category, int action, String label);

    void trackLabelEvent(String category, int action, int labelResId);

    void trackLabelEvent(String category, String action, int labelResId);

    void trackLabelEvent(String category, String action, String label);

    void trackLabelEvent(String category, int action, int labelResId, Object... params);

    void trackEvent(String category, int action, Object... params);

    void trackEvent(String category, String action);

    void trackValueEvent(int category, long value);

    void trackEvent(int category, Object... params);

    void trackScreen(int name, Object... params);

    void trackTimedEvent(int category, long timeMillis);

    void track(Map<String, String> properties);

    void trackUserLogin(String userId);

    void trackPurchase(double total, String currency, AppSource source, String sku, Object... params);

    void trackRegistration();

    void trackLabelValueEvent(Category category, int action, int label, long value);

    void trackLabelEvent(Category category, int action, String label);

    void trackLabelEvent(Category category, int action, int labelResId);

    void trackLabelEvent(Category category, String action, int labelResId);

    void trackLabelEvent(Category category, String action, String label);

    void trackEvent(Category category, String action);

    void trackLabelEvent(Category category, int action, int labelResId, Object... params);

    void trackEvent(Category category, int action, Object... params);

}
