/*
 * Binds eight views of the machine workout overview layout to MachineWorkoutOverviewFragment
 * fields, and sends start button clicks to startButtonClicked. bind looks up each view by id,
 * casts it to the field's type and assigns it; unbind later clears the same eight fields. bind has
 * to run before the fragment touches any of these views.
 */
package com.dranolio.gym.fragments.overview;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;
import com.dranolio.gym.views.PBBarbellWorkoutOverviewView;
import com.dranolio.gym.views.PointsView;
import com.dranolio.gym.views.WorkoutDetailView;
import com.dranolio.gym.views.WorkoutOverviewGraphView;

public class MachineWorkoutOverviewFragment$$ViewBinder<T extends com.dranolio.gym.fragments.overview.MachineWorkoutOverviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout; the quoted description names
    // the field in that error message.
    view = finder.findRequiredView(source, R.id.points, "field 'pointsView'");
    // castView checks the found view against the field's declared type, and the description is
    // reused if the cast fails.
    target.pointsView = finder.<PointsView>castView(view, R.id.points, "field 'pointsView'");
    view = finder.findRequiredView(source, R.id.focus, "field 'focusView'");
    target.focusView = finder.<WorkoutDetailView>castView(view, R.id.focus, "field 'focusView'");
    view = finder.findRequiredView(source, R.id.pbOverview, "field 'pbOverviewView'");
    target.pbOverviewView = finder.<PBBarbellWorkoutOverviewView>castView(view, R.id.pbOverview, "field 'pbOverviewView'");
    view = finder.findRequiredView(source, R.id.roundsContainer, "field 'roundsContainer'");
    target.roundsContainer = finder.<LinearLayout>castView(view, R.id.roundsContainer, "field 'roundsContainer'");
    view = finder.findRequiredView(source, R.id.weightLevelContainerDropShadow, "field 'weightLevelContainerDropShadow'");
    target.weightLevelContainerDropShadow = finder.<ImageView>castView(view, R.id.weightLevelContainerDropShadow, "field 'weightLevelContainerDropShadow'");
    view = finder.findRequiredView(source, R.id.graph, "field 'workoutOverviewGraphView'");
    target.workoutOverviewGraphView = finder.<WorkoutOverviewGraphView>castView(view, R.id.graph, "field 'workoutOverviewGraphView'");
    // This lookup serves both the startButton field and its click handler, which is why both are
    // named in the description.
    view = finder.findRequiredView(source, R.id.startWorkoutButton, "field 'startButton' and method 'startButtonClicked'");
    target.startButton = finder.<Button>castView(view, R.id.startWorkoutButton, "field 'startButton'");
    // The listener goes on the same view just stored in startButton; the debouncing base drops a
    // burst of repeated taps, so a double tap does not start the workout twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.startButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.volume, "field 'volumeView'");
    target.volumeView = finder.<WorkoutDetailView>castView(view, R.id.volume, "field 'volumeView'");
  }

  /**
   * Clears only the eight view fields, so the fragment stops referring to views of a layout that
   * is being torn down; the click listener is not touched here.
   */
  @Override public void unbind(T target) {
    target.pointsView = null;
    target.focusView = null;
    target.pbOverviewView = null;
    target.roundsContainer = null;
    target.weightLevelContainerDropShadow = null;
    target.workoutOverviewGraphView = null;
    target.startButton = null;
    target.volumeView = null;
  }
}
