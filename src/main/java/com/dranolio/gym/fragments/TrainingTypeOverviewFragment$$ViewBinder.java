/*
 * Attaches debounced click listeners to four required views of the training-type overview layout.
 * Each tap calls the matching handler on the fragment. findRequiredView fails when an id is absent
 * from the inflated view, so the layout must contain all four. Nothing is stored in fields, which
 * is why unbind below has nothing to clear.
 */
package com.dranolio.gym.fragments;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

public class TrainingTypeOverviewFragment$$ViewBinder<T extends TrainingTypeOverviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only describes the binding for the error raised when the view is missing.
    // It has no effect on which handler runs.
    view = finder.findRequiredView(source, R.id.overviewBarbellCouplets, "method 'barbellCoupletsClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.barbellCoupletsClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.overviewBarbellWorkouts, "method 'barbellWorkoutClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.barbellWorkoutClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.overviewRowing, "method 'rowingWorkoutClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.rowingWorkoutClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.overviewExercise, "method 'exerciseClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exerciseClicked();
      }
    });
  }

  /**
   * Only listeners were attached, and they stay on the views, so there is no field reference to
   * release.
   */
  @Override public void unbind(T target) {
  }
}
