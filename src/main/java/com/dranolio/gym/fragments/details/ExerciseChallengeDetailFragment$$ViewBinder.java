/*
 * Wires two views of the fragment's layout to its click handlers after the parent binder has bound
 * the shared views: nextButton calls challengeFinished and countdownLayout calls
 * countdownLayoutClicked.
 */
package com.dranolio.gym.fragments.details;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

public class ExerciseChallengeDetailFragment$$ViewBinder<T extends ExerciseChallengeDetailFragment> extends AbstractWorkoutDetailFragment$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.nextButton, "method 'challengeFinished'");
    // DebouncingOnClickListener ignores repeat clicks that arrive before it re-enables itself, so
    // a burst of taps reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.challengeFinished();
      }
    });
    view = finder.findRequiredView(source, R.id.countdownLayout, "method 'countdownLayoutClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.countdownLayoutClicked();
      }
    });
  }

  /**
   * This binder assigns no fields of its own, so only the parent's unbinding is needed.
   */
  @Override public void unbind(T target) {
    super.unbind(target);
  }
}
