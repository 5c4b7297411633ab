/*
 * Robolectric tests that run the core account library's user manager and account API over HTTP
 * against the backend at BackendServers. wire() builds fresh wiring before each test: a plain
 * Retrofit for unauthenticated calls, and an authorized one whose AuthenticationInterceptor reads
 * and refreshes tokens in a shared InMemoryTokenManager. A fake Ticker lets the tests move time by
 * editing nanos. The tests cover login and persistence, token refresh after expiry, picture
 * upload, a token refused after logout, and registration through password reset.
 */
package com.dranolio.core.user;

import android.app.Application;

import com.dranolio.backend.BackendServers;
import com.dranolio.core.user.interfaces.AccountApi;
import com.dranolio.core.user.model.CoreUser;
import com.dranolio.core.user.model.Gender;
import com.dranolio.core.user.model.PersonalizedRegistrationRequest;
import com.dranolio.core.user.network.auth.AuthenticationInterceptor;
import com.dranolio.core.util.network.DranolioApiException;
import com.dranolio.core.util.network.NetworkModuleSupport;
import com.dranolio.core.util.tracking.DranolioTracker;
import com.dranolio.core.util.tracking.DranolioTracking;
import com.dranolio.gym.AppHarness;
import com.google.common.base.Ticker;
import com.google.gson.Gson;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The core account library against the user API replacement, wired as its network module
 * support intends: a plain Retrofit and an authorized one whose interceptor keeps the id token
 * fresh.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CoreAccountJobTest {

    private final Gson gson = new Gson();
    /**
     * One-element arrays let the anonymous Ticker and the logout lambda share state that tests
     * change; time starts at 0 ns.
     */
    private final long[] nanos = {0};
    private final Ticker ticker = new Ticker() {
        @Override
        public long read() {
            return nanos[0];
        }
    };
    /**
     * Set by the interceptor's forced-logout callback.
     */
    private final boolean[] forcedLogout = {false};
    /**
     * The same token store is passed to the interceptor and the user manager, so a refresh by one
     * is seen by the other.
     */
    private final InMemoryTokenManager tokens = new InMemoryTokenManager();
    private Application app;
    private Retrofit plain;
    private RetrofitCoreUserManager users;

    @Before
    public void wire() throws Exception {
        app = AppHarness.prepare();
        Network network = new Network();
        // The refresh service is built on the plain Retrofit, so refresh requests do not pass
        // through the authentication interceptor.
        plain = network.retrofit(Collections.<Interceptor>emptySet());
        Interceptor auth = new AuthenticationInterceptor(tokens, ticker,
                plain.create(AuthenticationInterceptor.AuthenticationService.class), () -> forcedLogout[0] = true);
        users = new RetrofitCoreUserManager(plain, network.retrofit(Collections.singleton(auth)),
                new DranolioTracking(Collections.<DranolioTracker>emptySet()),
                new SharedPrefsCredentialsPersister(app, gson), ticker, tokens);
    }

    @Test
    public void loginThenAnAuthorizedCallRefreshesTheExpiredToken() throws Exception {
        AppHarness.createConfirmedAccount("core@example.com", "secret123");

        CoreUser user = users.login("core@example.com", "secret123").toBlocking().single();
        assertTrue(users.isLoggedIn());
        // A new persister reads the credentials back, which shows login wrote them to storage and
        // not only to memory.
        assertEquals(user.getId(), new SharedPrefsCredentialsPersister(app, gson).load().getUser().getId());

        // An hour later the id token has expired: the call refreshes it first.
        String expired = tokens.getIdToken().getToken();
        nanos[0] += TimeUnit.SECONDS.toNanos(3600);
        File picture = File.createTempFile("avatar", ".jpg");
        // A tiny file beginning with the JPEG start-of-image bytes FF D8.
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        CoreUser updated = await(users.updateUserPicture(picture));

        assertNotNull(updated.getProfilePictures().getLarge());
        // A new, unexpired token and no forced logout show the refresh succeeded before the
        // upload.
        assertNotEquals(expired, tokens.getIdToken().getToken());
        assertFalse(tokens.getIdToken().isExpired(ticker));
        assertFalse(forcedLogout[0]);
    }

    @Test
    public void anUploadedPictureIsHeldAndPersistedAsTheUsersPicture() throws Exception {
        AppHarness.createConfirmedAccount("pic@example.com", "secret123");
        users.login("pic@example.com", "secret123").toBlocking().single();

        File picture = File.createTempFile("avatar", ".jpg");
        Files.write(picture.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        CoreUser updated = await(users.updateUserPicture(picture));

        // The returned pictures must match both the manager's in-memory user and the persisted
        // one.
        assertEquals(updated.getProfilePictures(), users.getUser().getProfilePictures());
        assertEquals(updated.getProfilePictures(),
                new SharedPrefsCredentialsPersister(app, gson).load().getUser().getProfilePictures());
    }

    @Test
    public void afterLogoutTheServerRefusesTheTokenAndTheLibraryForcesLogout() throws Exception {
        AppHarness.createConfirmedAccount("out@example.com", "secret123");
        users.login("out@example.com", "secret123").toBlocking().single();

        // Logout clears the login state and the persisted credentials.
        await(users.logout());
        assertFalse(users.isLoggedIn());
        assertNull(new SharedPrefsCredentialsPersister(app, gson).load());

        File picture = File.createTempFile("avatar", ".jpg");
        Files.write(picture.toPath(), new byte[]{1});
        try {
            await(users.updateUserPicture(picture));
            fail();
        } catch (RuntimeException e) {
            // await wraps the failure in a RuntimeException whose cause is the library's API
            // exception carrying the HTTP 401.
            assertEquals(401, ((DranolioApiException) e.getCause()).getHttpException().code());
        }
        // The 401 must have triggered the forced-logout callback.
        assertTrue(forcedLogout[0]);
    }

    @Test
    public void registerResendAndResetPasswordLeadToALogin() throws Exception {
        AccountApi accounts = new RetrofitAccountApi(plain, "en");
        PersonalizedRegistrationRequest request = new PersonalizedRegistrationRequest("Ann", "Lee",
                "ann@example.com", "first-pw", Gender.FEMALE, 1, 2, true, false, "en");

        assertEquals("ann@example.com", accounts.register(request).toBlocking().single().getEmail());
        try {
            // Registering the same email again fails with the error code "taken" on the email
            // field.
            accounts.register(request).toBlocking().single();
            fail();
        } catch (RuntimeException e) {
            assertEquals("taken", ((DranolioApiException) e.getCause()).getErrorCode("email").get(0));
        }
        // singleOrDefault(null) lets these calls complete without emitting a value.
        accounts.resendConfirmationEmail("ann@example.com").toBlocking().singleOrDefault(null);
        AppHarness.openMailLink();
        accounts.resetPassword("ann@example.com").toBlocking().singleOrDefault(null);

        // The temporary password is taken as the last space-separated word of the latest mail, so
        // a mail ending "password: abc123" yields "abc123".
        String temporary = AppHarness.lastMail().substring(AppHarness.lastMail().lastIndexOf(' ') + 1);
        assertEquals("ann@example.com", users.login("ann@example.com", temporary).toBlocking().single().getEmail());
    }

    /** The library's own client and Retrofit builders, as an app's network module calls them. */
    private static final class Network extends NetworkModuleSupport {
        Retrofit retrofit(Set<Interceptor> interceptors) {
            // Each call builds a fresh client with the default pinner and no base interceptors,
            // then wraps it with the given interceptors.
            OkHttpClient client = buildOkHttpClient(CertificatePinner.DEFAULT, Collections.<Interceptor>emptySet());
            return buildRetrofit(buildAuthorizedOkHttpClient(client, interceptors, null),
                    BackendServers.API_BASE_URL, GsonConverterFactory.create(new Gson()));
        }
    }

    /** Waits for a call that delivers on the main thread. */
    private static <T> T await(rx.Observable<T> call) throws Exception {
        // Collects the first event: a value, an error, or null when the call completes without a
        // value.
        final List<Object> got = new ArrayList<>();
        call.subscribe(got::add, got::add, () -> got.add(null));
        // Waits until some event has arrived, since the call delivers on the main thread.
        AppHarness.idleUntil(() -> !got.isEmpty());
        // Errors are rethrown wrapped, so tests read the original through getCause.
        if (got.get(0) instanceof Throwable) {
            throw new RuntimeException((Throwable) got.get(0));
        }
        // A completion with no value returns null.
        @SuppressWarnings("unchecked") T value = (T) got.get(0);
        return value;
    }
}
