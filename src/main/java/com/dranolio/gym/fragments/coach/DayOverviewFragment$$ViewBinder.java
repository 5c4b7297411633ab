/*
 * Binds and clears the fragment's RecyclerView. bind looks up R.id.recyclerView in the source and
 * fails when it is missing. unbind nulls the field, so the fragment stops referencing the view
 * after teardown.
 */
package com.dranolio.gym.fragments.coach;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class DayOverviewFragment$$ViewBinder<T extends com.dranolio.gym.fragments.coach.DayOverviewFragment> implements ButterKnife.ViewBinder<T> {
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
