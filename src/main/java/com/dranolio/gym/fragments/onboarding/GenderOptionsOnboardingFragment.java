/*
 * Gender step of onboarding: the base fragment shows one row per Gender value, exactly one must be
 * chosen, and the header hides its subtitle. The nested adapter shows each gender's
 * uiRepresentation and hides the row's subheader. Because both bounds are 1, the base class locks
 * the other rows and enables the next button once a gender is picked.
 */
package com.dranolio.gym.fragments.onboarding;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dranolio.gym.R;
import com.dranolio.gym.network.services.user.Gender;
import com.dranolio.gym.user.DranolioUserObject;
import com.dranolio.gym.util.GaHelper;

public class GenderOptionsOnboardingFragment extends BaseOptionsOnboardingFragment {

    private static final int MAX_NUMBER_OF_SELECTIONS = 1;
    private static final int MIN_NUMBER_OF_SELECTIONS = 1;

    @Override
    public void setHeaderForOptionType(DranolioUserObject dranolioUser) {

        goalsHeader.setText(getString(R.string.fl_mob_gym_assessment_gender_title));
        goalsSubHeader.setVisibility(View.GONE);
    }

    @Override
    public GaHelper.Event trackEvent() {
        return GaHelper.Event.FREE_ASSESSMENT_GENDER;
    }

    @Override
    public OnboardingOptionsAdapter getAdapterForType(Gender gender) {
        // The gender argument is ignored; every Gender constant becomes a row.
        return new GenderOptionsAdapter(getContext(), Gender.values());
    }

    /**
     * No arguments are set, so isFromSettingsScreen stays false and proceed always goes through
     * the listener.
     */
    public static BaseOptionsOnboardingFragment newInstanceForGender() {
        return new GenderOptionsOnboardingFragment();
    }

    @Override
    public OptionType getOptionType() {
        return OptionType.GENDER;
    }


    private static class GenderOptionsAdapter extends OnboardingOptionsAdapter {
        public GenderOptionsAdapter(Context context, Gender[] setData) {
            super(context, setData);
        }

        @Override
        protected void bindView(int position, View view) {
            // getItem returns the array entry, which is a Gender here because the adapter was
            // built from Gender.values().
            Gender item = (Gender) getItem(position);

            TextView optionHeader = (TextView) ButterKnife.findById(view, R.id.optionHeader);
            optionHeader.setText(item.uiRepresentation);

            View optionSubHeader = ButterKnife.findById(view, R.id.subheader);
            optionSubHeader.setVisibility(View.GONE);
        }

        @Override
        public OptionType getType() {
            return OptionType.GENDER;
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
