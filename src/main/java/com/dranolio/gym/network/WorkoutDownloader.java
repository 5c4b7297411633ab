/*
 * Refreshes five kinds of workout data from the backend and stores them in the local database.
 * Each download runs a fetch, then either skips the write or replaces all local rows of that type
 * from the response. The write is skipped when the response is marked cached and local rows of
 * that type already exist. downloadUpdates runs the five downloads one after another and clears
 * the stored coach weeks if any of them wrote fresh data. The noCache flag becomes a no-cache
 * header on every fetch.
 */
package com.dranolio.gym.network;

import com.dranolio.core.util.RxSchedulerUtil;
import com.dranolio.gym.db.BarbellCouplet;
import com.dranolio.gym.db.BarbellWorkout;
import com.dranolio.gym.db.CoachWeekDao;
import com.dranolio.gym.db.DatabaseCleaner;
import com.dranolio.gym.db.ExerciseChallenge;
import com.dranolio.gym.db.MachineWorkout;
import com.dranolio.gym.db.WarmUpCoolDown;
import com.dranolio.gym.network.services.coach.NetworkCooldown;
import com.dranolio.gym.network.services.workouts.NetworkBarbellCouplet;
import com.dranolio.gym.network.services.workouts.NetworkBarbellWorkout;
import com.dranolio.gym.network.services.workouts.NetworkExerciseChallenge;
import com.dranolio.gym.network.services.workouts.NetworkMachineWorkout;
import com.dranolio.gym.network.services.workouts.NetworkWorkout;
import com.dranolio.gym.network.services.workouts.WorkoutService;
import com.dranolio.gym.user.GymUserManager;

import java.util.List;

import rx.functions.Func1;
import rx.Observable;

public class WorkoutDownloader {

    protected static final String CACHE_HEADER_NO_CACHE = "no-cache";

    protected WorkoutService workoutService;
    protected CoachWeekDao coachWeekDao;
    protected DatabaseCleaner databaseCleaner;
    protected GymUserManager gymUserManager;
    protected NetworkDatabaseConverter networkDatabaseConverter;

    public Observable<Void> downloadUpdates() {
        return downloadUpdates(false);
    }

    /**
     * concat subscribes to each download only after the previous one completes, so an error, such
     * as an empty list, ends the chain and the later types are not refreshed.
     */
    public Observable<Void> downloadUpdates(boolean noCache) {
        return Observable
                .concat(downloadChallenges(noCache), downloadMachineWorkouts(noCache),
                        downloadBarbellWorkouts(noCache), downloadBarbellCouplets(noCache),
                        downloadWarmUpCoolDowns(noCache))
                .toList()
                .flatMap(new Func1<List<Boolean>, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(List<Boolean> cachedList) {
                        // Each boolean is true when that type was skipped as cached. For example,
                        // [true, true, false, true, true] means one type was rewritten, so the
                        // coach weeks are deleted.
                        if (cachedList.contains(false)) {
                            coachWeekDao.deleteAll();
                        }

                        return Observable.just((Void) null);
                    }
                });
    }

    private Observable<Boolean> downloadChallenges(boolean noCache) {
        return downloadAndUpdate(workoutService.fetchExerciseWorkouts(getCacheControlHeader(noCache)),
                ExerciseChallenge.class, NetworkExerciseChallenge.class);
    }

    private Observable<Boolean> downloadMachineWorkouts(boolean noCache) {
        return downloadAndUpdate(workoutService.fetchMachineWorkouts(getCacheControlHeader(noCache)),
                MachineWorkout.class, NetworkMachineWorkout.class);
    }

    private Observable<Boolean> downloadBarbellWorkouts(boolean noCache) {
        return downloadAndUpdate(workoutService.fetchBarbellWorkouts(getCacheControlHeader(noCache)),
                BarbellWorkout.class, NetworkBarbellWorkout.class);
    }

    private Observable<Boolean> downloadBarbellCouplets(boolean noCache) {
        return downloadAndUpdate(workoutService.fetchBarbellCouplets(getCacheControlHeader(noCache)),
                BarbellCouplet.class, NetworkBarbellCouplet.class);
    }

    private Observable<Boolean> downloadWarmUpCoolDowns(boolean noCache) {
        return downloadAndUpdate(workoutService.fetchCoolDown(getCacheControlHeader(noCache)),
                WarmUpCoolDown.class, NetworkCooldown.class);
    }

    /**
     * Execute the given call to fetch the data from the backend, parse the result and store that
     * inside the db.
     * <p/>
     * The call always has to return something.
     *
     * @return true if the data was cached and already present in the db
     */
    private <T extends NetworkWorkout> Observable<Boolean> downloadAndUpdate(Observable<List<T>> request, final Class localType, final Class<T> networkType) {
        return request
                .flatMap(insertInDatabase(localType, networkType))
                .compose(RxSchedulerUtil.applyMainAndIoSchedulers());
    }

    private <T extends NetworkWorkout> Func1<List<T>, Observable<Boolean>> insertInDatabase(
            final Class localType, final Class<T> networkType) {
        return new Func1<List<T>, Observable<Boolean>>() {
            @Override
            public Observable<Boolean> call(List<T> data) {
                // The exception thrown inside flatMap reaches subscribers as an error. It stops an
                // empty response from clearing the table and leaving it empty, and the cached
                // check below reads element 0.
                if (data.isEmpty()) {
                    throw new IllegalStateException("Empty data from backend");
                }

                // Both conditions must hold to skip: a cached response with no local rows of that
                // type still goes on to write, so an emptied table is refilled from the cache.
                if (data.get(0).cached && networkDatabaseConverter.itemsExistInDb(localType)) {
                    return Observable.just(true);
                }

                // Deleting before creating keeps rows removed on the backend from lingering; the
                // false result tells downloadUpdates that fresh data was written.
                databaseCleaner.deleteAll(localType);

                for (int i = 0; i < data.size(); i++) {
                    networkDatabaseConverter.create(data.get(i));
                }

                return Observable.just(false);
            }
        };
    }

    /**
     * downloadUpdates(true) sends "no-cache" on all five fetches, while downloadUpdates() passes
     * null.
     */
    protected static String getCacheControlHeader(boolean noCache) {
        return noCache ? CACHE_HEADER_NO_CACHE : null;
    }
}
