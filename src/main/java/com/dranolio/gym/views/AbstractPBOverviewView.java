/*
 * A base layout for a personal-best summary. A subclass chooses the layout; the base inflates it
 * into itself, binds the weight, split, timeframe and icon views, and exposes setters that fill
 * them. The icon setters pick one of four drawables from two flags, and weights are formatted
 * through WeightUtils.
 */
package com.dranolio.gym.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.gym.R;
import com.dranolio.gym.util.TimeframeUtils;
import com.dranolio.gym.util.WeightUtils;

public abstract class AbstractPBOverviewView extends RelativeLayout {

    @Bind(R.id.pbWeightSplit)
    protected TextView mPbWeightSplit;
    @Bind(R.id.pbWeight)
    protected TextView mPBWeightView;
    @Bind(R.id.pbTimeframe)
    protected TextView mPBTimeframeView;
    @Bind(R.id.pbIcon)
    protected ImageView mPBTypeImageView;

    public AbstractPBOverviewView(Context context) {
        super(context);
        init();
    }

    public AbstractPBOverviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AbstractPBOverviewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected void init() {
        // This runs from the constructor, before subclass fields are initialised, so getLayoutRes
        // must not depend on subclass state.
        inflate(getContext(), getLayoutRes(), this);
        ButterKnife.bind(this);
    }

    /**
     * Icon by flags: infinity only gives the star, both flags give star with time, PB only gives
     * PB with time, and neither gives plain time.
     */
    public void setTimeStared(boolean infinity, boolean hasPB) {
        if(infinity && !hasPB) {
            mPBTypeImageView.setImageResource(R.drawable.star_pb_gray_large);
        } else if(infinity && hasPB) {
            mPBTypeImageView.setImageResource(R.drawable.star_pb_time_gray_large);
        } else if(hasPB && !infinity) {
            mPBTypeImageView.setImageResource(R.drawable.pb_time_gray_large);
        } else {
            mPBTypeImageView.setImageResource(R.drawable.time_gray_large);
        }
    }

    public void setWeightStared(boolean infinity, boolean hasPB) {
        if(infinity && !hasPB) {
            mPBTypeImageView.setImageResource(R.drawable.star_weight_gray_large);
        } else if(infinity && hasPB) {
            mPBTypeImageView.setImageResource(R.drawable.star_pb_weight_gray_large);
        } else if(hasPB && !infinity) {
            mPBTypeImageView.setImageResource(R.drawable.pb_weight_gray_large);
        } else {
            mPBTypeImageView.setImageResource(R.drawable.weight_gray_large);
        }
    }

    public void setPbTime(long time) {
        mPBTimeframeView.setText(TimeframeUtils.getHumanizedAgoString(getContext(), time));
    }

    public void setWeightPb(Float weight, Float weightPlus) {
        // This is built without a user store, so it uses whatever unit the shared static setting
        // last held.
        WeightUtils weightUtils = new WeightUtils(getContext());
        float weightFloat = weight.floatValue() + weightPlus.floatValue();
        mPBWeightView.setText(weightUtils.formatWeight(weightFloat));
        // Each part is rounded on its own, so the split can disagree with the total: in metric,
        // 1.5 + 1.5 shows a total of 2.5 but parts of 0 each.
        mPbWeightSplit.setText(String.format("%s + %s", weightUtils.formatWeight(weight.floatValue()), weightUtils.formatWeight(weightPlus.floatValue())));
    }

    abstract int getLayoutRes();

}
