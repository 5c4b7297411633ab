/*
 * Wires the body-parts layout to the fragment. It looks up four views into the fragment's fields
 * and attaches click listeners that forward taps on three buttons to proceed, goNext and
 * goExplore. findRequiredView throws on a missing id, so the layout must contain all seven ids.
 */
package com.dranolio.gym.fragments.onboarding;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

public class SelectBodyPartsFragment$$ViewBinder<T extends SelectBodyPartsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.map, "field 'imageMap'");
    target.imageMap = finder.castView(view, R.id.map, "field 'imageMap'");
    view = finder.findRequiredView(source, R.id.nextButtonArea, "field 'nextButtonArea'");
    target.nextButtonArea = view;
    view = finder.findRequiredView(source, R.id.nextButtonAreaAlt, "field 'nextButtonAreaAlt'");
    target.nextButtonAreaAlt = view;
    view = finder.findRequiredView(source, R.id.background_image, "field 'background'");
    target.background = finder.castView(view, R.id.background_image, "field 'background'");
    view = finder.findRequiredView(source, R.id.getCoachButton, "method 'proceed'");
    // A debouncing listener drops a click that arrives right after another one, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.proceed();
      }
    });
    view = finder.findRequiredView(source, R.id.nextButton, "method 'goNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goNext();
      }
    });
    view = finder.findRequiredView(source, R.id.tryFirstWorkoutButton, "method 'goExplore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goExplore();
      }
    });
  }

  /**
   * Clears only the four view fields; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.imageMap = null;
    target.nextButtonArea = null;
    target.nextButtonAreaAlt = null;
    target.background = null;
  }
}
