/*
 * Shows the overview screen of one barbell workout, which a coach variant can mark as repeated.
 * onCreate loads the workout via retrieveWorkout, using the DAO from getWorkoutDao. It then
 * resolves the workout's translations, sets the toolbar title and adds the overview fragment once.
 * A workout that cannot be loaded is logged and the activity finishes.
 */
package com.dranolio.gym.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import de.greenrobot.dao.AbstractDao;

import com.dranolio.gym.R;
import com.dranolio.gym.db.BarbellWorkout;
import com.dranolio.gym.db.BarbellWorkoutDao;
import com.dranolio.gym.db.Workout;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.overview.BarbellWorkoutOverviewFragment;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.util.GaHelper;
import com.dranolio.gym.util.TranslationManager;

public class BarbellWorkoutActivity extends WorkoutActivity {
  public static final String EXTRA_COACH_VARIANT = "extra_coach_variant";

  private BarbellWorkout barbellWorkout;

  protected BarbellWorkoutDao mBarbellWorkoutDao;

  /**
   * Filled from the intent extra; it stays null when the extra was not given.
   */
  protected Integer coachVariant;

  protected TranslationManager translationManager;

  protected GymUserManager userManager;
  @Bind(R.id.toolbar)
  protected Toolbar mToolbar;
  @Override
  protected AbstractDao<? extends Workout, Long> getWorkoutDao() {
    return mBarbellWorkoutDao;
  }

  @Override
  protected void onCreate(Bundle savedState) {
    super.onCreate(savedState);

    setContentView(R.layout.activity_workout_overview);

    ButterKnife.bind(this);
    // Injection must come before retrieveWorkout, because getWorkoutDao returns the injected DAO.
    DIProvider.getDI(getApplicationContext()).inject(this);

    barbellWorkout = (BarbellWorkout) retrieveWorkout();

    if (barbellWorkout == null) {
      timber.log.Timber.e("Unable to retrieve barbell workout with id %d from db", workoutId);
      finish();
      return;
    }

    translationManager.resolveTranslationDeep(barbellWorkout);

    setSupportActionBar(mToolbar);

    // A variant above 1 prefixes the repeat count to the title: 3 with the title "Squat" gives "3x
    // Squat". A null variant, 0 or 1 shows the plain title.
    if (coachVariant != null && coachVariant > 1) {
      setActionbarTitle(String.format("%dx %s", coachVariant, barbellWorkout.getTitle()));
    } else {
      setActionbarTitle(barbellWorkout.getTitle());
    }

    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // Adding only into an empty container keeps a fragment restored after recreation from being
    // added twice.
    if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

      transaction.add(R.id.content, BarbellWorkoutOverviewFragment.newInstance(
          barbellWorkout, coachArgs, coachVariant));

      transaction.commit();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    GaHelper.trackWorkoutOverviewScreen(this, barbellWorkout, null);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Home finishes the activity, but the event still reaches super.
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }
}
