/*
 * Attaches click handlers to a BarbellCoupletDetailFragment's views after the parent binder has
 * bound the shared ones. The next button and the countdown layout both call proceedToNext, and the
 * skip button calls handleSkip, so tapping the timer area advances exactly like the button.
 * findRequiredView throws if a layout lacks any of these ids, and DebouncingOnClickListener
 * suppresses rapid repeat taps.
 */
package com.dranolio.gym.fragments.details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

public class BarbellCoupletDetailFragment$$ViewBinder<T extends BarbellCoupletDetailFragment> extends AbstractWorkoutDetailFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.nextButton, "method 'proceedToNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.proceedToNext();
      }
    });
    view = finder.findRequiredView(source, R.id.countdownLayout, "method 'proceedToNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.proceedToNext();
      }
    });
    view = finder.findRequiredView(source, R.id.skipButton, "method 'handleSkip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.handleSkip();
      }
    });
  }

  /**
   * The listeners hold no fields on the target, so unbinding only delegates to the parent.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

  }
}
