/*
 * Profile header that inflates its layout and binds its views in the constructor, then fills them
 * from two optional sources. The account object supplies avatar and name; the gym profile supplies
 * workout count, tonnage and points. Either argument may be null, and its group of views is then
 * left unchanged.
 */
package com.dranolio.gym.views;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.gym.R;
import com.dranolio.gym.user.DranolioUserObject;
import com.dranolio.gym.user.GymUser;
import com.dranolio.view.UserAvatarView;

public class ProfileHeaderView extends RelativeLayout {
	@Bind(R.id.userProfileImage)
	protected UserAvatarView userAvatarView;
	@Bind(R.id.currentLevel)
	protected TextView currentLevelText;
	@Bind(R.id.liftedTons)
	protected TextView tonsText;
	@Bind(R.id.trainingsAmount)
	protected TextView completedTrainingsText;
	@Bind(R.id.nameText)
	protected TextView nameText;
	@Bind(R.id.statusView)
	protected TextView statusText;

	public ProfileHeaderView(Context context) {
		super(context);
		init();
	}

	private void init() {
		inflate(getContext(), R.layout.view_profile_header, this);
		ButterKnife.bind(this);
	}

	public void setData(DranolioUserObject user, GymUser gymUser) {
		if (user != null) {
			userAvatarView.setUser(user);
			nameText.setText(user.getCompleteName());
		}

		if (gymUser != null) {
			completedTrainingsText.setText(Integer.toString(gymUser.completedWorkouts));
			// totalWeights is rounded to a whole number, then divided by 1000 to give tons:
			// 12345.6 becomes 12346, then 12.346, before the format string applies.
			tonsText.setText(getContext().getString(R.string.profile_tons_format,
				Math.round(gymUser.totalWeights) / 1000f));
			// Points are rounded to the nearest whole number before display.
			currentLevelText.setText(Integer.toString(Math.round(gymUser.totalPoints)));
		}
	}

	public void setCoachUser(final boolean isCoachUser) {
		if (isCoachUser) {
			statusText.setVisibility(VISIBLE);
		} else {
			// INVISIBLE keeps the status label's space in the layout.
			statusText.setVisibility(INVISIBLE);
		}
	}
}
