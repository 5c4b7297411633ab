/*
 * Shows the workout list for one exercise type. onCreate injects the type and the coach flag,
 * reuses the detail activity's layout, titles the toolbar from the type, and creates the type's
 * list fragment by reflection with the coach flag as an argument. It also logs a screen view per
 * type and handles an info item and the home button from its options menu.
 */
package com.dranolio.gym.activities;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.R;
import com.dranolio.gym.fragments.dialogs.InformationMessageDialogFragment;
import com.dranolio.gym.util.GaHelper;

public class WorkoutListActivity extends CustomToolbarActivity {

    public static final String EXTRA_COACH_USER = "extra_coach_user";
    public static final String EXTRA_TRAINING_TYPE = "extra_training_type";

    protected MainActivity.ExerciseType exerciseType;
    protected boolean isCoachUser;

    @Bind(R.id.toolbar) protected Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come before setActionbarTitle and the fragment creation, both of which read
        // exerciseType.
        Dart.inject(this);
        setContentView(R.layout.activity_workout_detail);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        setActionbarTitle(exerciseType.getTitleStringId());

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Runs on every onCreate, recreation included, and uses replace, so a restored list
        // fragment is swapped for a fresh one.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        try {
            // Creating the fragment needs a no-argument constructor; any exception from creating
            // or committing it is caught and leaves R.id.content without a list fragment.
            Fragment fragment = exerciseType.getWorkoutListFragmentClass().newInstance();
            Bundle fragmentArgs = new Bundle();
            fragmentArgs.putBoolean("arg_coach_user", isCoachUser);
            fragment.setArguments(fragmentArgs);
            fragmentTransaction.replace(R.id.content, fragment, "workout_list");
            fragmentTransaction.commit();
        } catch (Exception e) {
        }

        // Exercise types without a case here log no screen view.
        switch (exerciseType) {
            case BARBELL_COUPLETS:
                GaHelper.trackScreenView(this, GaHelper.Screen.STRENGTH_COUPLET_LIST);
                break;
            case BARBELL_WORKOUTS:
                GaHelper.trackScreenView(this, GaHelper.Screen.WORKOUTS_LIST);
                break;
            case EXERCISE:
                GaHelper.trackScreenView(this, GaHelper.Screen.CHALLENGES_LIST);
                break;
            case ROWING:
                GaHelper.trackScreenView(this, GaHelper.Screen.ROWING_LIST);
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The info item opens a dialog whose title and text come from exerciseType; home
            // finishes right away, with no confirmation step.
            case R.id.workoutTypeInfo:
                showInfoDialog();
                return true;
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showInfoDialog() {
        DialogFragment dialogFragment =
                InformationMessageDialogFragment.create(exerciseType.getInfoDialogTitle(), exerciseType.getInfoDialogText());
        dialogFragment.show(getSupportFragmentManager(), "info");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.workout_list, menu);
        return true;
    }
}
