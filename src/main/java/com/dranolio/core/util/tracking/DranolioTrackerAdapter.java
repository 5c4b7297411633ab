/*
 * An abstract base that gives every DranolioTracker method an empty body. A concrete tracker
 * overrides only the calls it reports, and every other call is silently dropped. The Category
 * overloads here do not forward to the String overloads. A subclass that handles one form must
 * override the other too, as GoogleAnalyticsTracker does.
 */
package com.dranolio.core.util.tracking;

import com.dranolio.core.util.AppSource;

import java.util.Map;

public abstract class DranolioTrackerAdapter implements DranolioTracker {

    public DranolioTrackerAdapter() {
    }

    @Override
    public void trackLabelValueEvent(String category, int action, int label, long value) {
    }

    @Override
    public void trackLabelEvent(String category, int action, String label) {
    }

    @Override
    public void trackLabelEvent(String category, int action, int labelResId) {

    }

    @Override
    public void trackLabelEvent(String category, String action, int labelResId) {

    }

    @Override
    public void trackLabelEvent(String category, String action, String label) {
    }

    @Override
    public void trackLabelEvent(String category, int action, int labelResId, Object... params) {
    }

    @Override
    public void trackEvent(String category, int action, Object... params) {
    }

    @Override
    public void trackEvent(String category, String action) {
    }

    @Override
    public void trackValueEvent(int category, long value) {
    }

    @Override
    public void trackEvent(int category, Object... params) {
    }

    @Override
    public void trackScreen(int screenName, Object... params) {
    }

    @Override
    public void trackTimedEvent(int category, long timeMillis) {
    }

    @Override
    public void track(Map<String, String> properties) {
    }

    @Override
    public void trackUserLogin(String userId) {

    }

    /**
     * Left empty here. FacebookAnalyticsTracker overrides it, while GoogleAnalyticsTracker keeps
     * this no-op.
     */
    @Override
    public void trackPurchase(double total, String currency, AppSource source, String sku, Object... params) {

    }

    @Override
    public void trackRegistration() {

    }

    /**
     * Calls routed through DranolioTracking reach only the String overloads, because it swaps a
     * Category for its mKey first. These Category bodies run only when a tracker is called
     * directly.
     */
    @Override
    public void trackLabelValueEvent(Category category, int action, int label, long value) {

    }

    @Override
    public void trackLabelEvent(Category category, int action, String label) {

    }

    @Override
    public void trackLabelEvent(Category category, int action, int labelResId) {

    }

    @Override
    public void trackLabelEvent(Category category, String action, int labelResId) {

    }

    @Override
    public void trackLabelEvent(Category category, String action, String label) {

    }

    @Override
    public void trackEvent(Category category, String action) {

    }

    @Override
    public void trackLabelEvent(Category category, int action, int labelResId, Object... params) {

    }

    @Override
    public void trackEvent(Category category, int action, Object... params) {

    }
}
