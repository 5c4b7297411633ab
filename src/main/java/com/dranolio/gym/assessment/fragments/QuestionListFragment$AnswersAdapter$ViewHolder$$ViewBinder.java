/*
 * Binds an answer row's main and subline text views by id onto its ViewHolder, and nulls both on
 * unbind. Either id missing from the row fails binding, and the lookups are limited to the single
 * row view passed in as source.
 */
package com.dranolio.gym.assessment.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class QuestionListFragment$AnswersAdapter$ViewHolder$$ViewBinder<T extends com.dranolio.gym.assessment.fragments.QuestionListFragment.AnswersAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mainTextView, "field 'mainTextView'");
    target.mainTextView = finder.castView(view, R.id.mainTextView, "field 'mainTextView'");
    view = finder.findRequiredView(source, R.id.sublineTextView, "field 'sublineTextView'");
    target.sublineTextView = finder.castView(view, R.id.sublineTextView, "field 'sublineTextView'");
  }

  @Override public void unbind(T target) {
    target.mainTextView = null;
    target.sublineTextView = null;
  }
}
