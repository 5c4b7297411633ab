/*
 * Binds the barbell couplet overview layout to its fragment. Eight views are looked up by id and
 * stored in fields. Four of them also get debounced click listeners that call the fragment's
 * handlers for repetitions, the two exercise weights and starting the workout. unbind clears all
 * eight fields but leaves the listeners on the views.
 */
package com.dranolio.gym.fragments.overview;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

public class BarbellCoupletOverviewFragment$$ViewBinder<T extends BarbellCoupletOverviewFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    // castView infers the target type from the field, so a view of another class in the layout
    // throws at bind time.
    view = finder.findRequiredView(source, R.id.focus, "field 'focusView'");
    target.focusView = finder.castView(view, R.id.focus, "field 'focusView'");

    // The fragment removes this listener again when the coach fixes the repetitions.
    view = finder.findRequiredView(source, R.id.reps, "field 'repsView' and method 'repsClicked'");
    target.repsView = finder.castView(view, R.id.reps, "field 'repsView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.repsClicked();
      }
    });

    // Each exercise weight view gets its own handler, so the fragment knows which of the two
    // weights to change.
    view = finder.findRequiredView(source, R.id.weightEx1, "field 'weightEx1View' and method 'weightEx1Clicked'");
    target.weightEx1View = finder.castView(view, R.id.weightEx1, "field 'weightEx1View'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.weightEx1Clicked();
      }
    });

    view = finder.findRequiredView(source, R.id.weightEx2, "field 'weightEx2View' and method 'weightEx2Clicked'");
    target.weightEx2View = finder.castView(view, R.id.weightEx2, "field 'weightEx2View'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.weightEx2Clicked();
      }
    });

    // The points and personal-best views are display only and get no listener.
    view = finder.findRequiredView(source, R.id.points, "field 'pointsView'");
    target.pointsView = finder.castView(view, R.id.points, "field 'pointsView'");

    view = finder.findRequiredView(source, R.id.pbOverview, "field 'pbOverviewView'");
    target.pbOverviewView = finder.castView(view, R.id.pbOverview, "field 'pbOverviewView'");

    // The rows container is filled by the fragment, which clears it before adding a block.
    view = finder.findRequiredView(source, R.id.roundsContainer, "field 'roundsContainer'");
    target.roundsContainer = finder.castView(view, R.id.roundsContainer, "field 'roundsContainer'");

    // The start button is stored as well, since the fragment sets its label to include the
    // couplet's title.
    view = finder.findRequiredView(source, R.id.startWorkoutButton, "field 'startButton' and method 'startWorkoutClicked'");
    target.startButton = finder.castView(view, R.id.startWorkoutButton, "field 'startButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startWorkoutClicked();
      }
    });
  }

  @Override public void unbind(T target) {
    target.focusView = null;
    target.repsView = null;
    target.weightEx1View = null;
    target.weightEx2View = null;
    target.pointsView = null;
    target.pbOverviewView = null;
    target.roundsContainer = null;
    target.startButton = null;
  }
}
