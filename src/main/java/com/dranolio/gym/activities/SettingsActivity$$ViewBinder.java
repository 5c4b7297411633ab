/*
 * Binds SettingsActivity's toolbar field to the view with id toolbar when bind runs, failing when
 * that required view is absent, and sets the field back to null on unbind.
 */
package com.dranolio.gym.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class SettingsActivity$$ViewBinder<T extends com.dranolio.gym.activities.SettingsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView narrows the found View to the field's Toolbar type.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(final T target) {
    target.toolbar = null;
  }
}
