package com.dranolio.backend;

import android.app.Application;

import com.dranolio.gym.network.CheckAuthTokenObservableProvider;
import com.dranolio.gym.network.CheckAuthTokenObservableProvider_MembersInjector;
import com.dranolio.gym.network.GsonInstanceBuilder;
import com.dranolio.gym.network.services.user.Gender;
import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.network.services.user.dranolio.EmailRegistrationParams;
import com.dranolio.gym.network.services.user.dranolio.LoginEmailParams;
import com.dranolio.gym.network.services.user.dranolio.LoginResponse;
import com.dranolio.gym.user.UserCredentials;
import com.dranolio.gym.user.UserObjectStore;
import com.google.gson.Gson;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.List;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * J4: credentials that expire within five minutes are renewed through the user API before a call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TokenRefreshTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServers.start();
    }

    @AfterClass
    public static void stopBackend() {
        BackendServers.stop();
    }

    @Test
    public void credentialsExpiringSoonAreRenewedAndSaved() throws Exception {
        Gson gson = GsonInstanceBuilder.getConfiguredGsonBuilder().create();
        OkHttpClient client = new OkHttpClient();
        final DranolioUserApi api = new Retrofit.Builder().baseUrl(BackendServers.API_BASE_URL).client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(DranolioUserApi.class);
        String email = "refresh-" + System.nanoTime() + "@example.com";
        api.createUserUsingEmail(Collections.singletonMap("user", EmailRegistrationParams.create(
                "Ann", "Lee", Gender.FEMALE, email, "secret1", "gym", "android", "en"))).toBlocking().single();
        List<Accounts.Mail> mails = BackendServers.sentMails();
        String mail = mails.get(mails.size() - 1).body;
        client.newCall(new Request.Builder().url(mail.substring(mail.indexOf("http"))).build()).execute().close();
        LoginResponse login = api.loginUsingEmail(LoginEmailParams.create(email, "secret1")).toBlocking().single();

        final UserObjectStore store = new UserObjectStore(RuntimeEnvironment.getApplication(), gson);
        store.saveUserObject(login.user);
        UserCredentials credentials = new UserCredentials(login.auth);
        credentials.setExpiryTime(System.currentTimeMillis() + 60 * 1000);
        store.saveCreds(credentials);
        CheckAuthTokenObservableProvider provider = new CheckAuthTokenObservableProvider();
        CheckAuthTokenObservableProvider_MembersInjector.create(new Provider<UserObjectStore>() {
            @Override
            public UserObjectStore get() {
                return store;
            }
        }, new Provider<DranolioUserApi>() {
            @Override
            public DranolioUserApi get() {
                return api;
            }
        }).injectMembers(provider);

        UserCredentials renewed = provider.getCheckAuthObservable().toBlocking().single();

        assertNotEquals(login.auth.idToken, renewed.getAuthToken());
        assertTrue(renewed.getExpiryTime() > System.currentTimeMillis() + 3000 * 1000L);
        assertEquals(renewed.getAuthToken(), store.getCredentials().getAuthToken());
        assertEquals(login.user.id, api.refreshUser("Bearer " + renewed.getAuthToken()).toBlocking().single().user.id);
    }
}
