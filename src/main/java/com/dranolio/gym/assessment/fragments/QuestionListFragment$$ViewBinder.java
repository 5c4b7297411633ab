/*
 * Looks up the header, subline and answer-container views by id, casts each one and assigns it to
 * the fragment. Every lookup is required, so binding fails when any of these ids is absent from
 * the inflated layout.
 */
package com.dranolio.gym.assessment.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class QuestionListFragment$$ViewBinder<T extends com.dranolio.gym.assessment.fragments.QuestionListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.assessmentHeader, "field 'headerTextView'");
    target.headerTextView = finder.castView(view, R.id.assessmentHeader, "field 'headerTextView'");
    view = finder.findRequiredView(source, R.id.assessmentSubline, "field 'sublineTextView'");
    target.sublineTextView = finder.castView(view, R.id.assessmentSubline, "field 'sublineTextView'");
    view = finder.findRequiredView(source, R.id.viewGroup, "field 'layout'");
    target.layout = finder.castView(view, R.id.viewGroup, "field 'layout'");
  }

  /**
   * Clears the three view references so the fragment holds no views after unbinding; bind must run
   * again before they are used.
   */
  @Override public void unbind(T target) {
    target.headerTextView = null;
    target.sublineTextView = null;
    target.layout = null;
  }
}
