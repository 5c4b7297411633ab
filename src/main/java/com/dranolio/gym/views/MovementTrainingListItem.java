/*
 * Full-width, vertical, clickable white list row showing one title. It inflates its own layout
 * into itself and binds titleView in the constructor, so setTitle works right after construction.
 */
package com.dranolio.gym.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class MovementTrainingListItem extends LinearLayout {

	@Bind(R.id.title) protected TextView titleView;

	public MovementTrainingListItem(Context context) {
		super(context);

		inflate(getContext(), R.layout.view_movemement_list_item, this);
		ButterKnife.bind(this);

		setClickable(true);
		setOrientation(LinearLayout.VERTICAL);
		setBackgroundResource(android.R.color.white);
		// These params replace what a parent would assign: full width, height wrapped to content.
		setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	public void setTitle(String titleStr) {
		titleView.setText(titleStr);
	}

	/**
	 * Takes a string resource id, which the TextView resolves.
	 */
	public void setTitle(int titleStr) {
		titleView.setText(titleStr);
	}
}
