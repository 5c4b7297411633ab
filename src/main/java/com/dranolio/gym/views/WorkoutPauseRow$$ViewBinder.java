/*
 * Looks up the three child views of a WorkoutPauseRow by resource id and assigns them to its
 * fields. It fails with an exception naming the field if a view is absent or of the wrong type,
 * and unbind clears those fields again.
 */
package com.dranolio.gym.views;

import android.view.View;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class WorkoutPauseRow$$ViewBinder<T extends com.dranolio.gym.views.WorkoutPauseRow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only in the exception text when lookup or cast fails.
    view = finder.findRequiredView(source, R.id.pauseLength, "field 'pauseLengthText'");
    target.pauseLengthText = finder.castView(view, R.id.pauseLength, "field 'pauseLengthText'");
    view = finder.findRequiredView(source, R.id.pauseIcon, "field 'pauseImage'");
    target.pauseImage = finder.castView(view, R.id.pauseIcon, "field 'pauseImage'");
    view = finder.findRequiredView(source, R.id.pauseText, "field 'pauseText'");
    target.pauseText = finder.castView(view, R.id.pauseText, "field 'pauseText'");
  }

  @Override public void unbind(T target) {
    target.pauseLengthText = null;
    target.pauseImage = null;
    target.pauseText = null;
  }
}
