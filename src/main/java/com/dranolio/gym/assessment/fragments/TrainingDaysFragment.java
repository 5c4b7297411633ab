/*
 * Reuses the question-list screen for the days-per-week step and adds a fixed subline under the
 * header.
 */
package com.dranolio.gym.assessment.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranolio.gym.R;
import com.dranolio.gym.assessment.data.AssessmentStep;

public class TrainingDaysFragment extends QuestionListFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // setup header and subline
        sublineTextView.setVisibility(View.VISIBLE);
        // Must run after super.onCreateView, which binds the views and hides the subline; earlier
        // it would touch unbound views and then be undone.
        sublineTextView.setText(R.string.fl_mob_gym_assessment_training_days_subline);

        return view;
    }

    public static Fragment newInstance() {
        TrainingDaysFragment fragment = new TrainingDaysFragment();

        Bundle args = new Bundle();
        // The step is fixed here, so callers pass nothing.
        args.putSerializable(QuestionListFragment.ARG_STEP, AssessmentStep.DAYS_PER_WEEK);
        fragment.setArguments(args);

        return fragment;
    }
}
