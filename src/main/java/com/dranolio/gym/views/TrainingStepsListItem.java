/*
 * Full-width, vertical, clickable list row showing one numbered instruction. The constructor
 * inflates the row layout and binds both text views, so setData can run immediately.
 */
package com.dranolio.gym.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class TrainingStepsListItem extends LinearLayout {

	@Bind(R.id.stepNumber) protected TextView stepNumberText;
	@Bind(R.id.stepText) protected TextView stepText;

	public TrainingStepsListItem(Context context) {
		super(context);

		inflate(getContext(), R.layout.view_training_step_list_item, this);
		ButterKnife.bind(this);

		setClickable(true);
		setOrientation(LinearLayout.VERTICAL);
		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setBackgroundResource(R.color.backgroundItems);
	}

	public void setData(int stepNumber, int textResId){
		// The number is shown as plain, unlocalized decimal text; textResId must be a string
		// resource id.
		stepNumberText.setText(Integer.toString(stepNumber));
		stepText.setText(textResId);
	}
}
