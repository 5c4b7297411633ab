/*
 * An OkHttp interceptor that adds a bearer ID token to each request and keeps that token fresh.
 * Before a request proceeds, an expired token is refreshed synchronously on the calling thread,
 * and a token that is about to expire is refreshed in the background on the io scheduler. After
 * the response, 401 forces a logout, and 419 triggers a synchronous refresh followed by one retry.
 * Refresh runs the network call under a static lock shared by every instance. New tokens are
 * stored through TokenManager, and a 4xx refresh failure forces a logout.
 */
package com.dranolio.core.user.network.auth;

import com.dranolio.core.user.interfaces.LogoutCallback;
import com.dranolio.core.user.interfaces.TokenManager;
import com.dranolio.core.user.model.CoreUser;
import com.dranolio.core.user.model.RefreshResponse;
import com.dranolio.core.user.model.RefreshToken;
import com.dranolio.core.user.model.RefreshTokenRequest;
import com.dranolio.core.util.network.RetryWithDelay;
import com.google.common.base.Preconditions;
import com.google.common.base.Ticker;

import timber.log.Timber;

import java.io.IOException;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;
import retrofit2.adapter.rxjava.HttpException;
import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.functions.Action1;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class AuthenticationInterceptor implements Interceptor {

    private static final String HEADER_AUTHORIZATION = "Authorization";
    private static final String BEARER = "Bearer ";
    private static final int RETRY_COUNT = 3;
    /**
     * Passed with RETRY_COUNT to RetryWithDelay, which decides how a failed refresh is
     * re-subscribed.
     */
    private static final int RETRY_DELAY = 3000;
    private static final int UNAUTHORIZED = 401;
    /**
     * Non-standard status code that this interceptor handles by refreshing the token and retrying
     * the request once.
     */
    private static final int AUTHENTICATION_TIMEOUT = 419;
    private final TokenManager mTokenManager;
    private final Ticker mTicker;
    private final AuthenticationService mService;
    private final LogoutCallback mLogoutCallback;

    /**
     * Static, so at most one refresh runs at a time across all interceptor instances. Synchronous
     * refreshes wait for the lock; background ones give up if it is held.
     */
    private static final Lock REFRESH_LOCK = new ReentrantLock();

    public AuthenticationInterceptor(TokenManager tokenManager,
                                     Ticker ticker,
                                     AuthenticationService service,
                                     LogoutCallback logoutCallback) {
        mTokenManager = tokenManager;
        mTicker = ticker;
        mService = service;
        mLogoutCallback = logoutCallback;
    }

    public Response intercept(Chain chain) throws IOException {
        // Captured before any refresh, so Refresh can compare it by identity with the stored token
        // and skip the call if another thread has already replaced it.
        final IdToken currentToken = mTokenManager.getIdToken();

        if (currentToken.isExpired(mTicker)) {
            refreshToken(currentToken, true);
        }
        else if (currentToken.isAboutToExpire(mTicker)) {
            // A background refresh does not hold up this request, which goes ahead with the
            // current token because that token is not yet expired.
            refreshToken(currentToken, false);
        }

        Timber.v("Making request");
        // buildAuthenticatedRequest reads the token from TokenManager again at this point, so a
        // token stored by a synchronous refresh above is the one that gets sent.
        Response response = chain.proceed(buildAuthenticatedRequest(chain.request()));

        switch (response.code()) {
            case UNAUTHORIZED:
                // After the logout, the 401 response is still returned to the caller through the
                // break below.
                mLogoutCallback.forceLogout();
                break;
            case AUTHENTICATION_TIMEOUT:
                // Close the body before retrying
                response.body().close();

                // If another thread already replaced currentToken, Refresh sees the mismatch and
                // completes without a network call, and the retry sends the newer token. The
                // retry's response is returned as is, even if it is another 419, so there is only
                // one retry.
                refreshToken(currentToken, true);

                // force retry
                return chain.proceed(buildAuthenticatedRequest(chain.request()));
        }
        return response;
    }

    private void refreshToken(IdToken oldToken, boolean isSynchronous) {
        // Both checks throw IllegalStateException straight out of intercept. The refresh token is
        // compared by reference with the EMPTY sentinel.
        Preconditions.checkState(mTokenManager.getRefreshToken() != RefreshToken.EMPTY,
                "Attempting to Refresh null Token");
        Preconditions.checkState(mTokenManager.getUserId() != CoreUser.EMPTY_USER.getId(),
                "Attempting to Refresh Token with null user id");

        // retryWhen re-subscribes on error, so each retry runs Refresh again, including taking the
        // lock and checking whether the token has changed.
        Observable<IdToken> action = Observable.create(
                new Refresh(mService, mTicker, mTokenManager, oldToken, isSynchronous))
                .retryWhen(new RetryWithDelay(RETRY_COUNT, RETRY_DELAY));

        // if not synchronous subscribe to io scheduler
        if (!isSynchronous) {
            // Synchronous refreshes get no subscribeOn, so the subscribe call below starts Refresh
            // on the calling thread.
            action = action.subscribeOn(Schedulers.io());
        }

        action.subscribe(new Action1<IdToken>() {
            @Override
            public void call(IdToken idToken) {
                // Runs only when Refresh emits. When Refresh completes without emitting (lock busy
                // or token already replaced), the stored token is left unchanged.
                mTokenManager.setIdToken(idToken);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // Only an HttpException with a status from 400 to 499 forces a logout: a 403 from
                // the refresh endpoint logs the user out, while a 500, an IOException or the
                // empty-token IllegalStateException is only logged.
                if (throwable instanceof HttpException) {
                    HttpException exception = (HttpException) throwable;
                    if (exception.code() >= 400 && exception.code() < 500) {
                        mLogoutCallback.forceLogout();
                    }
                }

                Timber.e(throwable, "Refreshing");
            }
        });
    }

    /**
     * header() replaces any Authorization header already on the request instead of adding a second
     * one.
     */
    private Request buildAuthenticatedRequest(Request request) {
        return request.newBuilder()
                .header(HEADER_AUTHORIZATION, BEARER + mTokenManager.getIdToken().getToken())
                .build();
    }

    /**
     * The OnSubscribe that performs the refresh under REFRESH_LOCK. It has three outcomes: emit
     * the new token and complete, complete without emitting when the refresh is skipped, or report
     * an error.
     */
    private static class Refresh implements Observable.OnSubscribe<IdToken> {
        private final TokenManager mTokenManager;
        private final IdToken mOldToken;
        private final AuthenticationService mService;
        private final Ticker mTicker;
        private final boolean mIsSynchronous;

        Refresh(AuthenticationService service,
                Ticker ticker,
                TokenManager tokenManager,
                IdToken oldToken,
                boolean isSynchronous) {
            mTokenManager = tokenManager;
            mOldToken = oldToken;
            mService = service;
            mTicker = ticker;
            mIsSynchronous = isSynchronous;
        }

        public void call(Subscriber<? super IdToken> subscriber) {
            Timber.v("%s.tryLock %s", getClass().getSimpleName(), Thread.currentThread().getName());

            // The lock is acquired only when this returns true, which is why the finally block
            // below can always unlock.
            if (tryLock(REFRESH_LOCK)) {
                try {
                    // Check if another request
                    // already refreshed the token
                    if (mTokenManager.getIdToken() != mOldToken) {
                        Timber.v("Token already refreshed.");

                        subscriber.onCompleted();
                        return;
                    }

                    final RefreshToken refreshToken = mTokenManager.getRefreshToken();
                    final int userId = mTokenManager.getUserId();
                    // Attempting to refresh token

                    if (refreshToken == RefreshToken.EMPTY) {
                        subscriber.onError(new IllegalStateException("Can't Refresh Empty Token"));
                        return;
                    }

                    subscriber.onNext(getIdToken(refreshToken, userId));
                    subscriber.onCompleted();
                }
                catch (Exception ex) {
                    subscriber.onError(ex);
                }
                finally {
                    Timber.v("%s.unlock %s", getClass().getSimpleName(), Thread.currentThread().getName());

                    REFRESH_LOCK.unlock();
                }
            }
            else {
                Timber.v("Couldn't get the lock.");

                // Completing without emitting leaves the stored token as it is; intercept then
                // proceeds with whatever token TokenManager holds.
                subscriber.onCompleted();
            }
        }

        private IdToken getIdToken(RefreshToken refreshToken, int userId)
                throws IOException, HttpException {
            // execute() makes the call synchronously on the current thread, which for background
            // refreshes is an io scheduler thread.
            retrofit2.Response<RefreshResponse> response = mService.refresh(new RefreshTokenRequest(userId, refreshToken.getToken()))
                    .execute();
            if (response.isSuccessful()) {
                RefreshResponse result = response.body();
                // The ticker is read now, so the new lifetime is counted from the moment the
                // response is handled, with getExpires taken as seconds by IdToken.
                return IdToken.create(mTicker, result.getIdToken(), result.getExpires());
            }
            else {
                // The HttpException carries the response status code, which refreshToken's error
                // handler checks for the 4xx logout rule.
                throw new HttpException(response);
            }
        }

        /**
         * Synchronous callers block until the lock is free, because they need a valid token before
         * proceeding; background callers use tryLock and drop out if a refresh is already running.
         */
        private boolean tryLock(Lock lock) {
            if (mIsSynchronous) {
                lock.lock();
                return true;
            }
            else {
                return lock.tryLock();
            }
        }
    }

    /**
     * The leading slash makes Retrofit resolve this path against the host root of the base URL,
     * not against any path the base URL contains.
     */
    public interface AuthenticationService {
        @POST("/user/v1/auth/refresh")
        Call<RefreshResponse> refresh(@Body RefreshTokenRequest request);
    }

}
