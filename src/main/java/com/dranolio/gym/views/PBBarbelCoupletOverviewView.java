/*
 * Personal-best overview for two exercises done as a pair. The large weight view shows their
 * combined weight and the split line lists both weights. A separate text shows the repetition
 * count of the chosen version.
 */
package com.dranolio.gym.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.Bind;

import com.dranolio.gym.R;
import com.dranolio.gym.db.Version;
import com.dranolio.gym.util.WeightUtils;

public class PBBarbelCoupletOverviewView extends AbstractPBOverviewView {

	@Bind(R.id.pbVersion)
	TextView mPBVersion;

	public PBBarbelCoupletOverviewView(Context context) {
		super(context);
	}

	public PBBarbelCoupletOverviewView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PBBarbelCoupletOverviewView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void setWeightPb(final Float exerciseOneWeight, final Float exerciseTwoWeight) {
		// Created on each call; it formats weights for this view's context.
		final WeightUtils weightUtils = new WeightUtils(getContext());

		final float exerciseOneKgRounded = WeightUtils.roundToWeight(exerciseOneWeight);
		final float exerciseTwoKgRounded = WeightUtils.roundToWeight(exerciseTwoWeight);
		// The total adds the values after roundToWeight, while the split line below formats the
		// weights as passed in.
		final float weightTotal = exerciseOneKgRounded + exerciseTwoKgRounded;
		mPBWeightView.setText(weightUtils.formatWeight(weightTotal));
		mPbWeightSplit.setText(String
				.format("%s + %s", weightUtils.formatWeight(exerciseOneWeight), weightUtils.formatWeight(exerciseTwoWeight)));
	}

	public void setPBVersion(final Version pbVersion) {
		// pbVersion must not be null; its repetition count fills the reps format string.
		mPBVersion.setText(getContext()
				.getString(R.string.fl_mob_gym_strength_overview_rep_selector_reps,
						pbVersion.getRepetitions()));
	}

	@Override
	int getLayoutRes() {
		return R.layout.view_pb_barbell_couplets_overview;
	}
}
