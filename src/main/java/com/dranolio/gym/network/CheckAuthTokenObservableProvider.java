/*
 * Supplies the user's stored credentials as an Observable, first renewing the auth token through
 * the user API when it expires within five minutes. The object store is both the source of the
 * credentials and user id and the place where the renewed token and expiry are saved. Both fields
 * must be injected before use.
 */
package com.dranolio.gym.network;

import com.dranolio.gym.di.PureRetrofitService;
import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.network.services.user.dranolio.RefreshParams;
import com.dranolio.gym.network.services.user.dranolio.RefreshTokenAnswer;
import com.dranolio.gym.user.DranolioUserObject;
import com.dranolio.gym.user.UserCredentials;
import com.dranolio.gym.user.UserObjectStore;

import timber.log.Timber;

import rx.functions.Func1;
import rx.Observable;
import rx.schedulers.Schedulers;

public class CheckAuthTokenObservableProvider {

    protected UserObjectStore objectStore;
    @PureRetrofitService protected DranolioUserApi userApi;

    /**
     * @return the saved user credentials, refreshed if they expire soon. Emits empty credentials if no
     * refresh token is saved.
     */
    public Observable<UserCredentials> getCheckAuthObservable() {
        UserCredentials savedCredentials = objectStore.getCredentials();
        // Without a refresh token nothing can be renewed, so that case falls to the else branch
        // and emits a new empty UserCredentials instead of an error.
        if (savedCredentials != null && savedCredentials.getRefreshToken() != null) {
            if (isExpiringSoon(savedCredentials)) {
                return updateToken(savedCredentials);
            } else {
                return Observable.just(savedCredentials);
            }
        } else {
            Timber.e("No refresh token saved.");
            return Observable.just(new UserCredentials());
        }
    }

    private boolean isExpiringSoon(UserCredentials savedCredentials) {
        // add some wiggle room
        long minuteToMillis = 5 * 60 * 1000;
        // Refreshes once expiry minus five minutes has passed. With expiry at now plus 4 minutes
        // that point was 1 minute ago, so the result is true; at now plus 10 minutes it is 5
        // minutes ahead, so the result is false.
        return savedCredentials.getExpiryTime() - minuteToMillis <= System.currentTimeMillis();
    }

    private Observable<UserCredentials> updateToken(final UserCredentials savedCredentials) {
        Timber.w("Renew token with %f secs validity left", (savedCredentials.getExpiryTime() - System.currentTimeMillis()) / 1000f);
        DranolioUserObject dranolioUser = objectStore.getDranolioUser();
        return userApi.refreshToken(new RefreshParams(dranolioUser.id, savedCredentials.getRefreshToken()))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<RefreshTokenAnswer, Observable<UserCredentials>>() {
                    @Override
                    public Observable<UserCredentials> call(RefreshTokenAnswer refreshTokenAnswer) {
                        UserCredentials userCredentials = objectStore.getCredentials();
                        userCredentials.setAuthToken(refreshTokenAnswer.auth.idToken);
                        // expiresIn is in seconds, and multiplying by 1000L does the math in long,
                        // so 3600 becomes now plus 3,600,000 ms without int overflow.
                        userCredentials.setExpiryTime(refreshTokenAnswer.auth.expiresIn * 1000L + System.currentTimeMillis());
                        objectStore.saveCreds(userCredentials);
                        return Observable.just(userCredentials);
                    }
                });
    }
}
