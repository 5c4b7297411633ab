/*
 * Binds the duration, total price, per-week cost and discount views of CoachProductButton by id
 * when ButterKnife.bind runs. Each view is required, so a layout missing an id fails at bind time;
 * unbind drops all four references.
 */
package com.dranolio.gym.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class CoachProductButton$$ViewBinder<T extends CoachProductButton> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.duration, "field 'durationText'");
    target.durationText = finder.castView(view, R.id.duration, "field 'durationText'");
    view = finder.findRequiredView(source, R.id.totalPrice, "field 'totalCost'");
    target.totalCost = finder.castView(view, R.id.totalPrice, "field 'totalCost'");
    view = finder.findRequiredView(source, R.id.costPerWeek, "field 'costsPerWeek'");
    target.costsPerWeek = finder.castView(view, R.id.costPerWeek, "field 'costsPerWeek'");
    view = finder.findRequiredView(source, R.id.discountView, "field 'discountView'");
    // The cast target is fixed by the field type, so the view with the discountView id must be a
    // DiscountTriangleView.
    target.discountView = finder.castView(view, R.id.discountView, "field 'discountView'");
  }

  @Override public void unbind(T target) {
    target.durationText = null;
    target.totalCost = null;
    target.costsPerWeek = null;
    target.discountView = null;
  }
}
