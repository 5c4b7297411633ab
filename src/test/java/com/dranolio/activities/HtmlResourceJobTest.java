package com.dranolio.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.dranolio.gym.AppHarness;
import com.dranolio.gym.activities.SettingsActivity;

import java.io.InputStream;
import java.util.Scanner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HtmlResourceJobTest {

    @After
    public void tearDown() throws Exception {
        AppHarness.reset();
    }

    @Test
    public void licencesEntryInSettingsShowsTheBundledPage() throws Exception {
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        settings.newIntent(new Intent("licenses"));

        Intent shown = shadowOf(settings.get()).getNextStartedActivity();
        HtmlResourceActivity activity = Robolectric.buildActivity(HtmlResourceActivity.class, shown).setup().get();

        assertEquals("file:///android_asset/licenses.html", shadowOf(webView(activity)).getLastLoadedUrl());
        // The page the WebView opens is in the APK's assets.
        try (InputStream asset = RuntimeEnvironment.getApplication().getAssets().open("licenses.html")) {
            assertTrue(new Scanner(asset, "UTF-8").useDelimiter("\\A").next().contains("Open source licenses"));
        }
    }

    private static WebView webView(HtmlResourceActivity activity) {
        return (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }
}
