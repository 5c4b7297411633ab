/*
 * Looks up the five views that CoachFinishWeekDialogFragment uses in its inflated dialog layout,
 * casts each to its field type and stores it on the fragment; unbind clears the same fields. The
 * fragment calls bind through ButterKnife.bind right after inflating, and every later access to
 * these fields depends on it.
 */
package com.dranolio.gym.fragments.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class CoachFinishWeekDialogFragment$$ViewBinder<T extends CoachFinishWeekDialogFragment>
    implements ButterKnife.ViewBinder<T>
{
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source)
    {
        View view;
        // findRequiredView throws with the field name in the message if the id is missing from the
        // layout, so a layout change that drops one of these ids breaks dialog creation.
        view = finder.findRequiredView(source, R.id.coach_finish_week_training_days_spinner, "field 'daysSpinner'");
        target.daysSpinner = (Spinner)finder.castView(view, R.id.coach_finish_week_training_days_spinner, "field 'daysSpinner'");
        view = finder.findRequiredView(source, R.id.weekIcon, "field 'weekIconImageView'");
        target.weekIconImageView = (ImageView)finder.castView(view, R.id.weekIcon, "field 'weekIconImageView'");
        view = finder.findRequiredView(source, R.id.weekDescriptionText, "field 'weekDescriptionText'");
        target.weekDescriptionText = (TextView)finder.castView(view, R.id.weekDescriptionText, "field 'weekDescriptionText'");
        view = finder.findRequiredView(source, R.id.hellWeekDayText, "field 'hellWeekDayText'");
        target.hellWeekDayText = (TextView)finder.castView(view, R.id.hellWeekDayText, "field 'hellWeekDayText'");
        view = finder.findRequiredView(source, R.id.daySelectionLayout, "field 'daySelectionLayout'");
        target.daySelectionLayout = (RelativeLayout)finder.castView(view, R.id.daySelectionLayout, "field 'daySelectionLayout'");
    }

    @Override
    public void unbind(T target)
    {
        // Clearing the fields lets the fragment drop its references to the views.
        target.daysSpinner = null;
        target.weekIconImageView = null;
        target.weekDescriptionText = null;
        target.hellWeekDayText = null;
        target.daySelectionLayout = null;
    }
}
