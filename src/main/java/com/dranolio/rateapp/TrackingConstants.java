/*
 * Holds the category and action strings that the presenter sends to tracking.
 */
package com.dranolio.rateapp;

public final class TrackingConstants {

    private TrackingConstants() {
        //private constructor for utility class
    }

    public static final String CAT_RATE_APP = "App Rating";
    public static final String EVENT_RATE_APP_OPT_OUT = "AppRating_DontAskAgain";
    public static final String EVENT_RATE_APP_SKIP = "AppRating_Skip";
    /**
     * String.format fills the placeholder with the star rating, so a 5-star rating becomes
     * "AppRating_5".
     */
    public static final String EVENT_RATE_APP_STARS = "AppRating_%s";
    public static final String EVENT_RATE_APP_SENT_EMAIL = "AppRating_sentEmail";
}
