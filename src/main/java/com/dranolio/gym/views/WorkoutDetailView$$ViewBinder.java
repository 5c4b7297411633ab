/*
 * Fills the headerText, selectionText and relativeLayout fields of a WorkoutDetailView from the
 * given source, casting each found view to its field's type. A missing view makes bind fail
 * instead of leaving a field null. unbind sets all three fields back to null so the target drops
 * its references.
 */
package com.dranolio.gym.views;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class WorkoutDetailView$$ViewBinder<T extends com.dranolio.gym.views.WorkoutDetailView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.headerText, "field 'headerText'");
    target.headerText = (TextView) finder.castView(view, R.id.headerText, "field 'headerText'");
    view = finder.findRequiredView(source, R.id.selectionText, "field 'selectionText'");
    target.selectionText = (TextView) finder.castView(view, R.id.selectionText, "field 'selectionText'");
    view = finder.findRequiredView(source, R.id.relativeLayout, "field 'relativeLayout'");
    target.relativeLayout = (RelativeLayout) finder.castView(view, R.id.relativeLayout, "field 'relativeLayout'");
  }

  @Override public void unbind(T target) {
    target.headerText = null;
    target.selectionText = null;
    target.relativeLayout = null;
  }
}
