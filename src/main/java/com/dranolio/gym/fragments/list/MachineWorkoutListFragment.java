/*
 * Lists rowing-machine workouts for WorkoutOverviewFragment, returning MachineWorkoutActivity as
 * the screen to open and MACHINE_WORKOUT as the training type. getWorkouts loads every workout on
 * the io scheduler and resolves each translation. It then sorts with rowingComperator, which
 * orders by the last word of the name, then first-word length, then first word. Non-coach users
 * additionally get premium workouts after free ones. Injection in onAttach must precede loading,
 * and onStart shows the rowing info dialog when the manager returns one.
 */
package com.dranolio.gym.fragments.list;

import android.content.Context;
import android.support.v4.app.DialogFragment;

import com.dranolio.gym.activities.MachineWorkoutActivity;
import com.dranolio.gym.activities.WorkoutActivity;
import com.dranolio.gym.db.MachineWorkout;
import com.dranolio.gym.db.MachineWorkoutDao;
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

public class MachineWorkoutListFragment extends WorkoutOverviewFragment {

  protected MachineWorkoutDao machineWorkoutDao;
  protected TranslationManager translationManager;
  protected Gson gson;

  protected WorkoutTypeInfoManager workoutTypeInfoManager;

  @Override
  protected Observable<List<? extends Workout>> getWorkouts(boolean isCoachUser) {
    // Async.start runs the loader immediately on the io scheduler and returns an Observable
    // emitting the sorted list once.
    return Async.start(new Func0<List<? extends Workout>>() {
      @Override
      public List<? extends Workout> call() {
        List<MachineWorkout> machineWorkouts = machineWorkoutDao.loadAll();
        for (MachineWorkout workout : machineWorkouts) {
          // Must run before sorting, because rowingComperator splits getResolvedName and would
          // throw NullPointerException on a null name.
          translationManager.resolveTranslation(workout);
      }
      if (!isCoachUser) {
          Collections.sort(machineWorkouts, new Comparator<MachineWorkout>() {
              @Override
              public int compare(MachineWorkout workout1, MachineWorkout workout2) {
                // A mixed pair is ordered premium last; a pair with the same flag is decided by
                // rowingComperator.
                if (workout1.isPremiumContent() && !workout2.isPremiumContent()) {
                  return 1;
                } else if (!workout1.isPremiumContent() && workout2.isPremiumContent()) {
                  return -1;
                } else {
                  return rowingComperator.compare(workout1, workout2);
                }
              }
            });
        } else {
          // Coaches get the name ordering alone, with no premium grouping.
          Collections.sort(machineWorkouts, rowingComperator);
        }

        return machineWorkouts;
      }
    }, Schedulers.io());
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    DIProvider.getDI(context).inject(this);
  }

  @Override
  protected Class<? extends WorkoutActivity> getCorrespondingWorkoutActivityClass() {
    return MachineWorkoutActivity.class;
  }

  @Override
  protected TrainingType getTrainingType() {
    return TrainingType.MACHINE_WORKOUT;
  }

  @Override
  public void onStart() {
    super.onStart();
    // The dialog is requested on every onStart; null shows nothing.
    DialogFragment d = workoutTypeInfoManager.getRowingInfoDialog();
    if (d != null) {
      d.show(getFragmentManager(), "info_dialog");
    }
  }

  /**
   * Compares by words, not whole strings. Words between the first and last are ignored, so "A B C"
   * and "A X C" tie and keep their load order. A one-word name uses that word as both first and
   * last.
   */
  protected Comparator<MachineWorkout> rowingComperator = new Comparator<MachineWorkout>() {
    @Override
    public int compare(MachineWorkout c1, MachineWorkout c2) {
      // An empty name splits into one empty word, so index 0 and length - 1 always exist.
      String[] name1 = c1.getResolvedName().split(" ");
      String[] name2 = c2.getResolvedName().split(" ");

      // compare the last word of the names first
      int type = String.CASE_INSENSITIVE_ORDER.compare(name1[name1.length - 1],
              name2[name2.length - 1]
      );

      if (type == 0) {
        // Example: "500m Row" against "2000m Row" ties on "Row". First words have lengths 4 and 5,
        // returning -1, so "500m Row" comes first.
        if (name1[0].length() != name2[0].length()) {
          // then shorter first words come first
          return name1[0].length() - name2[0].length();
        } else {
          // Equal-length first words fall back to case-insensitive order, e.g. "Easy" before
          // "Hard".
          return String.CASE_INSENSITIVE_ORDER.compare(name1[0], name2[0]);
        }
      }
      return type;
    }
  };
}
