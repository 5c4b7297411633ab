/*
 * Relative layout that inflates its points layout into itself and binds the points text in every
 * constructor, so setPoints can follow construction.
 */
package com.dranolio.gym.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.gym.R;

public class PointsView extends RelativeLayout {
	@Bind(R.id.pointsView)
	protected TextView pointsView;

	public PointsView(Context context) {
		super(context);
		init();
	}

	public PointsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PointsView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	protected void init() {
		inflate(getContext(), R.layout.view_workout_points, this);
		ButterKnife.bind(this);
	}

	public void setPoints(int points) {
		// points both picks the plural form and fills the format argument, so 1 and 5 choose
		// wording by the locale's plural rules, with the number inserted.
		pointsView.setText(
			getContext().getResources()
				.getQuantityString(R.plurals.all_overviews_points_value, points, points));
	}
}
