package com.dranolio.gym.external;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dranolio.gym.AppHarness;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.OnboardingOptionsActivity;
import com.dranolio.gym.fragments.onboarding.OnboardingOptionsListener.OptionType;
import com.dranolio.gym.fragments.onboarding.SelectBodyPartsFragment;
import com.dranolio.gym.fragments.settings.BodyParts;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The body-part map as the coach settings open it: taps are hit-tested against the areas of
 * res/xml/body_parts_male_mdpi.xml (the map the default 320x470 mdpi screen selects for a user
 * without gender).
 */
@RunWith(RobolectricTestRunner.class)
public class ImageMapTest {

    @After
    public void tearDown() throws Exception {
        AppHarness.reset();
    }

    @Test
    public void tapOnChestAreaSelectsChestAndSettingsGetTheSet() {
        Activity activity = Robolectric.buildActivity(OnboardingOptionsActivity.class,
                OnboardingOptionsActivity.newIntentForSingleOptionType(RuntimeEnvironment.getApplication(),
                        OptionType.BODY_PARTS)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ImageMap map = (ImageMap) activity.findViewById(R.id.map);
        View doneArea = activity.findViewById(R.id.nextButtonAreaAlt);

        // The head (60,20) lies in no area: nothing is chosen.
        tap(map, 60, 20);
        assertEquals(View.GONE, doneArea.getVisibility());

        // Chest is 19,48,41,65 on the 120x200 picture.
        tap(map, 30, 56);
        assertEquals(View.VISIBLE, doneArea.getVisibility());

        activity.findViewById(R.id.nextButton).performClick();
        assertEquals(SelectBodyPartsFragment.RESULT_BODY_PARTS, shadowOf(activity).getResultCode());
        Bundle bundle = shadowOf(activity).getResultIntent().getBundleExtra("bundle");
        assertEquals(Collections.singleton(BodyParts.CHEST), bundle.getSerializable("settingsDetailData"));
        assertTrue(activity.isFinishing());
    }

    /**
     * Taps the point given in pixels of the 120x200 picture, placed where the map's image matrix
     * puts it.
     */
    private static void tap(ImageMap map, float x, float y) {
        float scale = map.getDrawable().getIntrinsicWidth() / 120f;
        float[] point = {x * scale, y * scale};
        map.getImageMatrix().mapPoints(point);
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point[0], point[1], 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, point[0], point[1], 0));
    }
}
