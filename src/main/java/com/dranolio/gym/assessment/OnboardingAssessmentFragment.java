/*
 * Fragment whose only behavior is inflating fragment_assessment_holder into the container without
 * attaching it, leaving attachment to the fragment manager.
 */
package com.dranolio.gym.assessment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dranolio.gym.R;
import com.dranolio.gym.fragments.DranolioBaseFragment;

public class OnboardingAssessmentFragment extends DranolioBaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_assessment_holder, container, false);
    }
}
