/*
 * Tests the campaign popup end to end against the backend that AppHarness starts. Each test logs
 * in a fresh confirmed account and builds a CampaignPopupManager on a Retrofit that sends the
 * account's bearer token. It stores that manager in a static field, which ClientApp's injector
 * copies by reflection into every CampaignPopupFragment. The first test lets the manager fetch and
 * show the popup in a Host activity, taps its link and its OK button, then polls the API until no
 * campaign is served. The second shows the fragment directly with two items, and checks that OK
 * acts on the page the pager is on.
 */
package com.dranolio.core.user.campaign;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dranolio.backend.BackendServers;
import com.dranolio.core.user.R;
import com.dranolio.core.user.campaign.model.CampaignPopupItem;
import com.dranolio.core.user.campaign.view.CampaignPopupFragment;
import com.dranolio.core.user.campaign.view.CampaignPopupFragmentListener;
import com.dranolio.core.util.tracking.DranolioTracker;
import com.dranolio.core.util.tracking.DranolioTracking;
import com.dranolio.gym.AppHarness;
import com.google.common.collect.ImmutableList;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The campaign pop-up library, hosted by an activity of the test: online, the manager fetches
 * the user's campaigns and shows them; acting on one stores its status at the user API, which then
 * serves it no more.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CampaignPopupJobTest.ClientApp.class)
public class CampaignPopupJobTest {

    /** Gson with the models' adapters, as the app's network module builds it. */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
        // Returns the models' own adapters for exactly these two raw types and null for any other,
        // so Gson uses its default adapters for everything else.
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (type.getRawType() == CampaignPopupItem.class) {
                return (TypeAdapter<T>) CampaignPopupItem.typeAdapter(gson);
            }
            return type.getRawType() == CampaignPopupItem.ItemImage.class
                    ? (TypeAdapter<T>) CampaignPopupItem.ItemImage.typeAdapter(gson) : null;
        }
    }).create();

    /** The manager the popup fragments get, as an app's injector would hand it over. */
    static CampaignPopupManager manager;

    /**
     * Built anew in each setup; the tests also use it to ask the backend what it still serves.
     */
    private RetrofitCampaignPopupApi api;

    @Before
    public void loggedIn() throws Exception {
        // Starts and resets the backend before anything else, so the account created next is new
        // for each test.
        AppHarness.prepare();
        AppHarness.createConfirmedAccount("promo@example.com", "secret123");
        // The account must be registered and confirmed first, because authorizedRetrofit logs in
        // and reads the id token from the login answer.
        api = new RetrofitCampaignPopupApi(authorizedRetrofit("promo@example.com", "secret123"));
        // Built with no trackers and the language "en", which the tests' own
        // getPopupContent("android", "en") calls match.
        manager = new CampaignPopupManager(api, new DranolioTracking(Collections.<DranolioTracker>emptySet()), "en");
    }

    @After
    public void clear() {
        // Runs the main looper's pending tasks while manager is still set, since a fragment
        // injected during them reads the static field.
        shadowOf(Looper.getMainLooper()).idle();
        // The field is static, so clearing it keeps one test's manager from reaching the next
        // test's fragments.
        manager = null;
    }

    @Test
    public void popupShowsTheCampaignAndOneActedOnIsNotServedAgain() throws Exception {
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // show the dialog fragment.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        manager.showIfNecessary(host);
        // The manager fetches asynchronously and posts back to the main looper, so this waits
        // until the fragment exists and its view holds the header.
        AppHarness.idleUntil(() -> popup(host) != null && popup(host).getView() != null
                && popup(host).getView().findViewById(R.id.campaign_popup_header) != null);
        View view = popup(host).getView();
        assertEquals("Train with your coach", ((TextView) view.findViewById(R.id.campaign_popup_header)).getText().toString());

        view.findViewById(R.id.campaign_popup_link_button).performClick();
        // The link tap reaches Host.onLinkClicked; the list must hold exactly that one URL.
        assertEquals(Collections.singletonList(BackendServers.GYM_BASE_URL + "static/texts"), host.links);
        view.findViewById(R.id.campaign_popup_button).performClick();
        // The OK tap stores the status and dismisses the popup; this waits for the fragment to
        // leave the activity.
        AppHarness.idleUntil(() -> popup(host) == null);

        // Storing the status is asynchronous, so this polls the API with a blocking call each
        // round until it serves an empty list.
        AppHarness.idleUntil(() -> api.getPopupContent("android", "en").toBlocking().single().isEmpty());
    }

    @Test
    public void okOnALaterPageRecordsThePopupShownThere() throws Exception {
        // The first item the backend serves for the new account.
        CampaignPopupItem coach = api.getPopupContent("android", "en").toBlocking().single().get(0);
        JsonObject json = GSON.toJsonTree(coach, CampaignPopupItem.class).getAsJsonObject();
        json.addProperty("id", 2);
        // Round-tripping through GSON with only the id changed to 2 gives a second item, built by
        // the model's own adapter and otherwise equal to the first.
        CampaignPopupItem other = GSON.fromJson(json, CampaignPopupItem.class);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        // Bypasses the manager's fetch: the copy sits on page 0 and the served campaign on page 1.
        CampaignPopupFragment.newInstance(ImmutableList.of(other, coach)).show(host.getSupportFragmentManager(), null);
        AppHarness.idleUntil(() -> popup(host) != null && popup(host).getView() != null);

        // The user swipes to the coach popup and taps OK: that one is recorded, not the first.
        View view = popup(host).getView();
        ((ViewPager) view.findViewById(R.id.campaign_popup_viewpager)).setCurrentItem(1);
        view.findViewById(R.id.campaign_popup_button).performClick();
        // Only the served campaign exists on the backend, so the list empties only if the page 1
        // item was the one recorded.
        AppHarness.idleUntil(() -> api.getPopupContent("android", "en").toBlocking().single().isEmpty());
    }

    private static CampaignPopupFragment popup(Host host) {
        // Idles the main looper, then returns the activity's first fragment of this class, or
        // null.
        return AppHarness.fragment(host, CampaignPopupFragment.class);
    }

    /** The app's authorized Retrofit: bearer id token of a login, Gson with the models' adapters. */
    private static Retrofit authorizedRetrofit(String email, String password) throws Exception {
        // Email and password are inserted unescaped, so they must contain no quotes or
        // backslashes.
        String login = "{\"login\":{\"email\":\"" + email + "\",\"password\":\"" + password + "\"}}";
        final String token;
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(BackendServers.API_BASE_URL + "user/v1/auth/password/login")
                .post(RequestBody.create(MediaType.parse("application/json"), login)).build()).execute()) {
            // Reads auth.id_token from the answer; an answer without an auth object fails here
            // with a NullPointerException.
            token = new Gson().fromJson(response.body().string(), JsonObject.class)
                    .getAsJsonObject("auth").get("id_token").getAsString();
        }
        // The interceptor adds the bearer header to every request this client makes.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(
                chain.request().newBuilder().header("Authorization", "Bearer " + token).build())).build();
        // GSON makes responses parse with the models' adapters; the RxJava adapter lets API
        // methods return Observables that the tests block on.
        return new Retrofit.Builder().baseUrl(BackendServers.API_BASE_URL).client(client)
                .addConverterFactory(GsonConverterFactory.create(GSON))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
    }

    /** An app that offers the popup's client, as the library asks of its host application. */
    public static class ClientApp extends Application implements CampaignPopupClient {
        @Override
        public CampaignPopupInjector build(CampaignPopupFragment fragment) {
            // Sets the @Inject field as a members injector of the fragment does.
            return target -> {
                try {
                    // The name must match the fragment's declared field; if it does not, the
                    // injection fails with an AssertionError.
                    Field field = CampaignPopupFragment.class.getDeclaredField("campaignPopupManager");
                    field.setAccessible(true);
                    // Reads the static field when injection runs, so the fragment gets the current
                    // test's manager, or null after clear().
                    field.set(target, manager);
                } catch (ReflectiveOperationException e) {
                    throw new AssertionError(e);
                }
            };
        }
    }

    /** A screen hosting the popup; it opens nothing, it only notes the links asked for. */
    public static class Host extends RxAppCompatActivity implements CampaignPopupFragmentListener {
        /**
         * Holds the links in the order they were asked for.
         */
        final List<String> links = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme has to be set before super.onCreate so that it applies to the window
            // AppCompat sets up.
            setTheme(com.dranolio.gym.R.style.AppTheme);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onLinkClicked(String actionLink) {
            links.add(actionLink);
        }
    }
}
