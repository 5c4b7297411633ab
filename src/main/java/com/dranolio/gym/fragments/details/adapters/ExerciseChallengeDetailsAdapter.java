/*
 * Backs a fixed three-row list for one exercise challenge: a round header pinned to round 1 of 1,
 * a video row and a separator. setData must run before binding, because the video row reads the
 * challenge, its cached exercise and the params' reps and weight indices. It then registers that
 * row with the video fragment when the fragment reference still yields one.
 */
package com.dranolio.gym.fragments.details.adapters;

import android.support.v4.view.ViewCompat;

import com.dranolio.gym.data.ExerciseChallengeParams;
import com.dranolio.gym.db.ChallengeVersion;
import com.dranolio.gym.db.Exercise;
import com.dranolio.gym.db.ExerciseChallenge;
import com.dranolio.gym.fragments.AbstractVideoEnabledFragment;
import com.dranolio.gym.fragments.details.AbstractWorkoutDetailFragment;
import com.dranolio.gym.views.WorkoutRoundContainer;
import com.dranolio.gym.views.WorkoutVideoRow;

public class ExerciseChallengeDetailsAdapter extends AbstractDetailsAdapter {
    protected ExerciseChallengeParams exerciseChallengeParams;
    private ExerciseChallenge exerciseChallenge;

    protected Exercise exercise;

    public ExerciseChallengeDetailsAdapter(AbstractVideoEnabledFragment videoFragment) {
        super(videoFragment);
    }

    /**
     * Must be called before position 1 is bound; the exercise is read from the challenge once here
     * and kept.
     */
    public void setData(ExerciseChallenge exerciseChallenge, ExerciseChallengeParams exerciseChallengeParams) {
        this.exerciseChallenge = exerciseChallenge;
        this.exercise = exerciseChallenge.getExercise();
        this.exerciseChallengeParams = exerciseChallengeParams;
    }

    // public implementations

    @Override
    public void onBindViewHolder(AbstractWorkoutDetailFragment.DetailsVH holder, int position) {
        switch (position) {
            // The header always shows round index 0 out of a total of 1, since a challenge has a
            // single round.
            case 0: {
                WorkoutRoundContainer contentRow = (WorkoutRoundContainer) holder.itemView;
                contentRow.setCurrentRound(0, 1);
            }
            break;
            case 1: {
                WorkoutVideoRow contentRow = (WorkoutVideoRow) holder.itemView;
                // repsIndex selects which challenge version supplies the volume; an index outside
                // the version list throws.
                ChallengeVersion activeChallengeVersion = exerciseChallenge.getChallengeVersionList().get(exerciseChallengeParams.repsIndex());
                contentRow.setContent(exercise, activeChallengeVersion.getVolume(), contentRow.getContext());
                contentRow.setWeight(exerciseChallenge.getResolvedWeightLevels().get(exerciseChallengeParams.weightIndex()));
                // One density unit, so the row sits 1dp above the list on any screen.
                ViewCompat.setElevation(contentRow, contentRow.getContext().getResources().getDisplayMetrics().density);
                contentRow.setWorkoutPartClickedListener(new VideoRowClickListener(0));
                // When the fragment reference yields null, the row is shown without being
                // registered for video playback.
                if (videoFragmentRef.get() != null) {
                    videoFragmentRef.get().registerVideoRowWithUrl(contentRow, exercise.getVideoUrl());
                }
            }
            break;
        }
    }

    // view types: round container, video row, spacer
    protected static final int[] elements = { ROUND_HEADER_VIEW, VIDEO_ROW, SEPARATOR };

    @Override
    public int getItemCount() {
        // Always three rows; position 2, the separator, binds nothing in onBindViewHolder.
        return elements.length;
    }

    @Override
    public int getItemViewType(int position) {
        return elements[position];
    }

    @Override
    public void resumeWorkout() {
    }


}
