/*
 * An immutable ID token with two absolute deadlines in ticker seconds: an expiry time and an
 * earlier pre-expiry time that marks the start of the refresh window. The window is 10% of the
 * token's lifetime, but at least 30 seconds.
 */
package com.dranolio.core.user.network.auth;

import com.google.common.base.Ticker;

import java.util.concurrent.TimeUnit;

public final class IdToken {
    public static final IdToken EMPTY = new IdToken("");

    private final String mToken;
    private final long mExpirationTime;
    private final long mPreExpireTime;

    private static final double EXPIRATION_RATIO = 0.1;
    private static final int MIN_SECONDS_ALLOWED = 30;

    private IdToken(Ticker ticker, String token, long expired) {
        mToken = token;
        mExpirationTime = TimeUnit.NANOSECONDS.toSeconds(ticker.read()) + expired;
        // Example: expired = 600 gives a window of max(60, 30) = 60, so the pre-expiry is now +
        // 540; expired = 100 gives max(10, 30) = 30, so the pre-expiry is now + 70.
        mPreExpireTime = mExpirationTime - timeIsAboutToExpire(expired);
    }

    private long timeIsAboutToExpire(long expired) {
        double expirationRatioTime = expired * EXPIRATION_RATIO;
        return Math.round(Math.max(expirationRatioTime, MIN_SECONDS_ALLOWED));
    }

    /**
     * Used for EMPTY. Both deadlines are 0, so it reads as expired whenever the ticker reads zero
     * seconds or more.
     */
    private IdToken(String token) {
        mToken = token;
        mExpirationTime = 0;
        mPreExpireTime = 0;
    }

    public boolean isAboutToExpire(Ticker ticker) {
        final long now = TimeUnit.NANOSECONDS.toSeconds(ticker.read());
        // Returns false once the token is expired, so callers treat the two states as mutually
        // exclusive.
        return mPreExpireTime <= now && !isExpired(ticker);
    }

    public boolean isExpired(Ticker ticker) {
        final long now = TimeUnit.NANOSECONDS.toSeconds(ticker.read());
        return mExpirationTime <= now;
    }

    public String getToken() {
        return mToken;
    }

    public static IdToken create(Ticker ticker, String token, long expired) {
        return new IdToken(ticker, token, expired);
    }
}
