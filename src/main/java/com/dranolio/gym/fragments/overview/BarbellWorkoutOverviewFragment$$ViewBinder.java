/*
 * Binds views from the overview layout into BarbellWorkoutOverviewFragment's fields and wires two
 * click handlers, while unbind clears those field references. Every lookup uses findRequiredView,
 * so a layout missing any of the seven ids fails during bind; the quoted description strings only
 * name the field or method for that error message. Clicks pass through ButterKnife's
 * DebouncingOnClickListener, which suppresses rapid repeated clicks before calling the fragment's
 * handler.
 */
package com.dranolio.gym.fragments.overview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

public class BarbellWorkoutOverviewFragment$$ViewBinder<T extends BarbellWorkoutOverviewFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    view = finder.findRequiredView(source, R.id.points, "field 'pointsView'");
    // castView converts the found view to the field's declared type and reports the same
    // description if the cast fails.
    target.pointsView = finder.castView(view, R.id.points, "field 'pointsView'");

    view = finder.findRequiredView(source, R.id.focus, "field 'focusView'");
    target.focusView = finder.castView(view, R.id.focus, "field 'focusView'");

    view = finder.findRequiredView(source, R.id.pbOverview, "field 'pbOverviewView'");
    target.pbOverviewView = finder.castView(view, R.id.pbOverview, "field 'pbOverviewView'");

    view = finder.findRequiredView(source, R.id.weightLevel, "field 'weightLevelView' and method 'weightLevelClicked'");
    target.weightLevelView = finder.castView(view, R.id.weightLevel, "field 'weightLevelView'");
    // The target is captured as final, so the listener calls weightLevelClicked on the same
    // fragment instance that was bound.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.weightLevelClicked();
      }
    });

    view = finder.findRequiredView(source, R.id.roundsContainer, "field 'roundsContainer'");
    target.roundsContainer = finder.castView(view, R.id.roundsContainer, "field 'roundsContainer'");

    view = finder.findRequiredView(source, R.id.graph, "field 'workoutOverviewGraphView'");
    target.workoutOverviewGraphView = finder.castView(view, R.id.graph, "field 'workoutOverviewGraphView'");

    view = finder.findRequiredView(source, R.id.startWorkoutButton, "field 'startButton' and method 'startWorkoutClicked'");
    target.startButton = finder.castView(view, R.id.startWorkoutButton, "field 'startButton'");
    // Clicking start calls startWorkoutClicked, which may show the equipment reminder before
    // launching the workout.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startWorkoutClicked();
      }
    });
  }

  /**
   * Only the seven field references are cleared here; the listeners set in bind are not touched.
   */
  @Override public void unbind(T target) {
    target.pointsView = null;
    target.focusView = null;
    target.pbOverviewView = null;
    target.weightLevelView = null;
    target.roundsContainer = null;
    target.workoutOverviewGraphView = null;
    target.startButton = null;
  }
}
