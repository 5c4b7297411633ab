/*
 * Backs an overview list of exercise challenges, returning ExerciseChallengeActivity as the screen
 * to open and EXERCISE_CHALLENGE as the training type. getWorkouts loads every challenge on the io
 * scheduler and resolves each translation. It then orders them by resolved name, case-insensitive,
 * with premium challenges after free ones for non-coach users. onAttach both injects the fields
 * and asks WorkoutTypeInfoManager for an info dialog, showing it when one is returned.
 */
package com.dranolio.gym.fragments.list;

import android.content.Context;
import android.support.v4.app.DialogFragment;

import com.dranolio.gym.activities.ExerciseChallengeActivity;
import com.dranolio.gym.activities.WorkoutActivity;
import com.dranolio.gym.db.ExerciseChallenge;
import com.dranolio.gym.db.ExerciseChallengeDao;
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

public class ExerciseChallengeListFragment extends WorkoutOverviewFragment {

  protected ExerciseChallengeDao exerciseChallengeDao;
  protected TranslationManager translationManager;
  protected Gson gson;

  protected WorkoutTypeInfoManager workoutTypeInfoManager;

  @Override
  protected Observable<List<? extends Workout>> getWorkouts(boolean isCoachUser) {
    // Async.start launches the load at once on the io scheduler; the returned Observable emits one
    // sorted list.
    return Async.start(new Func0<List<? extends Workout>>() {
      @Override
      public List<? extends Workout> call() {
        List<ExerciseChallenge> exerciseChallenges = exerciseChallengeDao.loadAll();
        for (ExerciseChallenge exerciseChallenge : exerciseChallenges) {
          // Must come before sorting, since both comparators read getResolvedName.
          translationManager.resolveTranslation(exerciseChallenge);
        }
        if (!isCoachUser) {
          Collections.sort(exerciseChallenges, new Comparator<ExerciseChallenge>() {
            @Override
            public int compare(ExerciseChallenge e1, ExerciseChallenge e2) {
              // Only a mixed pair is ordered by premium flag, premium last. Matching flags fall
              // through to the name comparison below.
              if (e1.isPremiumContent() && !e2.isPremiumContent()) {
                return 1;
              } else if (!e1.isPremiumContent() && e2.isPremiumContent()) {
                return -1;
              }
              // Equal names, ignoring case, keep their loaded order because Collections.sort is
              // stable.
              return String.CASE_INSENSITIVE_ORDER.compare(e1.getResolvedName(),
                                                           e2.getResolvedName());
            }
          });
        } else {
          Collections.sort(exerciseChallenges, new Comparator<ExerciseChallenge>() {
            @Override
            public int compare(ExerciseChallenge e1, ExerciseChallenge e2) {
              return String.CASE_INSENSITIVE_ORDER.compare(e1.getResolvedName(),
                                                           e2.getResolvedName());
            }
          });
        }

        return exerciseChallenges;
      }
    }, Schedulers.io());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Injection has to come first: the next step reads workoutTypeInfoManager, which is null until
    // injected.
    DIProvider.getDI(context).inject(this);

    // Asked once per attach rather than in onStart; a null result shows no dialog.
    DialogFragment d = workoutTypeInfoManager.getChallengeInfoDialog();
    if (d != null) {
      d.show(getFragmentManager(), "info_dialog");
    }
  }

  @Override
  protected Class<? extends WorkoutActivity> getCorrespondingWorkoutActivityClass() {
    return ExerciseChallengeActivity.class;
  }

  @Override
  protected TrainingType getTrainingType() {
    return TrainingType.EXERCISE_CHALLENGE;
  }
}
