package com.dranolio.core.fbappevents;

import android.content.Context;

import com.facebook.internal.c_2;
import com.facebook.k;

public class AdvertisingInformationProvider {

    private final Context context;

    public AdvertisingInformationProvider(Context context) {
        this.context = context;
    }

    /**
     * Returns null when no identifiers are available for this context.
     */
    public String getAdvertiserId() {
        c_2 identifiers = c_2.a(context);
        return identifiers == null ? null : identifiers.b();
    }

    /**
     * Reports false, meaning not limited, when no identifiers are available.
     */
    public boolean isTrackingLimited() {
        c_2 identifiers = c_2.a(context);
        return identifiers != null && identifiers.d();
    }

    public boolean shouldLimitEventAndDataUsage() {
        return k.b(context);
    }
}
