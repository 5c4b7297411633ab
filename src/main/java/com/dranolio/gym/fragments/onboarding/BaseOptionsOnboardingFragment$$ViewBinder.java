/*
 * Looks up each required view of the options fragment by id, casts it to the field's type and
 * stores it on the target, and unbind later clears the same six fields. Each finder call carries a
 * description naming the field, so a missing or wrongly typed view can be reported by name. The
 * fragment reads goalsHeader, goalsContainer and the buttons right after this binding runs.
 * Clearing them on teardown stops the fragment from holding the old view hierarchy.
 */
package com.dranolio.gym.fragments.onboarding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dranolio.gym.R;
import com.dranolio.gym.views.DranolioSansTextView;

public class BaseOptionsOnboardingFragment$$ViewBinder<T extends com.dranolio.gym.fragments.onboarding.BaseOptionsOnboardingFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.optionHeaderTitle, "field 'goalsHeader'");
    target.goalsHeader = (DranolioSansTextView) finder.castView(view, R.id.optionHeaderTitle, "field 'goalsHeader'");
    view = (View) finder.findRequiredView(source, R.id.optionHeaderSubTitle, "field 'goalsSubHeader'");
    target.goalsSubHeader = (TextView) finder.castView(view, R.id.optionHeaderSubTitle, "field 'goalsSubHeader'");
    view = (View) finder.findRequiredView(source, R.id.goalsContainer, "field 'goalsContainer'");
    target.goalsContainer = (LinearLayout) finder.castView(view, R.id.goalsContainer, "field 'goalsContainer'");
    view = (View) finder.findRequiredView(source, R.id.viewSwitcher, "field 'viewSwitcher'");
    target.viewSwitcher = (ViewSwitcher) finder.castView(view, R.id.viewSwitcher, "field 'viewSwitcher'");
    view = (View) finder.findRequiredView(source, R.id.nextButton, "field 'nextButton' and method 'proceed'");
    target.nextButton = (TextView) finder.castView(view, R.id.nextButton, "field 'nextButton'");
    // Only the primary next button gets a click handler, and it calls proceed(). nextButtonAlt is
    // bound as a field but gets no listener here. The debouncing listener suppresses clicks that
    // follow too closely on one another.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View clickedView
        ) {
          target.proceed();
        }
      });
    view = (View) finder.findRequiredView(source, R.id.nextButtonAlt, "field 'nextButtonAlt'");
    target.nextButtonAlt = (TextView) finder.castView(view, R.id.nextButtonAlt, "field 'nextButtonAlt'");
  }

  @Override
  public void unbind(T target) {
    target.goalsHeader = null;
    target.goalsSubHeader = null;
    target.goalsContainer = null;
    target.viewSwitcher = null;
    target.nextButton = null;
    target.nextButtonAlt = null;
  }
}
