/*
 * Shows the overview of one machine workout stored in the database. This class supplies the
 * injected MachineWorkoutDao through getWorkoutDao and loads the row with the inherited
 * retrieveWorkout. It then translates the workout, puts its title on the toolbar and adds a
 * MachineWorkoutOverviewFragment built from the workout, coachArgs and coachVariant.
 */
package com.dranolio.gym.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.dao.AbstractDao;

import com.dranolio.gym.R;
import com.dranolio.gym.db.MachineWorkout;
import com.dranolio.gym.db.MachineWorkoutDao;
import com.dranolio.gym.db.Workout;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.overview.MachineWorkoutOverviewFragment;
import com.dranolio.gym.util.GaHelper;
import com.dranolio.gym.util.TranslationManager;

public class MachineWorkoutActivity extends WorkoutActivity {

    /**
     * Read into coachVariant by the extra injector; coachVariant stays null when the intent lacks
     * it.
     */
    public static final String EXTRA_COACH_VARIANT = "extra_coach_variant";
    protected MachineWorkoutDao mMachineWorkoutDao;
    protected Integer coachVariant;

    @Bind(R.id.toolbar)
    protected Toolbar mToolbar;

    private MachineWorkout machineWorkout;

    @Override
    protected AbstractDao<? extends Workout, Long> getWorkoutDao() {
        return mMachineWorkoutDao;
    }

    TranslationManager translationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout_overview);
        // Runs after setContentView so the toolbar exists to be bound.
        ButterKnife.bind(this);
        DIProvider.getDI(getApplicationContext()).inject(this);

        // The cast requires the stored row to be a MachineWorkout.
        machineWorkout = (MachineWorkout) retrieveWorkout();

        // With no row the activity logs, finishes and returns, so nothing below runs on a null
        // workout.
        if (machineWorkout == null) {
            timber.log.Timber.e("Unable to retrieve rowing with id %d from db", workoutId);
            finish();
            return;
        }
        translationManager.resolveTranslationDeep(machineWorkout);
        setSupportActionBar(mToolbar);
        setActionbarTitle(machineWorkout.getTitle());

        // show the up arrow in the action bar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // After recreation the restored fragment is still in the container, so a second one is not
        // added.
        if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            Fragment fragment = MachineWorkoutOverviewFragment.newInstance(machineWorkout, coachArgs, coachVariant);
            fragmentTransaction.add(R.id.content, fragment);
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        GaHelper.trackWorkoutOverviewScreen(this, machineWorkout, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The up arrow finishes the activity, and the event is still passed on to the superclass.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }
}
