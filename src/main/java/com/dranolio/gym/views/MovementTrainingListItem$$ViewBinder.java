/*
 * Generated ButterKnife binder. bind finds the required title view in the source and casts it into
 * titleView, and fails if the id is absent. unbind clears the field.
 */
package com.dranolio.gym.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class MovementTrainingListItem$$ViewBinder<T extends MovementTrainingListItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleView'");
    target.titleView = finder.castView(view, R.id.title, "field 'titleView'");
  }

  @Override public void unbind(T target) {
    target.titleView = null;
  }
}
