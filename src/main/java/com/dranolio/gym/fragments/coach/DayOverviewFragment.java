/*
 * Shows one day of the stored coach week as a list of steps, and opens the matching workout screen
 * when a step is tapped. onCreate reads dayNr from the arguments and injects dependencies.
 * onCreateView installs a DayOverviewAdapter that calls back into this fragment, and onResume
 * loads week id 1 off the main thread and hands the selected day to that adapter. When a launched
 * screen returns a completion code, onActivityResult marks the matching training completed in the
 * database. It then downloads the current plan, reloads the week and swaps in a new adapter.
 * coachWeek stays null until a load finishes.
 */
package com.dranolio.gym.fragments.coach;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.BarbellCoupletActivity;
import com.dranolio.gym.activities.BarbellWorkoutActivity;
import com.dranolio.gym.activities.CurrentCoachDayActivity;
import com.dranolio.gym.activities.ExerciseChallengeActivity;
import com.dranolio.gym.activities.MachineWorkoutActivity;
import com.dranolio.gym.activities.WorkoutDetailActivity;
import com.dranolio.gym.db.CoachDay;
import com.dranolio.gym.db.CoachWeek;
import com.dranolio.gym.db.CoachWeekDao;
import com.dranolio.gym.db.fixed.CoachDayTraining;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.DranolioBaseFragment;
import com.dranolio.gym.fragments.save.CoachArgs;
import com.dranolio.gym.network.CoachDownloader;
import com.dranolio.gym.network.ErrorDialogAction;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.util.GaHelper;
import com.dranolio.gym.util.TranslationManager;
import com.google.gson.Gson;

import java.util.List;
import java.util.UUID;

import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.Observable;
import rx.schedulers.Schedulers;

public class DayOverviewFragment extends DranolioBaseFragment
        implements DayOverviewAdapter.StepClickedListener {

    /**
     * These five fields are filled by DIProvider injection in onCreate and are null before that.
     */
    protected TranslationManager translationManager;
    protected CoachWeekDao coachWeekDao;
    protected Gson gson;
    protected CoachDownloader coachDownloader;
    protected GymUserManager gymUserManager;

    @Bind(R.id.recyclerView)
    protected RecyclerView recyclerView;

    /**
     * Zero-based index into the week's day list, set from ARG_DAY by Dart.inject.
     */
    protected int dayNr;

    private DayOverviewAdapter adapter;

    /**
     * Set by the load in onResume and by coachWeekAction. stepClicked ignores taps while coachWeek
     * is null.
     */
    private CoachDay coachDay;
    private CoachWeek coachWeek;

    /**
     * Result codes that launched screens send back. 2 and 3 mark the first and last training, and
     * 4 + n marks training n; for example, 6 marks index 2.
     */
    public static final int RESULT_WARM_UP_COMPLETED = 2;
    public static final int RESULT_COOL_DOWN_COMPLETED = 3;
    public static final int RESULT_WORKOUT_COMPLETED_SLOT_BASE = 4;


    protected static final String ARG_DAY = "arg_day";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_coach, container, false);
        // The binding must happen before recyclerView is used just below.
        ButterKnife.bind(this, view);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new DayOverviewAdapter();
        adapter.setListener(this);

        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // dayNr is only valid after this call, which throws if the argument is missing.
        Dart.inject(this, getArguments());
        DIProvider.getDI(getContext()).inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        GaHelper.trackScreenView(getActivity(), GaHelper.Screen.COACH_DAY_OVERVIEW);
        GaHelper.trackCoachDayShown(getActivity(), gymUserManager.getCoachGoal(), gymUserManager.getCoachTrainingDays());

        // load the stored week on the io thread, show the day on the main thread
        rx.util.async.Async.start(new Func0<CoachWeek>() {
                    @Override
                    public CoachWeek call() {
                        // The DAO load and the translation pass run on the io scheduler. Any
                        // exception here, such as dayNr beyond the day list, ends up in
                        // ErrorDialogAction instead of updateWeek.
                        CoachWeek loadedWeek = coachWeekDao.load(1L);
                        CoachDay loadedDay = loadedWeek.getCoachDayList().get(dayNr);
                        // The day is processed before it reaches the main thread, so the adapter
                        // receives it already translated.
                        translationManager.resolveTranslationDeep(loadedDay);
                        return loadedWeek;
                    }
                }, Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(new Func1<CoachWeek, CoachDay>() {
                    @Override
                    public CoachDay call(CoachWeek loadedWeek) {
                        // Runs on the main thread, so the fields read by click handlers are
                        // assigned on the thread that reads them.
                        coachWeek = loadedWeek;
                        coachDay = loadedWeek.getCoachDayList().get(dayNr);
                        return coachDay;
                    }
                })
                .subscribe(updateWeek, new ErrorDialogAction(this, gson));
    }

    /**
     * Passes the zero-based dayNr, and the adapter adds one itself.
     */
    protected Action1<CoachDay> updateWeek = new Action1<CoachDay>() {
        @Override
        public void call(CoachDay coachDay) {
            adapter.setData(coachDay, dayNr);
        }
    };

    /**
     * Runs after a completion. It rebuilds the adapter for the reloaded week and swaps it in,
     * discarding existing row views. It then notifies the hosting activity, which must be a
     * CurrentCoachDayActivity or the cast throws.
     */
    protected Action1<CoachWeek> coachWeekAction = new Action1<CoachWeek>() {
        @Override
        public void call(CoachWeek coachWeek) {
            // A null load leaves the current fields and the list on screen unchanged.
            if (coachWeek == null) {
                return;
            }

            DayOverviewFragment.this.coachWeek = coachWeek;
            coachDay = coachWeek.getCoachDayList().get(dayNr);

            translationManager.resolveTranslationDeep(coachDay);

            adapter = new DayOverviewAdapter();
            adapter.setListener(DayOverviewFragment.this);
            adapter.setData(coachDay, dayNr);
            recyclerView.swapAdapter(adapter, true);

            ((CurrentCoachDayActivity) getActivity()).coachWeekUpdated();
        }
    };


    /**
     * Chooses the target screen by position. Index 0 is the warm-up and the last index is the
     * cool-down. Anything in between opens the screen for whichever of couplet, barbell workout,
     * challenge or machine workout is set, checked in that order. Example with 5 trainings: 0 is
     * warm-up, 4 is cool-down, and 1 to 3 go by type.
     */
    @Override
    public void stepClicked(int position) {
        Intent intent;

        if (coachWeek == null) {
            return;
        }

        // The same CoachArgs goes under "extra_coach_params" for every step, and also under
        // "extra_coach_args" for warm-up and cool-down.
        CoachArgs coachArgs = CoachArgs.create(coachWeek.getCoachIndex(), coachWeek.getCurrentWeekNr(),
                dayNr, position, coachWeek.getCurrentWeekType());

        if (position == 0) {
            intent = new Intent(getActivity(), WorkoutDetailActivity.class);
            intent.putExtra("extra_workout_type", "extra_workout_type_warmup");
            intent.putExtra("extra_workout_key", 1L);
            intent.putExtra("extra_name_fragment", "warm_up");
            // A new random id is generated on each tap.
            intent.putExtra("extra_warm_up_id", UUID.randomUUID().toString());
            intent.putExtra("extra_coach_args", coachArgs);
        } else if (position == coachWeek.getCoachDayList().get(dayNr).getCoachDayTrainingList().size() - 1) {
            intent = new Intent(getActivity(), WorkoutDetailActivity.class);
            intent.putExtra("extra_workout_type", "extra_workout_type_cooldown");
            intent.putExtra("extra_workout_key", 1L);
            intent.putExtra("extra_name_fragment", "cool_down");
            intent.putExtra("extra_coach_args", coachArgs);
            intent.putExtra("extra_warm_up_id", UUID.randomUUID().toString());
        } else {
            CoachDayTraining coachDayTraining = coachWeek.getCoachDayList().get(dayNr)
                    .getCoachDayTrainingList().get(position);

            if (coachDayTraining.getBarbellCouplet() != null) {
                // a couplet
                intent = new Intent(getActivity(), BarbellCoupletActivity.class);
                intent.putExtra("extra_workout_id",
                        coachDayTraining.getBarbellCouplet().getId());

                intent.putExtra("extra_work_sets", coachDayTraining.getCoupletWorkSets());
                intent.putExtra("extra_coach_version", coachDayTraining.getCoupletRepetitions());

            } else if (coachDayTraining.getBarbellWorkout() != null) {
                // a barbell workout
                intent = new Intent(getActivity(), BarbellWorkoutActivity.class);
                intent.putExtra("extra_workout_id",
                        coachDayTraining.getBarbellWorkout().getId());
                // A missing variant is logged, and the screen still starts, without
                // "extra_coach_variant".
                if (coachDayTraining.getVariant() == null) {
                    timber.log.Timber.e("Variant null for barbell workout with handle: %s",
                            coachDayTraining.getBarbellWorkout().getHandle());
                } else {
                    intent.putExtra("extra_coach_variant",
                            coachDayTraining.getVariant().getReps());
                }
            } else if (coachDayTraining.getExerciseChallenge() != null) {
                // exercise challenge
                intent = new Intent(getActivity(), ExerciseChallengeActivity.class);
                intent.putExtra("extra_workout_id",
                        coachDayTraining.getExerciseChallenge().getId());
                if (coachDayTraining.getChallengeVersion() == null) {
                    timber.log.Timber.e("Variant null for challenge with handle: %s",
                            coachDayTraining.getExerciseChallenge().getHandle());
                } else {
                    intent.putExtra("extra_coach_variant",
                            coachDayTraining.getChallengeVersion().getVolume());
                }
            } else if (coachDayTraining.getMachineWorkout() != null) {
                // rowingFk
                intent = new Intent(getActivity(), MachineWorkoutActivity.class);
                intent.putExtra("extra_workout_id",
                        coachDayTraining.getMachineWorkout().getId());
                if (coachDayTraining.getVariant() == null) {
                    timber.log.Timber.e("Variant null for rowing with handle: %s",
                            coachDayTraining.getMachineWorkout().getHandle());
                } else {
                    intent.putExtra("extra_coach_variant",
                            coachDayTraining.getVariant().getReps());
                }
            } else {
                // A training with none of the four types set starts nothing.
                return;
            }
        }

        // also add coachArgs for all the training types (and warm-up/cool-down)
        intent.putExtra("extra_coach_params", coachArgs);

        // onActivityResult checks for request code 1.
        startActivityForResult(intent, 1);
    }

    @Override
    public void finishDayClicked() {
        // Closes the hosting activity; this method writes nothing.
        getActivity().finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only codes of 2 or more from request 1 count as a completion. Everything else goes to
        // the superclass.
        if (requestCode == 1 && resultCode >= RESULT_WARM_UP_COMPLETED) {

            // coachDay is still null if onResume's load has not delivered yet. In that case the
            // week is loaded synchronously on the main thread.
            if (coachDay == null) {
                final CoachWeek coachWeek = coachWeekDao.load(1L);
                coachDay = coachWeek.getCoachDayList().get(dayNr);
            }

            if (coachDay != null) {

                CoachDayTraining coachDayTraining = null;
                // Code 3 maps to the last training, code 2 to the first, and 4 + n to training n.
                // A code past the list size throws from get.
                if (resultCode == RESULT_COOL_DOWN_COMPLETED || resultCode == RESULT_WARM_UP_COMPLETED) {
                    if (resultCode == RESULT_COOL_DOWN_COMPLETED) {
                        coachDayTraining = coachDay.getCoachDayTrainingList().
                                get(coachDay.getCoachDayTrainingList().size() - 1);
                    } else {
                        coachDayTraining = coachDay.getCoachDayTrainingList().
                                get(0);
                    }
                } else if (resultCode >= RESULT_WORKOUT_COMPLETED_SLOT_BASE) {
                    coachDayTraining = coachDay.getCoachDayTrainingList().
                            get(resultCode - RESULT_WORKOUT_COMPLETED_SLOT_BASE);
                }

                if (coachDayTraining != null) {
                    // Writes the flag through the training's own update, then updates its day.
                    coachDayTraining.setCompleted(true);
                    coachDayTraining.update();
                    coachDay.update();
                }
            }

            // Only the trainings between the first and last are checked. With two or fewer
            // trainings the loop runs zero times, and the day counts as finished.
            boolean allWorkoutsCompleted = true;

            List<CoachDayTraining> list = coachDay.getCoachDayTrainingList();
            for (int i = 1; i < list.size() - 1; ++i) {
                CoachDayTraining training = list.get(i);
                if (!training.getCompleted()) {
                    allWorkoutsCompleted = false;
                    break;
                }
            }

            if (allWorkoutsCompleted) {
                GaHelper.trackFinishDay(getActivity(), gymUserManager.getCoachGoal(),
                        gymUserManager.getCoachTrainingDays(), 100);
            }

            // download the current coach plan, then reload the stored week
            bindObservable(coachDownloader.downloadCurrentCoachPlan())
                    .flatMap(new Func1<Void, Observable<CoachWeek>>() {
                        @Override
                        public Observable<CoachWeek> call(Void aVoid) {
                            // Runs once the download emits. A null load is passed on and then
                            // ignored by coachWeekAction.
                            return Observable.just(coachWeekDao.load(1L));
                        }
                    })
                    .subscribe(coachWeekAction, new ErrorDialogAction(this, gson));


        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Stores dayNr under ARG_DAY, which Dart reads back in onCreate. Creating the fragment with
     * the bare constructor leaves the argument missing, so onCreate throws.
     */
    public static Fragment newInstance(int dayNr) {
        Bundle args = new Bundle();
        args.putInt(ARG_DAY, dayNr);
        Fragment fragment = new DayOverviewFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
