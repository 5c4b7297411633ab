/*
 * A button styled in code with white text and the gym_button background. Its label is filled from
 * a localized format string with either a week number or a day number.
 */
package com.dranolio.gym.views.coach;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.Button;

import com.dranolio.gym.R;

public class FinishWeekButton extends Button {

    public FinishWeekButton(Context context) {
        super(context);
        init();
    }

    public FinishWeekButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected void init() {
        setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        setBackgroundResource(R.drawable.gym_button);
    }

    /**
     * Each setter replaces the whole label, so the last call decides whether it names a week or a
     * day.
     */
    public void setWeek(int weekNumber) {
        setText(getContext().getString(R.string.coach_week_overview_finish_button_format, weekNumber));
    }

    public void setDay(int dayNumber) {
        setText(getContext().getString(R.string.coach_day_overview_finish_button_format, dayNumber));
    }
}
