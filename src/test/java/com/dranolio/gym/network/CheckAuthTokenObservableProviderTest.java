/*
 * Checks that CheckAuthTokenObservableProvider refreshes the auth token only when it expires
 * within five minutes. The test wires a real UserObjectStore and a dynamic-proxy user API into the
 * provider's fields. It then stores one token valid for 360 seconds and one valid for 240 seconds,
 * and compares the token each observable emits.
 */
package com.dranolio.gym.network;

import android.app.Application;

import com.dranolio.gym.network.services.user.dranolio.AuthDetails;
import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.network.services.user.dranolio.RefreshTokenAnswer;
import com.dranolio.gym.user.DranolioUserObject;
import com.dranolio.gym.user.UserCredentials;
import com.dranolio.gym.user.UserObjectStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;

import rx.Observable;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CheckAuthTokenObservableProviderTest {

    @Test
    public void refreshesTheTokenOnlyWhenItExpiresWithinFiveMinutes() {
        // A real store on the Robolectric application, so the saved credentials can be read back
        // after the refresh.
        UserObjectStore store = new UserObjectStore(RuntimeEnvironment.getApplication(),
                GsonInstanceBuilder.getDefaultGsonInstance());
        store.saveUserObject(new DranolioUserObject());
        CheckAuthTokenObservableProvider provider = new CheckAuthTokenObservableProvider();
        provider.objectStore = store;
        // Stands in for the user API: every call answers with a renewed token
        provider.userApi = (DranolioUserApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{DranolioUserApi.class}, (proxy, method, args) -> {
                    RefreshTokenAnswer answer = new RefreshTokenAnswer();
                    answer.auth = auth("renewed", 3600);
                    return Observable.just(answer);
                });

        store.saveCreds(new UserCredentials(auth("valid", 360)));
        // 360 seconds is more than the five-minute limit of 300 seconds, so the stored token
        // "valid" is returned unchanged.
        assertEquals("valid", provider.getCheckAuthObservable().toBlocking().single().getAuthToken());

        store.saveCreds(new UserCredentials(auth("expiring", 240)));
        // 240 seconds is under 300, so the provider calls the API and emits "renewed".
        assertEquals("renewed", provider.getCheckAuthObservable().toBlocking().single().getAuthToken());
        // The renewed token must also be written back to the store, not just emitted.
        assertEquals("renewed", store.getCredentials().getAuthToken());
    }

    /**
     * Builds auth details with the given token and lifetime in seconds; the refresh token is the
     * same in every case.
     */
    private static AuthDetails auth(String token, long expiresIn) {
        AuthDetails auth = new AuthDetails();
        auth.idToken = token;
        auth.refreshToken = "refresh";
        auth.expiresIn = expiresIn;
        return auth;
    }
}
