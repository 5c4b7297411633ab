/*
 * A row that shows a pause icon and a caption. Each constructor inflates the same layout into the
 * row and binds both views through ButterKnife. After that, setEnabled swaps the icon between a
 * plain drawable and a whitened one loaded through Glide, and setWarmUpPause picks which caption
 * text to show.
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

public class WorkoutDetailPauseRow extends LinearLayout {

    @Bind(R.id.pauseIcon)
    protected ImageView pauseImage;
    @Bind(R.id.pauseText)
    protected TextView pauseText;

    public WorkoutDetailPauseRow(Context context) {
        super(context);
        // Only this constructor sets the orientation; the attribute-based constructors keep
        // whatever their attributes give.
        setOrientation(LinearLayout.HORIZONTAL);
        init();
    }

    public WorkoutDetailPauseRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WorkoutDetailPauseRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Must finish before any other method here runs, because pauseImage and pauseText stay null
     * until ButterKnife.bind fills them from the inflated layout. The colour calls below depend on
     * that order.
     */
    protected void init() {
        inflate(getContext(), R.layout.view_workout_detail_pause, this);
        ButterKnife.bind(this);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.pauseBackground));
        // A colour state list, not a single colour, so the caption's colour can follow the enabled
        // state that setEnabled passes to pauseText.
        pauseText.setTextColor(ContextCompat.getColorStateList(getContext(), R.color.workout_details_text_color));
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        if (!enabled) {
            // Disabled: the icon is loaded through Glide with a WhiteOverlayTransformation of 60
            // applied, rather than set directly.
            Glide.with(getContext()).load(R.drawable.pause_gray_medium).transform(new WhiteOverlayTransformation(getContext(), 60)).into(pauseImage);
        } else {
           // Enabled: any pending load of the disabled branch is cleared, then the plain drawable
           // is set directly.
           Glide.clear(pauseImage);
           pauseImage.setImageResource(R.drawable.pause_gray_medium);
        }
        // Keeps the caption's enabled state, and with it the state-dependent text colour, in step
        // with the row.
        pauseText.setEnabled(enabled);
    }

    /**
     * true shows the warm-up pause text; false shows the work-set pause text.
     */
    public void setWarmUpPause(boolean isWarmUpPause) {
        if (isWarmUpPause) {
            pauseText.setText(R.string.barbell_couplet_details_warm_up_pause);
        } else {
            pauseText.setText(R.string.couplet_detail_work_set_pause_description);
        }
    }
}
