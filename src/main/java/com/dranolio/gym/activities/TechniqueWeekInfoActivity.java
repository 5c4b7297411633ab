/*
 * Shows one screen of fixed explanatory text under a toolbar with an up arrow. onCreate builds the
 * view, both the up arrow and back end in finish, and finish adds the closing animation.
 */
package com.dranolio.gym.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranolio.gym.R;
import com.dranolio.view.ViewUtils;

/**
 * Static page that explains the technique week, opened from the banner of the coach week. It
 * slides in from the right and leaves the opposite way.
 */
public class TechniqueWeekInfoActivity extends CustomToolbarActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_workout_detail);

    // The toolbar must be installed as the action bar before getSupportActionBar is used on the
    // next line.
    setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    setActionbarTitle(R.string.fl_mob_gym_technique_week_alert_title);

    // The text view is created in code with the same padding on all four sides, then appended to
    // the content container of the reused layout.
    int padding = ViewUtils.dpToPx(this, 16);
    TextView text = new TextView(this);
    text.setPadding(padding, padding, padding, padding);
    text.setText(R.string.technique_week_info_text);
    ((ViewGroup) findViewById(R.id.content)).addView(text);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Handled here so that the up arrow goes through the same finish, and so the same exit
    // animation, as back.
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void finish() {
    super.finish();
    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
  }
}
