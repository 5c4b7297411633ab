/*
 * Shows a machine workout before it starts: its rounds repeated by a chosen volume, the points
 * that volume earns, the personal best for that volume, and a start button. onCreateView binds the
 * views, reads the arguments, injects dependencies, sets the volume, then computes points,
 * requests the personal best and builds the round rows. When the volume dialog reports a choice
 * through itemSelected, the volume, rows, points and personal best are all refreshed. The start
 * button passes volume, points and personal best state to WorkoutDetailActivity. If that activity
 * returns result code 45, the host WorkoutActivity is told to finish.
 */
package com.dranolio.gym.fragments.overview;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.WorkoutActivity;
import com.dranolio.gym.activities.WorkoutDetailActivity;
import com.dranolio.gym.data.MachineWorkoutParams;
import com.dranolio.gym.db.Exercise;
import com.dranolio.gym.db.MachineWorkout;
import com.dranolio.gym.db.Round;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.AbstractVideoEnabledFragment;
import com.dranolio.gym.fragments.dialogs.GenericSelectionDialogFragment;
import com.dranolio.gym.fragments.save.CoachArgs;
import com.dranolio.gym.network.ErrorDialogAction;
import com.dranolio.gym.network.services.user.gym.TrainingVariant;
import com.dranolio.gym.network.services.workouts.TrainingType;
import com.dranolio.gym.user.WorkoutTypeInfoManager;
import com.dranolio.gym.util.GaHelper;
import com.dranolio.gym.util.PersonalBestManager;
import com.dranolio.gym.util.WeightUtils;
import com.dranolio.gym.util.WorkoutPointsUtil;
import com.dranolio.gym.views.PBBarbellWorkoutOverviewView;
import com.dranolio.gym.views.PointsView;
import com.dranolio.gym.views.WorkoutDetailView;
import com.dranolio.gym.views.WorkoutOverviewGraphView;
import com.dranolio.gym.views.WorkoutPauseRow;
import com.dranolio.gym.views.WorkoutRoundContainer;
import com.dranolio.gym.views.WorkoutVideoRow;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

public class MachineWorkoutOverviewFragment extends AbstractVideoEnabledFragment implements
    GenericSelectionDialogFragment.GenericDialogListener {


  protected static final String ARG_MACHINE_WORKOUT = "ARG_MACHINE_WORKOUT";
  protected static final String ARG_COACH_VARIANT = "arg_coach_variant";
  /**
   * Request code for the detail activity, checked in onActivityResult.
   */
  private static final int REQUEST_START_DETAILS = 3;
  /**
   * Request code for the volume dialog; only a selection carrying this code rebuilds the rounds.
   */
  protected static final int VOLUME_REQUEST = 2;

  /**
   * When set, the coach fixes the volume, and the volume view loses its click listener.
   */
  protected Integer coachVariant;

  protected CoachArgs coachArgs;

  protected MachineWorkout machineWorkout;

  @Bind(R.id.points) protected PointsView pointsView;
  @Bind(R.id.focus) protected WorkoutDetailView focusView;
  @Bind(R.id.pbOverview) protected PBBarbellWorkoutOverviewView pbOverviewView;
  @Bind(R.id.roundsContainer) protected LinearLayout roundsContainer;
  @Bind(R.id.weightLevelContainerDropShadow) protected ImageView weightLevelContainerDropShadow;
  @Bind(R.id.graph) protected WorkoutOverviewGraphView workoutOverviewGraphView;
  @Bind(R.id.startWorkoutButton) protected Button startButton;
  @Bind(R.id.volume) protected WorkoutDetailView volumeView;

  protected WeightUtils weightUtils;
  protected PersonalBestManager personalBestManager;
  protected Gson gson;
  protected WorkoutTypeInfoManager workoutTypeInfoManager;
  /**
   * volume is how many times the round list is run; points is recomputed from it each time the
   * volume changes.
   */
  protected int volume, points;

  /**
   * Integer.MAX_VALUE marks that there is no personal best, and this value is passed to the detail
   * activity in that case.
   */
  private int pbTime = Integer.MAX_VALUE;
  private boolean pbWasStared = false;

  private Subscription updatePbSubscription;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_machine_workout_overview, container, false);
    // The order matters: views must be bound before they are used, arguments read before
    // machineWorkout is used, and dependencies injected before updatePb uses personalBestManager.
    ButterKnife.bind(this, v);
    Dart.inject(this, getArguments());
    DIProvider.getDI(getContext()).inject(this);

    focusView.setSelection(machineWorkout.getFocusArea().getUiRepresentation());
    startButton.setText(getString(R.string.all_detail_views_start_workout_name_button, machineWorkout.getTitle()));

    // Hidden until the personal best lookup reports a result.
    pbOverviewView.setVisibility(View.GONE);

    if (coachVariant != null) {
      volume = coachVariant;
      // remove onclick listener
      volumeView.setOnClickListener(null);
    } else {
      volume = 1;
    }
    volumeView.setSelection(Integer.toString(volume));
    // Points depend on both the workout and the volume, so they are computed only after the volume
    // is settled.
    points = WorkoutPointsUtil.calculatePoints(machineWorkout, volume);
    pointsView.setPoints(points);

    updatePb();

    setRoundData();

    return v;
  }

  /**
   * Fills roundsContainer and the graph for the current volume; a caller must clear
   * roundsContainer first, or the rows are added twice. With more than one round the whole round
   * list repeats: 3 rounds at volume 2 give 6 rows. A single round stays as one row, and its
   * repeat count is multiplied instead.
   */
  protected void setRoundData() {
    List<Round> roundList;
    if (machineWorkout.getRoundList().size() > 1) {
      // With several rounds this is a new list; with a single round, roundList below is the
      // workout's own list object, which this method only reads.
      roundList = new ArrayList<>(machineWorkout.getRoundList().size() * volume);

      //now expand the rounds if more than 1 was selected
      for (int i = 0; i < volume; i++) {
        roundList.addAll(machineWorkout.getRoundList());
      }
    } else {
      roundList = machineWorkout.getRoundList();
    }

    // rounds are numbered one by one only when no round repeats
    boolean currentRound = true;
    // Any round with more than one rep turns off the running round numbers, so the rounds show a
    // repeat count instead.
    for (Round round : machineWorkout.getRoundList()) {
      if (round.getReps() > 1) {
        currentRound = false;
        break;
      }
    }

    // A single round is not expanded into rows, but the graph still gets it volume times. For
    // example, volume 3 draws three copies.
    if (volume > 1 && machineWorkout.getRoundList().size() == 1) {
      List<Round> roundListGraphData = new ArrayList<>(machineWorkout.getRoundList().size() * volume);
      for (int i = 0; i < volume; i++) {
        roundListGraphData.addAll(machineWorkout.getRoundList());
      }
      workoutOverviewGraphView.setData(roundListGraphData, machineWorkout.getWorkoutType());
    } else {
      workoutOverviewGraphView.setData(roundList, machineWorkout.getWorkoutType());
    }

    for (int i = 0; i < roundList.size(); i++) {
      final Round round = roundList.get(i);

      final WorkoutRoundContainer workoutRoundContainer = new WorkoutRoundContainer(getContext());

      for (int j = 0; j < round.getExerciseList().size(); j++) {
        // The cast assumes every element of the round's exercise list is an Exercise.
        final Exercise exercise = (Exercise) round.getExerciseList().get(j);

        final WorkoutVideoRow exerciseRow = new WorkoutVideoRow(getContext());
        exerciseRow.setContent(exercise, this);
        registerVideoRowWithUrl(exerciseRow, exercise.getVideoUrl());
        workoutRoundContainer.addVideoRow(exerciseRow);
        workoutRoundContainer.addSeparator();

        // only show Pauses inside the same round --> we use the roundTime as a pause to the next round
        if (exercise.getRestingTime() > 0) {
          // don't show the last pause
          if (i != roundList.size() - 1 || j != round.getExerciseList().size() - 1 || round.getReps() != 1) {
            final WorkoutPauseRow p = new WorkoutPauseRow(getContext());
            p.setPauseLength(exercise.getRestingTime());
            p.isBetweenTwoExercises(true);
            workoutRoundContainer.addView(p);
            workoutRoundContainer.addSeparator();
          }
        }
      }

      // Example with numbering on: 3 rounds at volume 2 make 6 rows, numbered 0 to 5 out of 6.
      // Example with a single round of 4 reps at volume 3: the second branch shows 12.
      if (currentRound) {
        workoutRoundContainer.setCurrentRound(i, roundList.size());
      } else if (machineWorkout.getRoundList().size() == 1) {
        workoutRoundContainer.setNumberOfRounds(round.getReps() * volume);
      } else {
        workoutRoundContainer.setNumberOfRounds(round.getReps());
      }

      roundsContainer.addView(workoutRoundContainer);


      // A round's rest is shown between rows and never after the last one; it is added to
      // roundsContainer itself, not inside the round's container.
      if (round.getRestingTime() > 0) {
        // don't show the last pause
        if (i != roundList.size() - 1) {
          final WorkoutPauseRow p = new WorkoutPauseRow(getContext());
          p.setPauseLength(round.getRestingTime());
          p.isBetweenTwoExercises(false);
          roundsContainer.addView(p);
        }
      }
    }
  }

  @OnClick(R.id.startWorkoutButton) public void startButtonClicked() {
    GaHelper.trackRowingVolumeUsed(getActivity(), machineWorkout, volume);
    GaHelper.trackTrainingStarted(getActivity(), machineWorkout, TrainingType.MACHINE_WORKOUT, volume);
    final Intent i = new Intent(getContext(), WorkoutDetailActivity.class);
    i.putExtra("extra_workout_type", "extra_workout_type_machine_workout");
    i.putExtra("extra_workout_key", machineWorkout.getId());
    // Carries the current volume, points and personal best state. With no personal best this is
    // MAX_VALUE and false.
    i.putExtra("extra_machine_workout_params",
        MachineWorkoutParams.create(volume, points, pbTime, pbWasStared));
    i.putExtra("extra_name_fragment", machineWorkout.getNameFragment());
    // Coach arguments are passed on only when this fragment was opened for a coach.
    if (coachArgs != null) {
      i.putExtra("extra_coach_args", coachArgs);
    }
    startActivityForResult(i, REQUEST_START_DETAILS);
  }

  @Override
  public void itemSelected(int requestCode, int selection) {
    // A negative selection means nothing was chosen, so the current volume and views stay as they
    // are.
    if (selection < 0) {
      return;
    }
    if (requestCode == VOLUME_REQUEST) {
      // Selection is zero-based: selection 0 gives volume 1, selection 2 gives volume 3.
      volume = selection + 1;
      volumeView.setSelection(Integer.toString(volume));
      // The old rows must be removed first, because setRoundData only adds rows.
      roundsContainer.removeAllViews();
      setRoundData();
    }
    // This runs for any request code with a non-negative selection, not only for the volume
    // request.
    points = WorkoutPointsUtil.calculatePoints(machineWorkout, volume);
    pointsView.setPoints(points);

    updatePb();
  }

  protected void updatePb() {
    // The personal best is looked up by the workout handle and the current volume, so each volume
    // has its own best. Errors go to an error dialog action.
    bindObservable(personalBestManager.getPersonalBestForRowing(machineWorkout
        .getHandle(), volume)).subscribe(updatePbAction, new ErrorDialogAction(this, gson));
  }

  /**
   * Keeps the shown personal best and the pbTime and pbWasStared fields in step, so the start
   * button always sends what is on screen.
   */
  protected Action1<TrainingVariant> updatePbAction = new Action1<TrainingVariant>() {
    @Override
    public void call(TrainingVariant trainingVariant) {
      // A null result means there is no personal best for this volume, so the view is hidden and
      // the state reset to its defaults.
      if (trainingVariant == null) {
        pbOverviewView.setVisibility(View.GONE);
        pbTime = Integer.MAX_VALUE;
        pbWasStared = false;
      } else {
        pbOverviewView.setVisibility(View.VISIBLE);
        pbOverviewView.setTimeStared(trainingVariant.bestSession.starred, true);
        // createdAt is multiplied by 1000 as a long, so the product cannot overflow an int.
        pbOverviewView.setPbTime(trainingVariant.bestSession.createdAt * 1000L);
        // The time is split into minutes and seconds: 125 gives 2 and 5.
        pbOverviewView.setTimeOnly(trainingVariant.bestSession.time / 60, trainingVariant.bestSession.time % 60);
        pbTime = trainingVariant.bestSession.time;
        pbWasStared = trainingVariant.bestSession.starred;
      }
    }
  };

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Result code 45 from the detail request makes the host finish; this cast assumes the host is
    // a WorkoutActivity.
    if (requestCode == REQUEST_START_DETAILS && resultCode == 45) {
      ((WorkoutActivity) getActivity()).finishFromCoachExercise();
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override
  public void onStart() {
    super.onStart();
    // The info dialog is shown on every start for which the manager returns one.
    DialogFragment infoDialog = workoutTypeInfoManager.getRowingInfoDialog();
    if (infoDialog != null) {
      infoDialog.show(getFragmentManager(), "info_dialog");
    }
  }

  public static Fragment newInstance(MachineWorkout machineWorkout) {
    // Without coach data, both optional arguments stay out of the bundle effectively, so the
    // volume defaults to 1.
    return newInstance(machineWorkout, null, null);
  }

  public static Fragment newInstance(MachineWorkout machineWorkout, CoachArgs coachArgs, Integer coachVariant) {

    Bundle args = new Bundle();
    args.putSerializable(ARG_MACHINE_WORKOUT, machineWorkout);
    // Stored even when null; the argument reader then leaves coachArgs null.
    args.putParcelable("extra_coach_params", coachArgs);
    // Left out when null, so coachVariant stays null after the arguments are read.
    if (coachVariant != null) {
      args.putInt(ARG_COACH_VARIANT, coachVariant);
    }
    Fragment f = new MachineWorkoutOverviewFragment();
    f.setArguments(args);
    return f;
  }
}
