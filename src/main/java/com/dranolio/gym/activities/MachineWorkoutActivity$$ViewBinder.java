/*
 * Binds the R.id.toolbar view to MachineWorkoutActivity.mToolbar, failing through findRequiredView
 * when the layout lacks it; unbind clears the field so the activity stops holding the view.
 */
package com.dranolio.gym.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class MachineWorkoutActivity$$ViewBinder<T extends com.dranolio.gym.activities.MachineWorkoutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
  }

  @Override
  public void unbind(final T target) {
    target.mToolbar = null;
  }
}
