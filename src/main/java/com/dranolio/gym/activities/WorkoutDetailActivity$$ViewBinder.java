/*
 * Binds the view R.id.toolbar to WorkoutDetailActivity.toolbar, failing through findRequiredView
 * if the layout lacks it, and sets the field back to null on unbind.
 */
package com.dranolio.gym.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class WorkoutDetailActivity$$ViewBinder<T extends com.dranolio.gym.activities.WorkoutDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
