/*
 * Binds and releases one row's title. bind looks up R.id.title in the row view, fails when it is
 * absent, and casts it into titleView. unbind clears that reference so the holder no longer keeps
 * the view.
 */
package com.dranolio.gym.fragments.list;

import android.view.View;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class WorkoutOverviewFragment$WorkoutViewHolder$$ViewBinder<T extends com.dranolio.gym.fragments.list.WorkoutOverviewFragment.WorkoutViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
  }

  @Override
  public void unbind(T target) {
    target.titleView = null;
  }
}
