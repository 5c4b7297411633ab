/*
 * Shows one day of a coach plan in a DayOverviewFragment. When the coach week was updated while
 * the screen was open, it reports back to its caller with result code 4. The update flag is set
 * through coachWeekUpdated and kept across recreation in the saved state bundle. It becomes a
 * result on up navigation or on the back key.
 */
package com.dranolio.gym.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.gym.R;
import com.dranolio.gym.fragments.coach.DayOverviewFragment;

public class CurrentCoachDayActivity extends CustomToolbarActivity {

  //Intent args
  public static final String EXTRA_COACH_DAY = "extra_coach_day";

  private static final String TAG_COACH_DAY = "tag_coach_day";
  private static final String SAVE_COACH_UPDATE = "save_coach_update";

  @Bind(R.id.toolbar)
  protected Toolbar toolbar;

  private boolean coachUpdated = false;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (savedInstanceState != null) {
      if (savedInstanceState.getBoolean(SAVE_COACH_UPDATE, false)) {
        coachUpdated = true;
      }
    }

    // Zero-based day index, 0 when the extra is missing; the title shows it one-based, so an index
    // of 2 appears as day 3.
    int dayNum = getIntent().getIntExtra(EXTRA_COACH_DAY, 0);

    setContentView(R.layout.activity_workout_detail);
    ButterKnife.bind(this);

    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    setActionbarTitle(getString(R.string.coach_day_actionbar_title_format, (dayNum + 1)));

    // The lookup is by tag, so a fragment restored after recreation is reused instead of being
    // added twice.
    if (getSupportFragmentManager().findFragmentByTag(TAG_COACH_DAY) == null) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.add(R.id.content, DayOverviewFragment.newInstance(dayNum), TAG_COACH_DAY);
      transaction.commit();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      if (coachUpdated) {
        setResult(4);
      }
      finish();
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // Only the back key with a pending update sets the result; every key still goes on to super.
    if (keyCode == KeyEvent.KEYCODE_BACK && coachUpdated) {
      setResult(4);
    }

    return super.onKeyDown(keyCode, event);
  }

  public void coachWeekUpdated() {
    coachUpdated = true;
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putBoolean(SAVE_COACH_UPDATE, coachUpdated);
  }
}
