/*
 * A vertical container for one workout round. init inflates a header layout, and the set* methods
 * write different header texts into the same repetitionDetails view, so the last call wins.
 * Callers add WorkoutVideoRow children and separator lines below the header with addView.
 * setTimeZone shows the time-cap text and icon together, and hideTimeCap hides them together.
 */
package com.dranolio.gym.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class WorkoutRoundContainer extends LinearLayout {
    @Bind(R.id.repetitionDetails) protected TextView repetitionDetails;
    @Bind(R.id.timezone) protected TextView timezoneText;
    @Bind(R.id.timezoneIcon) protected ImageView timezoneIcon;

    public WorkoutRoundContainer(Context context) {
        super(context);
        setOrientation(VERTICAL);
        init();
    }

    public WorkoutRoundContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WorkoutRoundContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected void init() {
        inflate(getContext(), R.layout.view_workout_round_container, this);
        ButterKnife.bind(this);
    }

    public void setNumberOfRounds(int rounds) {
        // rounds both selects the plural form and fills the format argument; in English, 1 selects
        // the singular string.
        repetitionDetails.setText(getResources().getQuantityString(R.plurals.all_overviews_and_details_exercise_list_header_round, rounds, rounds));
    }

    public void addVideoRow(WorkoutVideoRow row) {
        // Each video row gets full width and the fixed videoRowHeight dimension, so the rows do
        // not size to their content.
        addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.videoRowHeight)));
    }

    public void addSeparator() {
        // A bare ImageView with only a background color serves as a full-width line of
        // separatorHeight pixels.
        ImageView separatorImage = new ImageView(getContext());
        separatorImage.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.separatorColor));
        addView(separatorImage, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.separatorHeight)));
    }

    public void setCurrentRound(int current, int repetitions) {
        // current is zero-based and is shown one-based, so current 0 with 3 repetitions reads as
        // round 1 of 3.
        repetitionDetails.setText(getContext().getString(
                R.string.all_overviews_and_detail_exercise_list_header_title_round_x_of, current + 1, repetitions));
    }

    public void setCurrentWorkSetWithTimeCap(int current, int repetitions, int weight, int timeCapInMinutes) {
        repetitionDetails.setText(getContext().getString(
                R.string.couplet_detail_work_set_header_title, current + 1, repetitions, weight, timeCapInMinutes));
    }

    public void setCurrentWarmUpSet(int current) {
        repetitionDetails.setText(getContext().getString(
                R.string.couplet_detail_warmup_set_header_title, current + 1));
    }

    public void setTimeZone(int timeCapSeconds) {
        // shown range spans 80% to 140% of the time cap
        float timeCapMinutes = timeCapSeconds / 60.0f;
        int timeCapFromMinutes = Math.round(timeCapMinutes * 0.8f);
        int timeCapToMinutes = Math.round(timeCapMinutes * 1.4f);
        timezoneText.setText(String.format("%d - %d min", timeCapFromMinutes, timeCapToMinutes));
        timezoneText.setVisibility(VISIBLE);
        timezoneIcon.setVisibility(VISIBLE);
    }

    public void hideTimeCap() {
        timezoneText.setVisibility(GONE);
        timezoneIcon.setVisibility(GONE);
    }

    public CharSequence getHeaderText() {
        return repetitionDetails.getText();
    }
}
