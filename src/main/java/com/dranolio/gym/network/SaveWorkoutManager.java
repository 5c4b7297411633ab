/*
 * Sends finished workouts to the backend and keeps the failed ones in a local queue to retry
 * later. sendCompletedWorkout posts a workout at most once in a row for the same UUID. On failure
 * it stores the request JSON, the accept header and any coach indices as a BackendSaveQueue row,
 * then schedules a persisted one-off task. tryToSendQueue later replays every stored row and
 * deletes each row the backend accepts. The DAO, service, Gson and network manager fields are
 * filled by field injection after construction, so no public method may run before that.
 */
package com.dranolio.gym.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.dranolio.gym.db.BackendSaveQueue;
import com.dranolio.gym.db.BackendSaveQueueDao;
import com.dranolio.gym.di.NetworkModule;
import com.dranolio.gym.fragments.save.AbstractSavingParams;
import com.dranolio.gym.fragments.save.CoachArgs;
import com.dranolio.gym.network.services.workouts.WorkoutService;
import com.dranolio.gym.services.SendStoredMeasurementsTaskService;
import com.google.android.gms.gcm.OneoffTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import timber.log.Timber;

import java.util.List;
import java.util.Map;

import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.Observable;
import rx.schedulers.Schedulers;

public class SaveWorkoutManager {

    /**
     * Holds the UUID of the last workout handed to the backend and is read back to suppress
     * duplicate sends.
     */
    protected static final String PREF_LAST_SAVED_WORKOUT_UUID = "PREF_LAST_SAVED_WORKOUT_UUID";
    private static final String TASK_RESEND_SAVED_WORKOUTS = "task_resend_saved_workouts";

    protected BackendSaveQueueDao backendSaveQueueDao;
    protected WorkoutService workoutService;
    protected Gson gson;

    protected final SharedPreferences preference;

    /**
     * Wrapped in a Lazy so the network manager is only obtained on the first get(), when a task is
     * scheduled or cancelled.
     */
    protected dagger.Lazy<com.google.android.gms.gcm.GcmNetworkManager> gcmNetworkManager;

    public SaveWorkoutManager(Context context) {
        preference = context.getSharedPreferences("save_workout_manager", Context.MODE_PRIVATE);
    }

    public Observable<Boolean> sendCompletedWorkout(final AbstractSavingParams savingParams) {
        // Only the latest UUID is kept. Sending workout A twice returns true without a request,
        // but sending A, then B, then A again posts A a second time.
        boolean alreadySent = preference.getString(PREF_LAST_SAVED_WORKOUT_UUID, "")
                .equals(savingParams.workoutUuid());

        if (alreadySent) {
            return Observable.just(true);
        }

        // The UUID is recorded before the request runs, so a repeat call for the same workout
        // returns true even if the first attempt failed; that failed attempt is covered by the
        // queue instead.
        preference.edit()
                .putString(PREF_LAST_SAVED_WORKOUT_UUID, savingParams.workoutUuid())
                .apply();

        // retry(3L) resubscribes up to three more times, so up to four attempts are made before
        // doOnError sees the error; a successful Void result is mapped to true.
        return workoutService.saveFinishedWorkout(savingParams.completedWorkoutHref(), null,
                savingParams.toBackendRepresentation())
                .retry(3L)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .flatMap(new Func1<Void, Observable<Boolean>>() {
                    @Override
                    public Observable<Boolean> call(Void aVoid) {
                        return Observable.just(true);
                    }
                })
                .doOnError(new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        BackendSaveQueue item = new BackendSaveQueue();
                        item.setCompletedWorkoutHref(savingParams.completedWorkoutHref());
                        item.setBackendJson(gson.toJson(savingParams.toBackendRepresentation()));
                        // The accept header is stored with the row so that the replay in
                        // tryToSendItem sends the same media type as the original request.
                        item.setAcceptHeader(NetworkModule.GYM_CUSTOM_MEDIA_TYPE.toString());
                        CoachArgs coachArgs = savingParams.coachArgs();
                        // Coach indices are only written for workouts that carry coach args;
                        // getUnsyncedWorkoutsForCoachWeek filters rows by the stored week.
                        if (coachArgs != null) {
                            item.setCoachWeek(coachArgs.weekIndex());
                            item.setCoachDay(coachArgs.dayIndex());
                            item.setCoachSlot(coachArgs.slotIndex());
                        }
                        backendSaveQueueDao.insert(item);

                        scheduleResendSavedWorkouts();
                    }
                });
    }

    /**
     * Every scheduling uses the same tag and service. The task may run between 5 and 86400 seconds
     * after scheduling and is persisted by the network manager.
     */
    protected void scheduleResendSavedWorkouts() {
        OneoffTask.Builder builder = new OneoffTask.Builder()
                .setService(SendStoredMeasurementsTaskService.class)
                .setTag(TASK_RESEND_SAVED_WORKOUTS)
                .setRequiredNetwork(0)
                .setPersisted(true)
                .setExecutionWindow(5L, 86400L);

        gcmNetworkManager.get().schedule(builder.build());
    }

    /**
     * Returns true on every path. When the queue has rows, they are loaded on the io scheduler and
     * each one is sent with its own subscription, so one failed row does not stop the others.
     */
    public boolean tryToSendQueue() {
        if (backendSaveQueueDao.count() == 0) {
            return true;
        }

        rx.util.async.Async.start(new Func0<List<BackendSaveQueue>>() {
                    @Override
                    public List<BackendSaveQueue> call() {
                        return backendSaveQueueDao.loadAll();
                    }
                }, Schedulers.io())
                .subscribe(new Action1<List<BackendSaveQueue>>() {
                    @Override
                    public void call(List<BackendSaveQueue> items) {
                        for (BackendSaveQueue item : items) {
                            tryToSendItem(item);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Timber.e(throwable, "Error on fetching ");
                    }
                });
        return true;
    }

    /**
     * Shared by every replayed row. Each failing row schedules the resend task again, so three
     * failures in one pass schedule it three times under the same tag.
     */
    private final Action1<Throwable> errorAction = new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
            Timber.w(throwable, "Unable to resend workouts.");
            scheduleResendSavedWorkouts();
        }
    };

    /**
     * The row holds only JSON text, so the body is parsed back into a generic map before being
     * posted with the stored href and accept header.
     */
    private void tryToSendItem(final BackendSaveQueue item) {
        String backendJson = item.getBackendJson();

        Map<String, Object> backend = gson.fromJson(backendJson, new TypeToken<Map<String, Object>>() {
        }.getType());

        workoutService.saveFinishedWorkoutWithHeader(item.getCompletedWorkoutHref(), null,
                item.getAcceptHeader(), backend)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Action1<Void>() {
                       @Override
                       public void call(Void aVoid) {
                           // The row is deleted only on success, so a row that fails stays queued
                           // for the next pass.
                           item.delete();
                       }
                   },
                        errorAction);
    }

    /**
     * Schedules the resend task only while queued rows remain.
     */
    public void scheduleTasksIfNecessary() {
        if (backendSaveQueueDao.count() > 0) {
            scheduleResendSavedWorkouts();
        }
    }

    public boolean hasUnsyncedWorkouts() {
        return backendSaveQueueDao.count() > 0;
    }

    /**
     * Clears the whole queue and cancels every task for the service class, not only the task with
     * the resend tag.
     */
    public void deleteAllWorkouts() {
        backendSaveQueueDao.deleteAll();
        gcmNetworkManager.get().cancelAllTasks(SendStoredMeasurementsTaskService.class);
    }

    public List<BackendSaveQueue> getUnsyncedWorkoutsForCoachWeek(int coachWeek) {
        return backendSaveQueueDao.queryBuilder()
                .where(BackendSaveQueueDao.Properties.CoachWeek.eq(coachWeek)).list();
    }
}
