/*
 * Gives WorkoutOverviewFragment the barbell workout list, the activity class to open for an entry
 * and the BARBELL_WORKOUT training type. getWorkouts reads every stored workout on the io
 * scheduler and resolves its translation. It then sorts by resolved name ignoring case, placing
 * premium items behind free ones unless the user is a coach. Dependencies arrive through injection
 * in onAttach, which must come before getWorkouts and onStart because both read injected fields.
 * Each onStart may show an info dialog supplied by WorkoutTypeInfoManager.
 */
package com.dranolio.gym.fragments.list;

import android.content.Context;
import android.support.v4.app.DialogFragment;

import com.dranolio.gym.activities.BarbellWorkoutActivity;
import com.dranolio.gym.activities.WorkoutActivity;
import com.dranolio.gym.db.BarbellWorkout;
import com.dranolio.gym.db.BarbellWorkoutDao;
import com.dranolio.gym.db.Workout;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.network.services.workouts.TrainingType;
import com.dranolio.gym.user.WorkoutTypeInfoManager;
import com.dranolio.gym.util.TranslationManager;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.functions.Func0;
import rx.Observable;
import rx.util.async.Async;
import rx.schedulers.Schedulers;

public class BarbellWorkoutListFragment extends WorkoutOverviewFragment {

  protected BarbellWorkoutDao barbellWorkoutDao;
  protected TranslationManager translationManager;
  protected Gson gson;

  protected WorkoutTypeInfoManager workoutTypeInfoManager;

  @Override
  protected Observable<List<? extends Workout>> getWorkouts(boolean isCoachUser) {
    // The Async.start call starts the work immediately on Schedulers.io() and returns an
    // Observable that emits the sorted list once.
    return Async.start(new Func0<List<? extends Workout>>() {
      @Override
      public List<? extends Workout> call() {
        List<BarbellWorkout> workouts = barbellWorkoutDao.loadAll();
        for (BarbellWorkout workout : workouts) {
          // Runs before sorting because the comparators compare getResolvedName values.
          translationManager.resolveTranslation(workout);
        }
        if (!isCoachUser) {
          Collections.sort(workouts, new Comparator<BarbellWorkout>() {

            @Override
            public int compare(BarbellWorkout workout1, BarbellWorkout workout2) {
              // Free items first: free A against premium B reaches the else-if branch and returns
              // -1, placing A ahead.
              if (workout1.isPremiumContent() && !workout2.isPremiumContent()) {
                return 1;
              } else if (!workout1.isPremiumContent() && workout2.isPremiumContent()) {
                return -1;
              } else {
                // Ties within the same premium group keep their load order, since Collections.sort
                // is stable.
                return String.CASE_INSENSITIVE_ORDER.compare(workout1.getResolvedName(),
                                                                         workout2.getResolvedName());
              }
            }
          });
        } else {
          Collections.sort(workouts, new Comparator<BarbellWorkout>() {
            @Override
            public int compare(BarbellWorkout workout1, BarbellWorkout workout2) {
              return String.CASE_INSENSITIVE_ORDER.compare(workout1.getResolvedName(),
                                                                       workout2.getResolvedName());
            }
          });
        }
        return workouts;
      }
    }, Schedulers.io());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Must follow super.onAttach and precede onStart, whose dialog lookup uses the injected
    // workoutTypeInfoManager.
    DIProvider.getDI(context).inject(this);
  }

  @Override
  public void onStart() {
    super.onStart();
    // Null means there is no dialog to show; otherwise it is shown under the tag info_dialog.
    DialogFragment d = workoutTypeInfoManager.getBarbellWorkoutInfoDialog();
    if (d != null) {
      d.show(getFragmentManager(), "info_dialog");
    }
  }

  @Override
  protected Class<? extends WorkoutActivity> getCorrespondingWorkoutActivityClass() {
    return BarbellWorkoutActivity.class;
  }

  @Override
  protected TrainingType getTrainingType() {
    return TrainingType.BARBELL_WORKOUT;
  }
}
