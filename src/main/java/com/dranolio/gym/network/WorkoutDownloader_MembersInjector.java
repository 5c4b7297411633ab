/*
 * Fills the five dependency fields of a WorkoutDownloader from Dagger providers, either all at
 * once through injectMembers or one at a time through the static inject methods. The providers are
 * handed in once, through the constructor or create, and kept in final fields. Each injection asks
 * the relevant provider for a value at that moment, so whether two downloaders share an object
 * depends on how that provider is scoped. The downloader's fields are written directly rather than
 * through setters or constructor arguments.
 */
package com.dranolio.gym.network;

import dagger.MembersInjector;

import com.dranolio.gym.db.CoachWeekDao;
import com.dranolio.gym.db.DatabaseCleaner;
import com.dranolio.gym.network.services.workouts.WorkoutService;
import com.dranolio.gym.user.GymUserManager;

import javax.inject.Provider;

public final class WorkoutDownloader_MembersInjector
        implements MembersInjector<WorkoutDownloader> {
    /**
     * Each provider is stored rather than its value, so nothing is created until an inject method
     * calls get().
     */
    private final Provider<WorkoutService> workoutServiceProvider;

    private final Provider<NetworkDatabaseConverter> networkDatabaseConverterProvider;

    private final Provider<DatabaseCleaner> databaseCleanerProvider;

    private final Provider<GymUserManager> gymUserManagerProvider;

    private final Provider<CoachWeekDao> coachWeekDaoProvider;

    /**
     * The providers are stored without checks, so a null provider fails only later, with a
     * NullPointerException at injection time.
     */
    public WorkoutDownloader_MembersInjector(
            Provider<WorkoutService> workoutServiceProvider,
            Provider<NetworkDatabaseConverter> networkDatabaseConverterProvider,
            Provider<DatabaseCleaner> databaseCleanerProvider,
            Provider<GymUserManager> gymUserManagerProvider,
            Provider<CoachWeekDao> coachWeekDaoProvider) {
        this.workoutServiceProvider = workoutServiceProvider;
        this.networkDatabaseConverterProvider = networkDatabaseConverterProvider;
        this.databaseCleanerProvider = databaseCleanerProvider;
        this.gymUserManagerProvider = gymUserManagerProvider;
        this.coachWeekDaoProvider = coachWeekDaoProvider;
    }

    /**
     * Static factory with the same effect as calling the constructor with the same five providers.
     */
    public static MembersInjector<WorkoutDownloader> create(
            Provider<WorkoutService> workoutServiceProvider,
            Provider<NetworkDatabaseConverter> networkDatabaseConverterProvider,
            Provider<DatabaseCleaner> databaseCleanerProvider,
            Provider<GymUserManager> gymUserManagerProvider,
            Provider<CoachWeekDao> coachWeekDaoProvider) {
        return new WorkoutDownloader_MembersInjector(workoutServiceProvider,
                networkDatabaseConverterProvider, databaseCleanerProvider, gymUserManagerProvider,
                coachWeekDaoProvider);
    }

    @Override
    public void injectMembers(WorkoutDownloader instance) {
        // Checked first, so a null target fails with a clear message before any provider is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are queried in this order; if one throws, the fields before it stay assigned
        // and the later ones are left untouched.
        instance.workoutService = workoutServiceProvider.get();
        instance.networkDatabaseConverter = networkDatabaseConverterProvider.get();
        instance.databaseCleaner = databaseCleanerProvider.get();
        instance.gymUserManager = gymUserManagerProvider.get();
        instance.coachWeekDao = coachWeekDaoProvider.get();
    }

    /**
     * The single-field variants do no null check, so a null instance throws a NullPointerException
     * without the message used by injectMembers.
     */
    public static void injectWorkoutService(WorkoutDownloader instance,
            Provider<WorkoutService> workoutServiceProvider) {
        instance.workoutService = workoutServiceProvider.get();
    }

    public static void injectNetworkDatabaseConverter(WorkoutDownloader instance,
            Provider<NetworkDatabaseConverter> networkDatabaseConverterProvider) {
        instance.networkDatabaseConverter = networkDatabaseConverterProvider.get();
    }

    public static void injectDatabaseCleaner(WorkoutDownloader instance,
            Provider<DatabaseCleaner> databaseCleanerProvider) {
        instance.databaseCleaner = databaseCleanerProvider.get();
    }

    public static void injectGymUserManager(WorkoutDownloader instance,
            Provider<GymUserManager> gymUserManagerProvider) {
        instance.gymUserManager = gymUserManagerProvider.get();
    }

    public static void injectCoachWeekDao(WorkoutDownloader instance,
            Provider<CoachWeekDao> coachWeekDaoProvider) {
        instance.coachWeekDao = coachWeekDaoProvider.get();
    }
}
