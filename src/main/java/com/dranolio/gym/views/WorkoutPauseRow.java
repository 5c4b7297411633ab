/*
 * A pause row inflates its layout into itself, binds its child views and tints its texts with
 * color state lists, so that setEnabled greys the row out. setEnabled also swaps the icon between
 * a plain image and a white-overlaid one. setPauseLength fills a formatted seconds label, and
 * isBetweenTwoExercises picks the background color.
 */
package com.dranolio.gym.views;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dranolio.gym.R;
import com.dranolio.gym.util.transformations.WhiteOverlayTransformation;

public class WorkoutPauseRow extends LinearLayout {

    @Bind(R.id.pauseLength) protected TextView pauseLengthText;
    @Bind(R.id.pauseIcon) protected ImageView pauseImage;
    @Bind(R.id.pauseText) protected TextView pauseText;

    public WorkoutPauseRow(Context context) {
        super(context);
        // Only the constructor used from code forces horizontal orientation; the XML constructors
        // take orientation from the layout attributes.
        setOrientation(HORIZONTAL);
        init();
    }

    public WorkoutPauseRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WorkoutPauseRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after the superclass constructor: inflating with this as root adds the layout's views
     * as children, and bind needs them present before the fields are used below.
     */
    protected void init() {
        inflate(getContext(), R.layout.view_workout_pause, this);
        ButterKnife.bind(this);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.pauseBackground));
        // These are color state lists rather than fixed colors, so each text's color follows the
        // enabled state that setEnabled pushes to it.
        pauseText.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.workout_details_text_color));
        pauseLengthText.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.workout_details_text_color));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The disabled icon goes through Glide with a white overlay. The enabled branch clears any
        // pending load and sets the plain resource directly, which replaces the overlaid image.
        if (!enabled) {
            Glide.with(getContext())
                    .load(R.drawable.pause_gray_medium)
                    .transform(new WhiteOverlayTransformation(getContext()))
                    .into(pauseImage);
        } else {
            Glide.clear(pauseImage);
            pauseImage.setImageResource(R.drawable.pause_gray_medium);
        }
        pauseText.setEnabled(enabled);
        pauseLengthText.setEnabled(enabled);
    }

    public void setPauseLength(int seconds) {
        pauseLengthText.setText(getContext().getString(R.string.all_detail_views_pause_format, seconds));
    }

    /**
     * true gives the items background; false restores the pause background that init also sets.
     */
    public void isBetweenTwoExercises(boolean enabled) {
        if (enabled)
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.backgroundItems));
        else
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.pauseBackground));
    }
}
