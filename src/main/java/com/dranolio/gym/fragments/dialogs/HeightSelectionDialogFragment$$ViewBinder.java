/*
 * Binds the height dialog's five views from the inflated layout into its fields by resource ID,
 * and clears them again on unbind. castView converts each found view to its field's type, and the
 * quoted field name is used in any error.
 */
package com.dranolio.gym.fragments.dialogs;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class HeightSelectionDialogFragment$$ViewBinder<T extends com.dranolio.gym.fragments.dialogs.HeightSelectionDialogFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws instead of returning null, so every field below is non-null once
        // bind returns.
        view = finder.findRequiredView(source, R.id.primaryNumberPicker, "field 'primaryNumberPicker'");
        target.primaryNumberPicker = finder.castView(view, R.id.primaryNumberPicker, "field 'primaryNumberPicker'");
        view = finder.findRequiredView(source, R.id.primaryHeightUnit, "field 'primaryHeightUnit'");
        target.primaryHeightUnit = finder.castView(view, R.id.primaryHeightUnit, "field 'primaryHeightUnit'");
        view = finder.findRequiredView(source, R.id.secondaryNumberPicker, "field 'secondaryNumberPicker'");
        target.secondaryNumberPicker = finder.castView(view, R.id.secondaryNumberPicker, "field 'secondaryNumberPicker'");
        view = finder.findRequiredView(source, R.id.secondaryHeightUnit, "field 'secondaryHeightUnit'");
        target.secondaryHeightUnit = finder.castView(view, R.id.secondaryHeightUnit, "field 'secondaryHeightUnit'");
        view = finder.findRequiredView(source, R.id.radioGroup, "field 'radioGroup'");
        target.radioGroup = finder.castView(view, R.id.radioGroup, "field 'radioGroup'");
    }

    @Override
    public void unbind(T target) {
        target.primaryNumberPicker = null;
        target.primaryHeightUnit = null;
        target.secondaryNumberPicker = null;
        target.secondaryHeightUnit = null;
        target.radioGroup = null;
    }
}
