/*
 * Opens MovementTeachingDetailActivity for the first movement training, passed in the intent extra
 * "extra_movement_training", and checks what is shown. The teaching overview fragment must be in
 * the content container, and the action bar's custom title view must show the training's title.
 */
package com.dranolio.gym.fragments.movementTraining;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.dranolio.gym.AppHarness;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.MovementTeachingDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MovementTeachingDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        AppHarness.prepare();
    }

    @After
    public void tearDown() throws Exception {
        AppHarness.reset();
    }

    @Test
    public void showsTheTeachingOfTheChosenMovement() {
        // Position 0 picks the first movement training from MovementTrainingManager.
        MovementTraining training = MovementTrainingManager.getTrainingForPosition(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MovementTeachingDetailActivity.class)
                .putExtra("extra_movement_training", training);
        AppCompatActivity activity = Robolectric.buildActivity(MovementTeachingDetailActivity.class, intent).setup().get();
        // Idling the main looper runs the pending fragment transactions, so the fragment is in the
        // container before the lookup.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertTrue(shown instanceof TeachingOverviewFragment);
        // The title is compared with the string from the training's own resource id, not a fixed
        // text.
        assertEquals(activity.getString(training.titleResId()),
                ((TextView) activity.getSupportActionBar().getCustomView()).getText().toString());
    }
}
