package com.dranolio.gym.activities;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.dranolio.backend.BackendServers;
import com.dranolio.gym.AppHarness;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.network.GsonInstanceBuilder;
import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.network.services.user.dranolio.LoginEmailParams;
import com.dranolio.gym.network.services.user.dranolio.LoginResponse;
import com.dranolio.gym.user.UserCredentials;
import com.dranolio.gym.user.UserObjectStore;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J4: on start the main screen has the app data synced and routes by the assessment.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateWorkoutDataJobTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        DIProvider.reset();
        app = AppHarness.prepare();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
        DIProvider.reset();
    }

    @Test
    public void startSyncsTheDataAndSendsANewUserToOnboarding() throws Exception {
        logIn(app, "ann@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();

        UpdateWorkoutDataActivity update = run(request.intent);

        assertEquals(33, update.translationDao.count());
        assertTrue(update.barbellCoupletDao.count() > 0);
        assertEquals(OnboardingOptionsActivity.class.getName(),
                shadowOf(update).getNextStartedActivity().getComponent().getClassName());
        assertEquals(UpdateWorkoutDataActivity.RESULT_FINISH_MAIN_ACTIVITY, shadowOf(update).getResultCode());
        shadowOf(main).receiveResult(request.intent, shadowOf(update).getResultCode(), null);
        assertTrue(main.isFinishing());
    }

    static UpdateWorkoutDataActivity run(Intent intent) throws Exception {
        final UpdateWorkoutDataActivity update = Robolectric.buildActivity(UpdateWorkoutDataActivity.class, intent)
                .create().get();
        AppHarness.idleUntil(update::isFinishing);
        return update;
    }

    /**
     * A confirmed account logged in through the user API, stored as LoginFragment stores it.
     */
    public static UserCredentials logIn(Application app, String email) throws Exception {
        AppHarness.createConfirmedAccount(email, "secret123");
        Gson gson = GsonInstanceBuilder.getConfiguredGsonBuilder().create();
        LoginResponse login = new Retrofit.Builder().baseUrl(BackendServers.API_BASE_URL)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build().create(DranolioUserApi.class)
                .loginUsingEmail(LoginEmailParams.create(email, "secret123")).toBlocking().single();
        UserObjectStore store = new UserObjectStore(app, gson);
        store.saveUserObject(login.user);
        UserCredentials credentials = new UserCredentials(login.auth);
        store.saveCreds(credentials);
        return credentials;
    }
}
