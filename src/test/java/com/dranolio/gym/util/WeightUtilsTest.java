package com.dranolio.gym.util;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeightUtilsTest {

    @Test
    public void weightsSnapToBarbellSteps() {
        // metric: down to a 2.5 kg step, with a small tolerance just below a step
        assertEquals(7.5f, WeightUtils.roundToWeight(7.4f), 0f);
        assertEquals(5f, WeightUtils.roundToWeight(7.2f), 0f);
        // imperial: 20 kg = 44.09 lbs, to the nearest 5 lbs
        assertEquals(45f, WeightUtils.roundToWeightLbs(20f), 0f);
    }
}
