/*
 * Wires WeekOverviewFragment's view fields and its retry click to the inflated layout, and
 * releases those fields again. bind looks up every view by id as required, so a layout missing any
 * of them fails at bind time instead of leaving a null field behind. unbind sets the six view
 * fields back to null.
 */
package com.dranolio.gym.fragments.coach;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WeekOverviewFragment$$ViewBinder<T extends com.dranolio.gym.fragments.coach.WeekOverviewFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView locates the view and castView converts it to the field's type; the quoted
    // text only names the target in error messages.
    view = finder.findRequiredView(source, com.dranolio.gym.R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, com.dranolio.gym.R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, com.dranolio.gym.R.id.emptyView, "field 'emptyView'");
    target.emptyView = finder.castView(view, com.dranolio.gym.R.id.emptyView, "field 'emptyView'");
    view = finder.findRequiredView(source, com.dranolio.gym.R.id.weekDetailBanner, "field 'weekBannerLayout'");
    target.weekBannerLayout = finder.castView(view, com.dranolio.gym.R.id.weekDetailBanner, "field 'weekBannerLayout'");
    view = finder.findRequiredView(source, com.dranolio.gym.R.id.weekDescriptionText, "field 'weekDescriptionText'");
    target.weekDescriptionText = finder.castView(view, com.dranolio.gym.R.id.weekDescriptionText, "field 'weekDescriptionText'");
    view = finder.findRequiredView(source, com.dranolio.gym.R.id.weekIcon, "field 'weekIconImageView'");
    target.weekIconImageView = finder.castView(view, com.dranolio.gym.R.id.weekIcon, "field 'weekIconImageView'");
    view = finder.findRequiredView(source, com.dranolio.gym.R.id.detailArrow, "field 'detailArrowImageView'");
    target.detailArrowImageView = finder.castView(view, com.dranolio.gym.R.id.detailArrow, "field 'detailArrowImageView'");
    view = finder.findRequiredView(source, com.dranolio.gym.R.id.retry_button, "method 'retry'");
    // DebouncingOnClickListener ignores further clicks until the pending one is handled, so one
    // double tap starts retry only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.retry();
        }
      });
  }

  /**
   * After this runs, the six view fields are null, so code that uses them may run only while the
   * views are bound.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.emptyView = null;
    target.weekBannerLayout = null;
    target.weekDescriptionText = null;
    target.weekIconImageView = null;
    target.detailArrowImageView = null;
  }
}
