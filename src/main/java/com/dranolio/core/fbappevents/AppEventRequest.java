/*
 * Gson body of an app-event post. The constructor copies its five strings into a nested object, so
 * the JSON has a single "event" key holding name, advertiser_id, advertiser_tracking_enabled,
 * application_tracking_enabled and application_source.
 */
package com.dranolio.core.fbappevents;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("WeakerAccess") //due to serialization
class AppEventRequest {

    /**
     * These fields are written only by the outer constructor and read by Gson, which takes the
     * JSON names from the annotations.
     */
    private static class AppEventRequestContent {

        @SuppressWarnings("unused")
        @SerializedName("name")
        String name;

        @SerializedName("advertiser_id")
        String advertiserId;

        @SuppressWarnings("unused")
        @SerializedName("advertiser_tracking_enabled")
        String advertiserTrackingEnabled;

        @SuppressWarnings("unused")
        @SerializedName("application_tracking_enabled")
        String applicationTrackingEnabled;

        @SuppressWarnings("unused")
        @SerializedName("application_source")
        String applicationSource;

    }

    /**
     * Real content of the whole request, wrapped under "event"
     */
    @SerializedName("event")
    private AppEventRequestContent inner = new AppEventRequestContent();

    /**
     * The argument order differs from the JSON layout: the source comes first, then the name.
     */
    AppEventRequest(String applicationSource, String name, String advertiserId, String advertiserTrackingEnabled, String applicationTrackingEnabled) {
        this.inner.applicationSource = applicationSource;
        this.inner.name = name;
        this.inner.advertiserId = advertiserId;
        this.inner.advertiserTrackingEnabled = advertiserTrackingEnabled;
        this.inner.applicationTrackingEnabled = applicationTrackingEnabled;
    }
}
