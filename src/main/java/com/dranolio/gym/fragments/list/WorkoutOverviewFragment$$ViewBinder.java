/*
 * Binds and releases the fragment's RecyclerView. bind looks up R.id.recyclerView in the source,
 * fails when it is absent, and casts it into recyclerView. unbind clears that reference so the
 * view is no longer held.
 */
package com.dranolio.gym.fragments.list;

import android.view.View;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class WorkoutOverviewFragment$$ViewBinder<T extends com.dranolio.gym.fragments.list.WorkoutOverviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
  }
}
