/*
 * Fills the toolbar, tab strip and lockable pager fields of a MainActivity from their view ids.
 * Each lookup goes through findRequiredView and then castView, so a missing view, or one of the
 * wrong class, fails with a message naming the field.
 */
package com.dranolio.gym.activities;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.dranolio.gym.R;
import com.dranolio.gym.views.LockableViewPager;

public class MainActivity$$ViewBinder<T extends com.dranolio.gym.activities.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T activity, Object source) {

    activity.toolbar = (Toolbar) finder.castView(
        (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"),
        R.id.toolbar,
        "field 'toolbar'");
    activity.tabLayout = (TabLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'"),
        R.id.tabLayout,
        "field 'tabLayout'");
    activity.viewPager = (LockableViewPager) finder.castView(
        (View) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"),
        R.id.viewPager,
        "field 'viewPager'");
  }

  /**
   * Clears the three view references so the activity no longer holds them after unbinding.
   */
  @Override public void unbind(final T activity) {
    activity.toolbar = null;
    activity.tabLayout = null;
    activity.viewPager = null;
  }
}
