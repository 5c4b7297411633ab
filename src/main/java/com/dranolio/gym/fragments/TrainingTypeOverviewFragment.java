/*
 * Shows a menu of four training types and opens the workout list for the chosen one. onCreate
 * injects userManager first. onCreateView then binds the four click handlers, and each handler
 * passes its ExerciseType to gotoWorkoutList. gotoWorkoutList logs an analytics event for the type
 * and starts WorkoutListActivity with the type and the user's coach flag as extras. Because
 * onCreate runs before the view exists, userManager is already set by the time any click can reach
 * gotoWorkoutList.
 */
package com.dranolio.gym.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.gym.R;
import com.dranolio.gym.activities.MainActivity;
import com.dranolio.gym.activities.WorkoutListActivity;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.util.GaHelper;

public class TrainingTypeOverviewFragment extends Fragment {

    /**
     * Filled by the member injector during onCreate and read only when a training type is chosen.
     */
    protected GymUserManager userManager;

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_traning_types, container, false);
        // Binding must follow inflation so that the handlers attach to views inside root.
        ButterKnife.bind(this, root);
        return root;
    }

    @OnClick(R.id.overviewBarbellCouplets) protected void barbellCoupletsClicked() {
        gotoWorkoutList(MainActivity.ExerciseType.BARBELL_COUPLETS);
    }

    @OnClick(R.id.overviewBarbellWorkouts) protected void barbellWorkoutClicked() {
        gotoWorkoutList(MainActivity.ExerciseType.BARBELL_WORKOUTS);
    }

    @OnClick(R.id.overviewRowing) protected void rowingWorkoutClicked() {
        gotoWorkoutList(MainActivity.ExerciseType.ROWING);
    }

    @OnClick(R.id.overviewExercise) protected void exerciseClicked() {
        gotoWorkoutList(MainActivity.ExerciseType.EXERCISE);
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection here precedes onCreateView, so no click handler can run while userManager is
        // still null.
        DIProvider.getDI(getActivity()).inject(this);
    }

    protected void gotoWorkoutList(MainActivity.ExerciseType type) {
        // The switch only decides which event is tracked. A type with no case here logs nothing
        // but still opens the list below.
        switch (type) {
            case BARBELL_COUPLETS:
                GaHelper.trackEvent(getActivity(), GaHelper.Event.TRAINING_LIST_BARBELL_COUPLET_CHOSEN);
                break;
            case BARBELL_WORKOUTS:
                GaHelper.trackEvent(getActivity(), GaHelper.Event.TRAINING_LIST_BARBELL_WORKOUT_CHOSEN);
                break;
            case EXERCISE:
                GaHelper.trackEvent(getActivity(), GaHelper.Event.TRAINING_LIST_CHALLENGE_CHOSEN);
                break;
            case ROWING:
                GaHelper.trackEvent(getActivity(), GaHelper.Event.TRAINING_LIST_ROWING_CHOSEN);
                break;
        }
        Intent intent = new Intent(getContext(), WorkoutListActivity.class);
        // An enum goes through the Serializable overload of putExtra, so the receiver gets back
        // the same constant.
        intent.putExtra("extra_training_type", type);
        // The coach flag is read at click time, so it reflects the user's state at that moment
        // rather than when the fragment was created.
        intent.putExtra("extra_coach_user", userManager.isCoachUser());
        startActivity(intent);
    }

    public static TrainingTypeOverviewFragment newInstance() {
        return new TrainingTypeOverviewFragment();
    }
}
