package com.dranolio.gym.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.dranolio.gym.R;
import com.dranolio.gym.fragments.movementTraining.MovementTraining;
import com.dranolio.gym.fragments.movementTraining.TeachingOverviewFragment;

/**
 * Shows the teaching of one movement: its overview, from which each step opens in the same
 * content area. Started with the movement under EXTRA_MOVEMENT_TRAINING.
 */
public class MovementTeachingDetailActivity extends CustomToolbarActivity {

  public static final String EXTRA_MOVEMENT_TRAINING = "extra_movement_training";

  private static final String TAG_TEACHING_OVERVIEW = "tag_teaching_overview";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_workout_detail);

    setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // After recreation the overview (and any step on the back stack) is already restored.
    if (getSupportFragmentManager().findFragmentByTag(TAG_TEACHING_OVERVIEW) == null) {
      MovementTraining movementTraining = getIntent().getParcelableExtra(EXTRA_MOVEMENT_TRAINING);
      getSupportFragmentManager().beginTransaction()
          .add(R.id.content, TeachingOverviewFragment.newInstance(movementTraining), TAG_TEACHING_OVERVIEW)
          .commit();
    }
  }

  /**
   * Up works like back: from a step it returns to the overview, from the overview it leaves.
   */
  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
