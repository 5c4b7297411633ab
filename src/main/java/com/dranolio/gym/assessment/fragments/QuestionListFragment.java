/*
 * Shows one assessment question as a header plus a vertical list of answer rows, then reports the
 * tapped answer to the hosting onboarding activity. The step travels serialized in the arguments
 * and is restored by Dart in onCreateView. From there it drives the header text, the rows built by
 * AnswersAdapter, the tracked screen and the backend key. Each row's AnswerClickedListener keeps
 * its position, tracks the choice and passes a one-entry map to stepFinished.
 */
package com.dranolio.gym.assessment.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.R;
import com.dranolio.gym.assessment.OnboardingAssessmentActivity;
import com.dranolio.gym.assessment.data.Answer;
import com.dranolio.gym.assessment.data.AssessmentStep;
import com.dranolio.gym.util.GaHelper;

import java.util.HashMap;
import java.util.Map;

public class QuestionListFragment extends Fragment {

    /**
     * Must match the key the Dart injector reads; newInstance here and in TrainingDaysFragment
     * write the step under it.
     */
    protected static final String ARG_STEP = "step";

    /**
     * Set only by Dart.inject in onCreateView, so nothing may read it before then.
     */
    protected AssessmentStep step;

    @Bind(R.id.assessmentHeader)
    protected TextView headerTextView;
    @Bind(R.id.assessmentSubline)
    protected TextView sublineTextView;
    @Bind(R.id.viewGroup)
    protected LinearLayout layout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_question_list, container, false);
        // Views are bound before they are touched and the step is injected before it is read; Dart
        // throws IllegalStateException when the arguments lack "step".
        ButterKnife.bind(this, view);
        Dart.inject(this, getArguments());

        // setup header and subline
        headerTextView.setText(step.getHeaderText());
        // Hidden by default; TrainingDaysFragment shows it again after calling this method.
        sublineTextView.setVisibility(View.GONE);

        // add some answer views
        AnswersAdapter answersAdapter = new AnswersAdapter(step, getContext());
        // Weight sum is set to the number of answers, one unit per row; with no answers the loop
        // below adds nothing.
        layout.setWeightSum(answersAdapter.getCount());
        for (int i = 0; i < answersAdapter.getCount(); ++i) {
            // The adapter serves only as a row factory: each row is inflated fresh, and position i
            // goes to the click listener.
            View answerView = answersAdapter.getView(i, null, layout);
            layout.addView(answerView, LinearLayout.LayoutParams.MATCH_PARENT);
            answerView.setOnClickListener(new AnswerClickedListener(step, i));
        }

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        GaHelper.trackScreenView(getActivity(), step.getTrackingScreen());
    }

    /**
     * Maps the step's backend field name to the chosen position shifted by the step's offset; for
     * example, position 2 with an offset of 1 yields 3.
     */
    protected Map<String, Object> createBackendPartFromAnswer(int pos) {
        Map<String, Object> partForBackend = new HashMap<>();
        partForBackend.put(step.getBackendJsonField(), pos + step.getBackendValueOffset());
        return partForBackend;
    }

    /**
     * Supplies one row per answer of the step. getItemId is the position itself, and getView
     * inflates a new row every time instead of reusing the given view.
     */
    static class AnswersAdapter extends BaseAdapter {

        static class ViewHolder {
            @Bind(R.id.mainTextView)
            protected TextView mainTextView;
            @Bind(R.id.sublineTextView)
            protected TextView sublineTextView;

            public ViewHolder(final View itemView) {
                ButterKnife.bind(this, itemView);
            }
        }

        private final AssessmentStep step;
        private final LayoutInflater layoutInflater;

        public AnswersAdapter(AssessmentStep step, Context context) {
            this.step = step;
            this.layoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return step.getAnswers().size();
        }

        @Override
        public Object getItem(int i) {
            return step.getAnswers().get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            View inflatedView = layoutInflater.inflate(R.layout.view_assessment_answer, viewGroup, false);
            Answer answer = (Answer) getItem(i);

            ViewHolder holder = new ViewHolder(inflatedView);
            // Answers without a subline hide that view so the row shows only its main text.
            if (answer.subline() != null) {
                holder.sublineTextView.setVisibility(View.VISIBLE);
                holder.sublineTextView.setText(answer.subline());
            } else {
                holder.sublineTextView.setVisibility(View.GONE);
            }
            holder.mainTextView.setText(answer.mainText());

            return inflatedView;
        }
    }

    private class AnswerClickedListener implements android.view.View.OnClickListener {

        private final AssessmentStep step;
        private final int answer;

        public AnswerClickedListener(AssessmentStep step, int answer) {
            this.step = step;
            this.answer = answer;
        }

        @Override
        public void onClick(View view) {
            // Clicks do nothing unless the host is an OnboardingAssessmentActivity, which receives
            // the result through stepFinished.
            if (getActivity() instanceof OnboardingAssessmentActivity) {
                // mainText is a resource id, and its entry name becomes the tracking label, so the
                // label does not change with the displayed language.
                String answerString = view.getContext().getResources().getResourceEntryName(step.getAnswers()
                        .get(answer).mainText());
                GaHelper.trackAssessmentEvent(getActivity(), step.getTrackingEvent(), answerString);
                Map<String, Object> partForBackend = createBackendPartFromAnswer(answer);
                ((OnboardingAssessmentActivity)getActivity()).stepFinished(partForBackend);
            }
        }
    }

    /**
     * Stores the step in the arguments, which Android keeps across fragment re-creation, for Dart
     * to restore in onCreateView.
     */
    public static Fragment newInstance(AssessmentStep step) {
        QuestionListFragment fragment = new QuestionListFragment();

        Bundle args = new Bundle();
        args.putSerializable(QuestionListFragment.ARG_STEP, step);
        fragment.setArguments(args);

        return fragment;
    }

}
