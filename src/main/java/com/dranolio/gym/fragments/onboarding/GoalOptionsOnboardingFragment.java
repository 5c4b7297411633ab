/*
 * Training-goal step of onboarding: greets the user by first name, lists the goals for the user's
 * gender, and lets one or two be chosen. The adapter keeps the gender so each row can take
 * gender-specific title and subheader strings from its goal. A factory argument decides whether
 * the finished selection returns to a settings screen or continues onboarding.
 */
package com.dranolio.gym.fragments.onboarding;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.gym.R;
import com.dranolio.gym.data.goals.TrainingGoals;
import com.dranolio.gym.network.services.user.Gender;
import com.dranolio.gym.user.DranolioUserObject;
import com.dranolio.gym.util.GaHelper;

public class GoalOptionsOnboardingFragment extends BaseOptionsOnboardingFragment {
    /**
     * With max 2, choosing a second goal disables the remaining rows until one of the two is
     * deselected.
     */
    private static final int MAX_NUMBER_OF_SELECTIONS = 2;
    private static final int MIN_NUMBER_OF_SELECTIONS = 1;

    @Override
    public void setHeaderForOptionType(DranolioUserObject dranolioUser) {

        goalsSubHeader.setVisibility(View.VISIBLE);

        String name = dranolioUser.firstName;

        // A null or empty first name falls back to a default name string, so the title's format
        // argument is always filled.
        if (TextUtils.isEmpty(name)) {
            name = getString(R.string.confirm_email_default_user_name);
        }

        goalsHeader.setText(getString(R.string.fl_mob_gym_goals_title, name));
        goalsSubHeader.setText(R.string.fl_mob_gym_goals_subline);
    }

    @Override
    public GaHelper.Event trackEvent() {
        return GaHelper.Event.FREE_ASSESSMENT_GOALS;
    }

    @Override
    public OnboardingOptionsAdapter getAdapterForType(Gender gender) {
        return new GoalsOptionsAdapter(getContext(), TrainingGoals.valuesFor(gender), gender);
    }

    /**
     * Stores the flag under the key the base class reads from the arguments. That flag switches
     * both the next-button text and the path proceed takes.
     */
    public static BaseOptionsOnboardingFragment newInstanceForTrainingGoals(boolean isFromSettingsScreen) {
        GoalOptionsOnboardingFragment fragment = new GoalOptionsOnboardingFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_FROM_SETTINGS_SCREEN, isFromSettingsScreen);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public OptionType getOptionType() {
        return OptionType.GOALS;
    }


    private static class GoalsOptionsAdapter extends OnboardingOptionsAdapter {
        private final Gender gender;

        public GoalsOptionsAdapter(Context context, TrainingGoals[] setData, Gender gender) {
            super(context, setData);
            this.gender = gender;
        }

        @Override
        protected void bindView(int position, View view) {
            TrainingGoals item = (TrainingGoals) getItem(position);

            // data[0] is used as the title resource and data[1] as the subheader resource, so the
            // array needs at least two entries.
            int[] data = item.getStringArray(gender);

            TextView optionHeader = (TextView) ButterKnife.findById(view, R.id.optionHeader);
            optionHeader.setText(data[0]);

            TextView optionSubHeader = (TextView) ButterKnife.findById(view, R.id.subheader);
            optionSubHeader.setText(data[1]);
        }

        @Override
        public OptionType getType() {
            return OptionType.GOALS;
        }

        @Override
        public int getMaxSelections() {
            return MAX_NUMBER_OF_SELECTIONS;
        }

        @Override
        public int getMinSelections() {
            return MIN_NUMBER_OF_SELECTIONS;
        }
    }
}
