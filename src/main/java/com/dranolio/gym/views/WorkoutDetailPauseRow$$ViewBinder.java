/*
 * Wires the two child views of a WorkoutDetailPauseRow. bind finds the pauseIcon and pauseText
 * views in the source, casts each one and stores it on the target, and fails if either is absent.
 * unbind nulls both fields so the row no longer holds them.
 */
package com.dranolio.gym.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class WorkoutDetailPauseRow$$ViewBinder<T extends com.dranolio.gym.views.WorkoutDetailPauseRow> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pauseIcon, "field 'pauseImage'");
    target.pauseImage = (ImageView) finder.castView(view, R.id.pauseIcon, "field 'pauseImage'");
    view = finder.findRequiredView(source, R.id.pauseText, "field 'pauseText'");
    target.pauseText = (TextView) finder.castView(view, R.id.pauseText, "field 'pauseText'");
  }

  @Override public void unbind(T target) {
    target.pauseImage = null;
    target.pauseText = null;
  }
}
