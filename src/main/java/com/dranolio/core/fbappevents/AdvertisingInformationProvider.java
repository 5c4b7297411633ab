/*
 * Reads the advertising id, the ad-tracking limit and the event-data limit for a context through
 * the Facebook SDK. The two identifier methods each look up attribution identifiers on every call.
 * When no identifiers are found, the id is null and tracking counts as not limited.
 */
package com.dranolio.core.fbappevents;

import android.content.Context;

import com.facebook.internal.AttributionIdentifiers;
import com.facebook.FacebookSdk;

public class AdvertisingInformationProvider {

    private final Context context;

    public AdvertisingInformationProvider(Context context) {
        this.context = context;
    }

    public String getAdvertiserId() {
        AttributionIdentifiers identifiers = AttributionIdentifiers.getAttributionIdentifiers(context);
        return identifiers == null ? null : identifiers.getAndroidAdvertiserId();
    }

    public boolean isTrackingLimited() {
        AttributionIdentifiers identifiers = AttributionIdentifiers.getAttributionIdentifiers(context);
        return identifiers != null && identifiers.isTrackingLimited();
    }

    public boolean shouldLimitEventAndDataUsage() {
        return FacebookSdk.getLimitEventAndDataUsage(context);
    }
}
