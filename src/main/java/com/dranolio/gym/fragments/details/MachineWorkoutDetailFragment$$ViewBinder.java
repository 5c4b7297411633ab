/*
 * Wires both the next button and the countdown layout to the fragment's exerciseFinished, after
 * the parent binder has bound the inherited views.
 */
package com.dranolio.gym.fragments.details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

public class MachineWorkoutDetailFragment$$ViewBinder<T extends MachineWorkoutDetailFragment> extends AbstractWorkoutDetailFragment$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the view is absent; the debouncing listener drops rapid repeat
    // taps, so one tap advances at most one step.
    view = finder.findRequiredView(source, R.id.nextButton, "method 'exerciseFinished'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exerciseFinished();
      }
    });
    view = finder.findRequiredView(source, R.id.countdownLayout, "method 'exerciseFinished'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.exerciseFinished();
      }
    });
  }

  /**
   * Nothing extra is bound here, so unbinding only defers to the parent.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
