/*
 * Connects a DayView to the child views of its layout. bind fetches seven required views by id,
 * casts each to its field's type and assigns it, and unbind nulls the same seven fields. Two ids
 * differ from their field names: dayStaticLabel feeds dayStaticText and checkmark feeds checkMark.
 * The description string in each call names the field, not the id.
 */
package com.dranolio.gym.views.coach;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class DayView$$ViewBinder<T extends DayView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.dayText, "field 'dayText'");
        target.dayText = finder.castView(view, R.id.dayText, "field 'dayText'");
        view = finder.findRequiredView(source, R.id.dayStaticLabel, "field 'dayStaticText'");
        target.dayStaticText = finder.castView(view, R.id.dayStaticLabel, "field 'dayStaticText'");
        view = finder.findRequiredView(source, R.id.topLine, "field 'topLine'");
        target.topLine = finder.castView(view, R.id.topLine, "field 'topLine'");
        view = finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
        target.bottomLine = finder.castView(view, R.id.bottomLine, "field 'bottomLine'");
        view = finder.findRequiredView(source, R.id.dayCircle, "field 'dayCircle'");
        target.dayCircle = finder.castView(view, R.id.dayCircle, "field 'dayCircle'");
        view = finder.findRequiredView(source, R.id.checkmark, "field 'checkMark'");
        target.checkMark = finder.castView(view, R.id.checkmark, "field 'checkMark'");
        // exerciseLayout is cast to the LinearLayout that DayView fills with one row per training.
        view = finder.findRequiredView(source, R.id.exerciseLayout, "field 'exerciseList'");
        target.exerciseList = finder.castView(view, R.id.exerciseLayout, "field 'exerciseList'");
    }

    @Override
    public void unbind(T target) {
        target.dayText = null;
        target.dayStaticText = null;
        target.topLine = null;
        target.bottomLine = null;
        target.dayCircle = null;
        target.checkMark = null;
        target.exerciseList = null;
    }
}
