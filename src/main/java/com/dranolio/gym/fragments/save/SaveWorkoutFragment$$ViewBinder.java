/*
 * Binds views from the save-workout layout to SaveWorkoutFragment fields and wires the save
 * button's click to saveWorkout. bind looks up each view by id, failing if it is missing, then
 * casts it to the field's type. It also gathers the PB and star text, points and icon views into
 * two lists so each group can be toggled together. unbind sets every bound reference to null so
 * the fragment stops holding the views.
 */
package com.dranolio.gym.fragments.save;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

public class SaveWorkoutFragment$$ViewBinder<T extends com.dranolio.gym.fragments.save.SaveWorkoutFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.resultView, "field 'resultView'");
    target.resultView = finder.<TextView>castView(view, R.id.resultView, "field 'resultView'");
    view = finder.findRequiredView(source, R.id.workoutCompletedPoints, "field 'workoutCompletedPoints'");
    target.workoutCompletedPoints = finder.<TextView>castView(view, R.id.workoutCompletedPoints, "field 'workoutCompletedPoints'");
    view = finder.findRequiredView(source, R.id.pbPoints, "field 'pbPoints'");
    target.pbPoints = finder.<TextView>castView(view, R.id.pbPoints, "field 'pbPoints'");
    view = finder.findRequiredView(source, R.id.starPoints, "field 'starPoints'");
    target.starPoints = finder.<TextView>castView(view, R.id.starPoints, "field 'starPoints'");
    // The pbText and starText ids fill the fields pbPointsText and starPointsText; the same views
    // are looked up again below for the pbViews and starViews lists.
    view = finder.findRequiredView(source, R.id.pbText, "field 'pbPointsText'");
    target.pbPointsText = finder.<TextView>castView(view, R.id.pbText, "field 'pbPointsText'");
    view = finder.findRequiredView(source, R.id.starText, "field 'starPointsText'");
    target.starPointsText = finder.<TextView>castView(view, R.id.starText, "field 'starPointsText'");
    view = finder.findRequiredView(source, R.id.pointsView, "field 'pointsView'");
    target.pointsView = finder.<TextView>castView(view, R.id.pointsView, "field 'pointsView'");
    view = finder.findRequiredView(source, R.id.saveWorkoutButton, "field 'saveButton' and method 'saveWorkout'");
    target.saveButton = finder.<Button>castView(view, R.id.saveWorkoutButton, "field 'saveButton'");
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a fast
    // double tap does not call saveWorkout twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clickedView
        ) {
          target.saveWorkout();
        }
      });
    // Each list holds the text, points and icon views in that order, each looked up again by id;
    // starViews below follows the same pattern.
    target.pbViews = ButterKnife.Finder.listOf(
        finder.<View>findRequiredView(source, R.id.pbText, "field 'pbViews'"), 
        finder.<View>findRequiredView(source, R.id.pbPoints, "field 'pbViews'"), 
        finder.<View>findRequiredView(source, R.id.pbIcon, "field 'pbViews'")
        );
    target.starViews = ButterKnife.Finder.listOf(
        finder.<View>findRequiredView(source, R.id.starText, "field 'starViews'"), 
        finder.<View>findRequiredView(source, R.id.starPoints, "field 'starViews'"), 
        finder.<View>findRequiredView(source, R.id.starIcon, "field 'starViews'")
        );
  }

  /**
   * Sets every bound field, the two lists included, to null; the click listener stays on the
   * button view itself.
   */
  @Override public void unbind(T target) {
    target.resultView = null;
    target.workoutCompletedPoints = null;
    target.pbPoints = null;
    target.starPoints = null;
    target.pbPointsText = null;
    target.starPointsText = null;
    target.pointsView = null;
    target.saveButton = null;
    target.pbViews = null;
    target.starViews = null;
  }
}
