/*
 * Generated ButterKnife binder. bind finds the required pointsView id in the source and casts it
 * into the TextView field, and fails if the id is absent. unbind sets that field back to null.
 */
package com.dranolio.gym.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class PointsView$$ViewBinder<T extends PointsView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pointsView, "field 'pointsView'");
    target.pointsView = finder.castView(view, R.id.pointsView, "field 'pointsView'");
  }

  @Override public void unbind(T target) {
    target.pointsView = null;
  }
}
