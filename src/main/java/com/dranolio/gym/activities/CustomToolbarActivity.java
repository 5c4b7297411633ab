/*
 * Base activity that shows the action bar title in a custom styled text view. It also reports app
 * activation and deactivation to AppEventsLogger on resume and pause.
 */
package com.dranolio.gym.activities;

import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import com.dranolio.gym.R;
import com.dranolio.gym.views.DranolioSansTextView;

public abstract class CustomToolbarActivity extends DranolioBaseActivity {

  /**
   * Sets the text of the action bar.
   */
  public void setActionbarTitle(String title) {
    // Needs a support action bar to be set already, and casts any existing custom view to
    // TextView.
    TextView actionbarTitle = (TextView) getSupportActionBar().getCustomView();

    // Create title textview if not present
    if (actionbarTitle == null) {
      // The view is themed with R.style.ActionbarTitle, kept to one upper-case line ending in an
      // ellipsis, and replaces the default title, which is hidden below. Later calls reuse this
      // view and only change its text.
      actionbarTitle = new DranolioSansTextView(
          new ContextThemeWrapper(getApplicationContext(), R.style.ActionbarTitle),
          null, 0
      );

      actionbarTitle.setText(title);
      actionbarTitle.setSingleLine();
      actionbarTitle.setAllCaps(true);
      actionbarTitle.setEllipsize(TextUtils.TruncateAt.END);

      actionbarTitle.setLayoutParams(
          new ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT));

      getSupportActionBar().setCustomView(actionbarTitle);
      getSupportActionBar().setDisplayShowCustomEnabled(true);
      getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    actionbarTitle.setText(title);
  }

  /**
   * Sets the text of the action bar from a string resource.
   */
  public void setActionbarTitle(int resId) {
    setActionbarTitle(getString(resId));
  }

  @Override
  protected void onResume() {
    super.onResume();
    com.facebook.appevents.AppEventsLogger.activateApp(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    com.facebook.appevents.AppEventsLogger.deactivateApp(this);
  }
}
