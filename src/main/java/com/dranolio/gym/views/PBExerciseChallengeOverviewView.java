/*
 * Personal-best overview for an exercise challenge. The smaller line combines repetitions and
 * formatted weight through a string resource, and the large view shows the time. The two setters
 * differ only in how the time arrives: as minutes and seconds, or as total seconds.
 */
package com.dranolio.gym.views;

import android.content.Context;
import android.util.AttributeSet;

import com.dranolio.gym.R;
import com.dranolio.gym.util.WeightUtils;

public class PBExerciseChallengeOverviewView extends AbstractPBOverviewView {

	public PBExerciseChallengeOverviewView(Context context) {
		super(context);
	}

	public PBExerciseChallengeOverviewView(Context context,
		AttributeSet attrs) {
		super(context, attrs);
	}

	public PBExerciseChallengeOverviewView(Context context,
		AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public void setWeightRepsAndTime(float weight, int repetitions, int minutes, int seconds) {
		WeightUtils weightUtils = new WeightUtils(getContext());
		mPbWeightSplit.setText(getContext().getString(R.string.pb_exercise_challenge_format, repetitions, weightUtils.formatWeight(weight)));
		mPBWeightView.setText(String.format("%d:%02d", minutes, seconds));
	}

	public void setWeightRepsAndTime(float weight, int reps, int timeInSeconds) {
		WeightUtils weightUtils = new WeightUtils(getContext());
		mPbWeightSplit.setText(getContext().getString(R.string.pb_exercise_challenge_format, reps, weightUtils.formatWeight(weight)));
		// Total seconds are split by integer division: 125 gives 125 / 60 = 2 and 125 % 60 = 5,
		// shown as 2:05.
		mPBWeightView.setText(String.format("%d:%02d", timeInSeconds / 60, timeInSeconds % 60));
	}

	@Override
	int getLayoutRes() {
		return R.layout.view_pb_excercise_overview;
	}
}
