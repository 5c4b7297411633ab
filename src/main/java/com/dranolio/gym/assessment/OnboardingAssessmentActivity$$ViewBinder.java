/*
 * Binds the six views of OnboardingAssessmentActivity by id, failing through findRequiredView when
 * a view is missing or has the wrong type, and wires the back arrow to the activity's
 * onBackPressed. unbind clears the same fields, so the activity keeps no view references after the
 * views go away.
 */
package com.dranolio.gym.assessment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;

public class OnboardingAssessmentActivity$$ViewBinder<T extends com.dranolio.gym.assessment.OnboardingAssessmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBarLayout'");
    target.appBarLayout = finder.castView(view, R.id.app_bar, "field 'appBarLayout'");
    view = finder.findRequiredView(source, R.id.toolbar_layout, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = finder.castView(view, R.id.toolbar_layout, "field 'collapsingToolbarLayout'");
    view = finder.findRequiredView(source, R.id.backArrow, "field 'backArrow' and method 'onBackPressed'");
    target.backArrow = finder.castView(view, R.id.backArrow, "field 'backArrow'");
    // Taps on the back arrow go to onBackPressed, which steps back one screen or leaves the
    // activity from the first screen; the debouncing listener drops repeat taps that arrive in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clickedView
      ) {
        target.onBackPressed();
      }
    });
    view = finder.findRequiredView(source, R.id.coachIcon, "field 'coachIconView'");
    target.coachIconView = finder.castView(view, R.id.coachIcon, "field 'coachIconView'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.assessmentSubtitle, "field 'assessmentSubtitleView'");
    target.assessmentSubtitleView = finder.castView(view, R.id.assessmentSubtitle, "field 'assessmentSubtitleView'");
  }

  /**
   * Nulls every field that bind sets; when a bound view is added, it must be added to both
   * methods.
   */
  @Override public void unbind(T target) {
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.backArrow = null;
    target.coachIconView = null;
    target.scrollView = null;
    target.assessmentSubtitleView = null;
  }
}
