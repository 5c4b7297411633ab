/*
 * Generated ButterKnife binder. bind looks up the required step number and step text views by id
 * in the source and casts each into its field on the item; a layout missing either id fails during
 * bind. unbind clears both fields.
 */
package com.dranolio.gym.views;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class TrainingStepsListItem$$ViewBinder<T extends TrainingStepsListItem> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stepNumber, "field 'stepNumberText'");
    target.stepNumberText = finder.castView(view, R.id.stepNumber, "field 'stepNumberText'");
    view = finder.findRequiredView(source, R.id.stepText, "field 'stepText'");
    target.stepText = finder.castView(view, R.id.stepText, "field 'stepText'");
  }

  @Override public void unbind(T target) {
    target.stepNumberText = null;
    target.stepText = null;
  }
}
