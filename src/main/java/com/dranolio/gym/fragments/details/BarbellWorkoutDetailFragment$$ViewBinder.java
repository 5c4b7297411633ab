/*
 * Wires the fragment's click handlers to its views. The parent binder runs first, then the next
 * button is routed to advanceToNextRound() and the countdown area is routed to countdownLayout().
 * Each handler is wrapped so that rapid repeated taps are debounced, and unbinding only defers to
 * the parent.
 */
package com.dranolio.gym.fragments.details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

public class BarbellWorkoutDetailFragment$$ViewBinder<T extends com.dranolio.gym.fragments.details.BarbellWorkoutDetailFragment> extends AbstractWorkoutDetailFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.nextButton, "method 'advanceToNextRound'");
    // DebouncingOnClickListener drops a click that comes in before the previous one has been
    // handled, so a double tap does not skip two rounds.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.advanceToNextRound();
        }
      });
    // Both views are required, and a missing id fails at bind time rather than on the first tap.
    view = finder.findRequiredView(source, R.id.countdownLayout, "method 'countdownLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.countdownLayout();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
