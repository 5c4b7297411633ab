/*
 * Shows the overview screen of one exercise challenge. onCreate loads it via the inherited
 * retrieveWorkout, using the DAO returned by getWorkoutDao. It then resolves its translation, sets
 * the toolbar title and adds the overview fragment with the coach arguments and variant. A
 * challenge that cannot be loaded is logged and the activity finishes.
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
import com.dranolio.gym.db.ExerciseChallenge;
import com.dranolio.gym.db.ExerciseChallengeDao;
import com.dranolio.gym.db.Workout;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.overview.ExerciseChallengeOverviewFragment;
import com.dranolio.gym.util.GaHelper;
import com.dranolio.gym.util.TranslationManager;

public class ExerciseChallengeActivity extends WorkoutActivity {

  public static final String EXTRA_COACH_VARIANT = "extra_coach_variant";

  private ExerciseChallenge exerciseChallenge;

  protected ExerciseChallengeDao exerciseChallengeDao;

  /**
   * Filled from the intent extra and only handed to the fragment; unlike on the barbell workout
   * screen, it does not change the title.
   */
  protected Integer coachVariant;

  protected TranslationManager translationManager;
  @Bind(R.id.toolbar)
  protected Toolbar mToolbar;
  @Override
  protected AbstractDao<? extends Workout, Long> getWorkoutDao() {
    return exerciseChallengeDao;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_workout_overview);

    ButterKnife.bind(this);
    // Must run before retrieveWorkout, which reaches the DAO through getWorkoutDao.
    DIProvider.getDI(getApplicationContext()).inject(this);

    exerciseChallenge = (ExerciseChallenge)retrieveWorkout();

    if (exerciseChallenge == null) {
      timber.log.Timber.e("Unable to retrieve challenge with id %d from db", workoutId);
      finish();
      return;
    }

    // Uses resolveTranslation rather than the deep variant used by the barbell screens.
    translationManager.resolveTranslation(exerciseChallenge);

    setSupportActionBar(mToolbar);
    setActionbarTitle(exerciseChallenge.getTitle());
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    // The fragment is added only into an empty container, so one restored after recreation is not
    // duplicated.
    if (getSupportFragmentManager().findFragmentById(R.id.content) == null) {
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

      transaction.add(R.id.content, ExerciseChallengeOverviewFragment.newInstance(
          exerciseChallenge, coachArgs, coachVariant));

      transaction.commit();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    GaHelper.trackWorkoutOverviewScreen(this, exerciseChallenge, null);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }
}
