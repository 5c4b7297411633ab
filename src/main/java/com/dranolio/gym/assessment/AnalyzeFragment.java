/*
 * Shows an "analyzing" screen after the assessment. It lists rows built from a string array and
 * measures the layout once. It then shrinks a transparent overlay from the subline's position down
 * to zero over four seconds. When that finishes, it swaps the texts and shows a button. The button
 * opens MainActivity in a fresh task, either with the passed first workout or on the coach tab.
 * newInstance writes the two arguments that Dart.inject later reads back, and isCoachUser picks
 * the text set at both the start and the end of the animation.
 */
package com.dranolio.gym.assessment;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.GymApplication;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.MainActivity;
import com.dranolio.gym.assessment.data.AssessmentFirstWorkout;
import com.dranolio.gym.db.BarbellCoupletDao;
import com.dranolio.gym.db.BarbellWorkoutDao;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.DranolioBaseFragment;
import com.dranolio.gym.util.GaHelper;
import com.google.android.gms.analytics.Tracker;

public class AnalyzeFragment extends DranolioBaseFragment {
    /**
     * These keys must match the strings the extra injector looks up, or injecting the required
     * coach flag throws.
     */
    protected static final String EXTRA_IS_COACH_USER = "EXTRA_IS_COACH_USER";
    protected static final String EXTRA_FIRST_WORKOUT = "EXTRA_FIRST_WORKOUT";

    @Bind(R.id.transparentPart)
    protected ImageView transparentPart;

    @Bind(R.id.lastSeparator)
    protected ImageView lastSeparator;

    @Bind(R.id.laserOverlay)
    protected LinearLayout linearLayout;

    @Bind(R.id.linearLayoutContainer)
    protected LinearLayout linearLayoutContainer;

    @Bind(R.id.viewCoachPlanButton)
    protected Button viewCoachPlanButton;

    @Bind(R.id.assessmentHeader)
    protected TextView analyzeHeading;

    @Bind(R.id.assessmentSubline)
    protected TextView analyzeSubline;

    @Bind(R.id.rootLayout)
    protected RelativeLayout rootView;

    /**
     * Filled through the DI call in onCreate by AnalyzeFragment_MembersInjector.
     */
    BarbellCoupletDao barbellCoupletDao;

    BarbellWorkoutDao barbellWorkoutDao;

    /**
     * Null when no first workout was passed; viewFirstWorkout then falls back to the coach tab.
     */
    protected AssessmentFirstWorkout.FirstWorkout firstWorkout;

    protected boolean isCoachUser;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DI runs in onCreate, so the DAO fields are set before onCreateView does any view work.
        DIProvider.getDI(getContext()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_analyse, container, false);

        // Views must be bound before any field access below. Dart.inject must also run before
        // layout, because the animation callbacks read isCoachUser.
        ButterKnife.bind(this, view);
        // This is the full display height, not the fragment's own height, so the overlay reaches
        // the bottom of the display.
        final int screenHeight = this.getResources().getDisplayMetrics().heightPixels;

        Dart.inject(this, getArguments());

        // Positions are only valid after a layout pass, so sizing waits for the first global
        // layout callback.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Example: a display 1920 px tall with the subline at y 600 gives the overlay a
                // height of 1320, which the animation then shrinks to 0.
                int screenYAnalyzeSubline = Math.round(analyzeSubline.getY());

                ViewGroup.LayoutParams layoutParams = transparentPart.getLayoutParams();
                final int layoutParamHeight = screenHeight - screenYAnalyzeSubline;
                layoutParams.height = layoutParamHeight;
                transparentPart.setLayoutParams(layoutParams);

                // This callback already runs on the UI thread, so runOnUiThread starts the
                // animation right away rather than queuing it.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startAnimation(layoutParamHeight);
                    }
                });

                // Removing the listener keeps sizing and animating to one run. Without it, each
                // later layout pass, including those caused by the animation's own setLayoutParams
                // calls, would restart it.
                rootView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // The adapter is used only to inflate one assessment_analyzing_row per string, with the
        // text placed in AnalyzerText.
        ArrayAdapter arrayAdapter = new ArrayAdapter(getContext(), R.layout.assessment_analyzing_row, R.id.AnalyzerText, getContext().getResources().getTextArray(R.array.assessment_analyzing_screen));
        // The separator is taken out and re-added so it stays the last child, after all the added
        // rows.
        linearLayoutContainer.removeView(lastSeparator);
        for (int i = 0; i < arrayAdapter.getCount(); i++) {
            linearLayoutContainer.addView(arrayAdapter.getView(i, null, linearLayoutContainer));
        }
        linearLayoutContainer.addView(lastSeparator);

        return view;
    }

    @OnClick(R.id.viewCoachPlanButton)
    public void viewFirstWorkout() {
        GaHelper.trackAssessmentEvent(getActivity(), GaHelper.Event.FREE_ASSESSMENT_ANALYZING_COMPLETE, "view_training_plan");
        Intent intent;
        // Coach users, and users without a first workout, go to the coach tab; only the others
        // receive the workout.
        if (isCoachUser || (firstWorkout == null)) {
            intent = MainActivity.newIntentWithUpdate(getContext(), MainActivity.TabNavigation.COACH);
        } else {
            intent = MainActivity.newIntentWithFirstWorkout(getContext(), firstWorkout);
        }
        // Clearing the task removes the assessment screens from the back stack, so Back does not
        // return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
    }

    private void startAnimation(int toY) {
        // Counts down from the measured overlay height to 0 over 4000 ms, shrinking
        // transparentPart on each frame.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(toY, 0);
        valueAnimator.setDuration(4000);

        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams layoutParams = transparentPart.getLayoutParams();
                // ofInt produces boxed Integer values, so this cast unboxes them to the new height
                // in pixels.
                layoutParams.height = (int) animation.getAnimatedValue();
                transparentPart.setLayoutParams(layoutParams);
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {

            // The tracker is fetched once, when startAnimation builds this listener, and both
            // screen views share it.
            final Tracker tracker = ((GymApplication) getActivity().getApplication()).getDefaultTracker();
            @Override
            public void onAnimationStart(Animator animation) {
                // At the start, the heading turns to the inactive colour and the subline becomes
                // visible, with coach or first workout wording.
                analyzeHeading.setText(R.string.fl_mob_gym_assessment_analyzing_title);
                analyzeHeading.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColorInactive));
                analyzeSubline.setVisibility(View.VISIBLE);
                analyzeSubline.setTextColor(ContextCompat.getColor(getActivity(), R.color.textColorTertiary));
                if (isCoachUser) {
                    analyzeSubline.setText(R.string.fl_mob_gym_assessment_analyzing_subline);
                } else {
                    analyzeSubline.setText(R.string.fl_mob_gym_assessment_analyzing_subline_firstworkout);
                }

                GaHelper.trackScreenView(tracker, GaHelper.Screen.ASSESSMENT_ANALYZING);

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // At the end, the overlay and separator are hidden, the button appears, and the
                // texts switch to their "done" versions.
                linearLayout.setVisibility(View.GONE);
                lastSeparator.setVisibility(View.GONE);
                viewCoachPlanButton.setVisibility(View.VISIBLE);

                GaHelper.trackScreenView(tracker, GaHelper.Screen.ASSESSMENT_ANALYZING_COMPLETE);

                if (isCoachUser) {
                    analyzeHeading.setText(R.string.fl_mob_gym_assessment_analyzing_done_title);
                    analyzeSubline.setText(R.string.fl_mob_gym_assessment_analyzing_done_subline);
                    viewCoachPlanButton.setText(R.string.fl_mob_gym_assessment_analyzing_done_button_text);
                } else {
                    analyzeHeading.setText(R.string.fl_mob_gym_assessment_analyzing_done_title_firstworkout);
                    analyzeSubline.setText(R.string.fl_mob_gym_assessment_analyzing_done_subline_firstworkout);
                    viewCoachPlanButton.setText(R.string.fl_mob_gym_assessment_analyzing_done_button_text_firstworkout);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        valueAnimator.start();
    }

    /**
     * The boolean is boxed into a Serializable. A null firstWorkout is stored as null, and the
     * injector then leaves the field null.
     */
    public static Fragment newInstance(boolean isCoachUser, AssessmentFirstWorkout.FirstWorkout firstWorkout) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(EXTRA_IS_COACH_USER, isCoachUser);
        arguments.putSerializable(EXTRA_FIRST_WORKOUT, firstWorkout);

        Fragment fragment = new AnalyzeFragment();
        fragment.setArguments(arguments);

        return fragment;
    }

}
