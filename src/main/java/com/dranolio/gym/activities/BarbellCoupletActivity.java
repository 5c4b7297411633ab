/*
 * Shows the overview screen of one barbell couplet workout. onCreate loads the workout through the
 * inherited retrieveWorkout, using the DAO this class returns from getWorkoutDao. It then resolves
 * the workout's translations, titles the toolbar and adds the overview fragment with the coach
 * values read from the intent. If the workout cannot be loaded, the activity logs the id and
 * finishes.
 */
package com.dranolio.gym.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranolio.gym.R;
import com.dranolio.gym.db.BarbellCouplet;
import com.dranolio.gym.db.BarbellCoupletDao;
import com.dranolio.gym.db.Workout;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.overview.BarbellCoupletOverviewFragment;
import com.dranolio.gym.util.GaHelper;
import com.dranolio.gym.util.TranslationManager;

import timber.log.Timber;

public class BarbellCoupletActivity extends WorkoutActivity {

  public static final String EXTRA_COACH_REPS = "extra_coach_version";
  public static final String EXTRA_WORK_SETS = "extra_work_sets";

  protected BarbellCouplet barbellCouplet;

  /**
   * Set only by the injection call in onCreate; getWorkoutDao returns it, so injection has to
   * happen before retrieveWorkout runs.
   */
  BarbellCoupletDao barbellCoupletDao;

  @Bind(R.id.toolbar)
  protected Toolbar toolbar;

  protected Integer coachCoupletReps;

  protected Integer coachNrWorksets;

  protected TranslationManager translationManager;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_workout_overview);
    // Binding needs the layout set just above, otherwise the required toolbar lookup fails.
    ButterKnife.bind(this);
    DIProvider.getDI(getApplicationContext()).inject(this);

    barbellCouplet = (BarbellCouplet)retrieveWorkout();

    if (barbellCouplet == null) {
      Timber.e("Unable to retrieve barbell couplet with id %d from db", workoutId);
      finish();
      return;
    }

    translationManager.resolveTranslationDeep(barbellCouplet);

    setSupportActionBar(toolbar);
    setActionbarTitle(barbellCouplet.getTitle());
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // After recreation the fragment manager restores the existing fragment, so adding only into an
    // empty container avoids a duplicate.
    if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

      transaction.add(R.id.content, BarbellCoupletOverviewFragment.newInstance(
          barbellCouplet, coachArgs, coachNrWorksets, coachCoupletReps));

      transaction.commit();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Up navigation closes the screen, but the item is still passed on to super.
    if(item.getItemId() == android.R.id.home) finish();
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume() {
    super.onResume();
    GaHelper.trackWorkoutOverviewScreen(this, barbellCouplet, null);
  }

  @Override
  protected de.greenrobot.dao.AbstractDao<? extends Workout, Long> getWorkoutDao() {
    return barbellCoupletDao;
  }
}
