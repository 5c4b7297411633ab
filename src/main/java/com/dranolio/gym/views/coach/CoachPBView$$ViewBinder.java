/*
 * Connects a CoachPBView to the child views of its inflated layout. bind looks up each of four
 * required views by resource id, casts it and stores it in the matching field. unbind sets those
 * same four fields back to null. The description string passed with each lookup names the target
 * field, so a missing or mistyped view is reported against that field.
 */
package com.dranolio.gym.views.coach;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class CoachPBView$$ViewBinder<T extends CoachPBView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.workoutName, "field 'workoutNameTextView'");
        target.workoutNameTextView = finder.castView(view, R.id.workoutName, "field 'workoutNameTextView'");
        view = finder.findRequiredView(source, R.id.weightText, "field 'weightTextView'");
        target.weightTextView = finder.castView(view, R.id.weightText, "field 'weightTextView'");
        view = finder.findRequiredView(source, R.id.time, "field 'timeTextView'");
        target.timeTextView = finder.castView(view, R.id.time, "field 'timeTextView'");
        view = finder.findRequiredView(source, R.id.pbIcon, "field 'pbIcon'");
        target.pbIcon = finder.castView(view, R.id.pbIcon, "field 'pbIcon'");
    }

    @Override
    public void unbind(T target) {
        target.workoutNameTextView = null;
        target.weightTextView = null;
        target.timeTextView = null;
        target.pbIcon = null;
    }
}
