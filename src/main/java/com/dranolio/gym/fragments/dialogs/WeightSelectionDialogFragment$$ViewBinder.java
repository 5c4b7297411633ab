/*
 * Binds the three views of the weight selection layout to WeightSelectionDialogFragment fields.
 * bind looks each id up in the source view and fails when the view is absent or of the wrong type,
 * naming the field in the error. unbind nulls the same three fields so the fragment drops its view
 * references.
 */
package com.dranolio.gym.fragments.dialogs;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class WeightSelectionDialogFragment$$ViewBinder<T extends WeightSelectionDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.numberPicker, "field 'numberPicker'");
    target.numberPicker = finder.<NumberPicker>castView(view, R.id.numberPicker, "field 'numberPicker'");
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
    target.radioGroup = finder.<RadioGroup>castView(view, R.id.radioGroup, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.weightUnit, "field 'weightUnit'");
    target.weightUnit = finder.<TextView>castView(view, R.id.weightUnit, "field 'weightUnit'");
  }

  @Override public void unbind(T target) {
    target.numberPicker = null;
    target.radioGroup = null;
    target.weightUnit = null;
  }
}
