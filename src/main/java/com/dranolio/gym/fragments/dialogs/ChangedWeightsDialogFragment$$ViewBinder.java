/*
 * Binds the dialog's five views from the inflated layout into its fields by resource id, and
 * clears them again on unbind. findRequiredView fails with an error naming the field when an id is
 * missing, so the layout must contain both exercise names, both spinners and the separator, even
 * when only one exercise is shown. ButterKnife.bind in onCreateDialog calls bind, so the fields
 * are usable right after that call.
 */
package com.dranolio.gym.fragments.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class ChangedWeightsDialogFragment$$ViewBinder<T extends ChangedWeightsDialogFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameEx1Text, "field 'nameWorkout1Text'");
    target.nameWorkout1Text = finder.castView(view, R.id.nameEx1Text, "field 'nameWorkout1Text'");
    view = finder.findRequiredView(source, R.id.nameEx2Text, "field 'nameWorkout2Text'");
    target.nameWorkout2Text = finder.castView(view, R.id.nameEx2Text, "field 'nameWorkout2Text'");
    view = finder.findRequiredView(source, R.id.spinnerWeightEx1, "field 'weightSpinnerEx1'");
    target.weightSpinnerEx1 = finder.castView(view, R.id.spinnerWeightEx1, "field 'weightSpinnerEx1'");
    view = finder.findRequiredView(source, R.id.spinnerWeightEx2, "field 'weightSpinnerEx2'");
    target.weightSpinnerEx2 = finder.castView(view, R.id.spinnerWeightEx2, "field 'weightSpinnerEx2'");
    view = finder.findRequiredView(source, R.id.separator, "field 'separatorImageView'");
    target.separatorImageView = finder.castView(view, R.id.separator, "field 'separatorImageView'");
  }

  @Override public void unbind(T target) {
    target.nameWorkout1Text = null;
    target.nameWorkout2Text = null;
    target.weightSpinnerEx1 = null;
    target.weightSpinnerEx2 = null;
    target.separatorImageView = null;
  }
}
