/*
 * Personal-best overview for a timed barbell workout. The large view shows minutes and zero-padded
 * seconds. The smaller line either names the workout with its weight or, in setTimeOnly, is
 * hidden.
 */
package com.dranolio.gym.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dranolio.gym.R;
import com.dranolio.gym.util.WeightUtils;

public class PBBarbellWorkoutOverviewView extends AbstractPBOverviewView {

	public PBBarbellWorkoutOverviewView(Context context) {
		super(context);
	}

	public PBBarbellWorkoutOverviewView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PBBarbellWorkoutOverviewView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setWeightAndTime(float weight, String description, int minutes, int seconds) {
		WeightUtils weightUtils = new WeightUtils(getContext());
		mPbWeightSplit.setText(getContext().getString(R.string.pb_barbell_workout_format, description, weightUtils.formatWeight(weight)));
		// %d:%02d turns 4 and 5 into 4:05. Seconds are not range-checked, so callers pass 0 to 59.
		mPBWeightView.setText(String.format("%d:%02d", minutes, seconds));
	}

	public void setTimeOnly(final int minutes, final int seconds) {
		// INVISIBLE keeps the line's space so the layout does not shift; setWeightAndTime does not
		// change visibility back.
		mPbWeightSplit.setVisibility(View.INVISIBLE);
		mPBWeightView.setText(String.format("%d:%02d", minutes, seconds));
	}

	@Override
	int getLayoutRes() {
		return R.layout.view_pb_workout_overview;
	}
}
