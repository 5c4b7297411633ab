/*
 * Binds the round header text, the time-cap text and the time-cap icon of a WorkoutRoundContainer
 * by id, throwing with the field's description if any view is missing or of the wrong type. unbind
 * nulls the three fields.
 */
package com.dranolio.gym.views;

import android.view.View;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class WorkoutRoundContainer$$ViewBinder<T extends com.dranolio.gym.views.WorkoutRoundContainer> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView and castView pair resolves one id, and its quoted description appears
    // only in the exception text.
    view = finder.findRequiredView(source, R.id.repetitionDetails, "field 'repetitionDetails'");
    target.repetitionDetails = finder.castView(view, R.id.repetitionDetails, "field 'repetitionDetails'");
    view = finder.findRequiredView(source, R.id.timezone, "field 'timezoneText'");
    target.timezoneText = finder.castView(view, R.id.timezone, "field 'timezoneText'");
    view = finder.findRequiredView(source, R.id.timezoneIcon, "field 'timezoneIcon'");
    target.timezoneIcon = finder.castView(view, R.id.timezoneIcon, "field 'timezoneIcon'");
  }

  @Override public void unbind(T target) {
    target.repetitionDetails = null;
    target.timezoneText = null;
    target.timezoneIcon = null;
  }
}
