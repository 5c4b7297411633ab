/*
 * Base activity for screens that work on one workout: in onCreate, Dart fills workoutId and
 * coachArgs from the launching intent, and each subclass supplies the DAO that retrieveWorkout
 * loads from.
 */
package com.dranolio.gym.activities;

import android.os.Bundle;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.db.Workout;
import com.dranolio.gym.fragments.save.CoachArgs;

public abstract class WorkoutActivity extends CustomToolbarActivity {
    public static final String EXTRA_WORKOUT_ID = "extra_workout_id";
    public static final String EXTRA_COACH_PARAMS = "extra_coach_params";
    public static final int REQUEST_START_TRAINING = 20;

    protected long workoutId;
    protected CoachArgs coachArgs;

    protected abstract de.greenrobot.dao.AbstractDao<? extends Workout, Long> getWorkoutDao();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Dart.inject(this);
    }

    protected Workout retrieveWorkout() {
        // Reads the id from the intent again with -1 as the fallback, instead of using the
        // injected workoutId field.
        return getWorkoutDao().load(getIntent().getLongExtra(EXTRA_WORKOUT_ID, -1L));
    }

    public void finishFromCoachExercise() {
        int slotIndex = coachArgs.slotIndex();
        if (slotIndex > 0) {
            // Slot 3 gives result code 7; for slot 0 or below no result is set, so the activity
            // finishes with whatever result it already had.
            setResult(4 + slotIndex);
        }
        finish();
    }
}
