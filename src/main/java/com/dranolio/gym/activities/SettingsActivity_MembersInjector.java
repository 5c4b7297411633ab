package com.dranolio.gym.activities;

import b.b_2;

import com.dranolio.gym.assessment.network.AssessmentApi;
import com.dranolio.gym.network.CoachDownloader;
import com.dranolio.gym.network.SaveWorkoutManager;
import com.dranolio.gym.network.services.coach.CoachApi;
import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.network.services.user.gym.GymUserApi;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserObjectStore;
import com.dranolio.gym.util.LogoutManager;
import com.google.gson.Gson;

import javax.a.a_2;

/**
 * Fills SettingsActivity's injectable fields by direct assignment, so those fields must stay
 * non-private and keep these names. All twelve providers are fixed at construction.
 */
public final class SettingsActivity_MembersInjector implements b_2<SettingsActivity> {
    private final a_2<UserObjectStore> userObjectStoreProvider;

    private final a_2<GymUserManager> gymUserManagerProvider;

    private final a_2<DranolioUserApi> dranolioUserApiProvider;

    private final a_2<GymUserApi> gymUserApiProvider;

    private final a_2<AuthManager> authManagerProvider;

    private final a_2<AssessmentApi> assessmentApiProvider;

    private final a_2<Gson> gsonProvider;

    private final a_2<CoachApi> coachApiProvider;

    private final a_2<SaveWorkoutManager> saveWorkoutManagerLazyProvider;

    private final a_2<CoachDownloader> coachDownloaderLazyProvider;

    private final a_2<LogoutManager> logoutManagerLazyProvider;

    private final a_2<String> localeProvider;

    public SettingsActivity_MembersInjector(
            a_2<UserObjectStore> userObjectStoreProvider,
            a_2<GymUserManager> gymUserManagerProvider,
            a_2<DranolioUserApi> dranolioUserApiProvider,
            a_2<GymUserApi> gymUserApiProvider,
            a_2<AuthManager> authManagerProvider,
            a_2<AssessmentApi> assessmentApiProvider,
            a_2<Gson> gsonProvider,
            a_2<CoachApi> coachApiProvider,
            a_2<SaveWorkoutManager> saveWorkoutManagerLazyProvider,
            a_2<CoachDownloader> coachDownloaderLazyProvider,
            a_2<LogoutManager> logoutManagerLazyProvider,
            a_2<String> localeProvider) {
        this.userObjectStoreProvider = userObjectStoreProvider;
        this.gymUserManagerProvider = gymUserManagerProvider;
        this.dranolioUserApiProvider = dranolioUserApiProvider;
        this.gymUserApiProvider = gymUserApiProvider;
        this.authManagerProvider = authManagerProvider;
        this.assessmentApiProvider = assessmentApiProvider;
        this.gsonProvider = gsonProvider;
        this.coachApiProvider = coachApiProvider;
        this.saveWorkoutManagerLazyProvider = saveWorkoutManagerLazyProvider;
        this.coachDownloaderLazyProvider = coachDownloaderLazyProvider;
        this.logoutManagerLazyProvider = logoutManagerLazyProvider;
        this.localeProvider = localeProvider;
    }

    /**
     * Same as calling the constructor. The argument order must match the constructor's, because
     * several parameters share a type and a swap would still compile.
     */
    public static b_2<SettingsActivity> create(
            a_2<UserObjectStore> userObjectStoreProvider,
            a_2<GymUserManager> gymUserManagerProvider,
            a_2<DranolioUserApi> dranolioUserApiProvider,
            a_2<GymUserApi> gymUserApiProvider,
            a_2<AuthManager> authManagerProvider,
            a_2<AssessmentApi> assessmentApiProvider,
            a_2<Gson> gsonProvider,
            a_2<CoachApi> coachApiProvider,
            a_2<SaveWorkoutManager> saveWorkoutManagerLazyProvider,
            a_2<CoachDownloader> coachDownloaderLazyProvider,
            a_2<LogoutManager> logoutManagerLazyProvider,
            a_2<String> localeProvider) {
        return new SettingsActivity_MembersInjector(
                userObjectStoreProvider,
                gymUserManagerProvider,
                dranolioUserApiProvider,
                gymUserApiProvider,
                authManagerProvider,
                assessmentApiProvider,
                gsonProvider,
                coachApiProvider,
                saveWorkoutManagerLazyProvider,
                coachDownloaderLazyProvider,
                logoutManagerLazyProvider,
                localeProvider);
    }

    @Override
    public void injectMembers(SettingsActivity instance) {
        // This check runs before any provider is touched, so no provider's get() is called for a
        // null target.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each get() is called once per injectMembers call, and the result is stored as it is at
        // that moment.
        instance.userObjectStore = userObjectStoreProvider.get();
        instance.gymUserManager = gymUserManagerProvider.get();
        instance.dranolioUserApi = dranolioUserApiProvider.get();
        instance.gymUserApi = gymUserApiProvider.get();
        instance.authManager = authManagerProvider.get();
        instance.assessmentApi = assessmentApiProvider.get();
        instance.gson = gsonProvider.get();
        instance.coachApi = coachApiProvider.get();
        // The three Lazy fields receive b.a.b_2.a applied to the provider instead of a get()
        // result, so injectMembers never calls get() on these three providers.
        instance.saveWorkoutManagerLazy = b.a.b_2.a(saveWorkoutManagerLazyProvider);
        instance.coachDownloaderLazy = b.a.b_2.a(coachDownloaderLazyProvider);
        instance.logoutManagerLazy = b.a.b_2.a(logoutManagerLazyProvider);
        // The locale is stored once as a plain String. This method does not change it later.
        instance.locale = localeProvider.get();
    }

    /**
     * None of these static setters checks instance. For a null instance the provider's get() still
     * runs before the NullPointerException on the field write.
     */
    public static void injectUserObjectStore(
            SettingsActivity instance, a_2<UserObjectStore> userObjectStoreProvider) {
        instance.userObjectStore = userObjectStoreProvider.get();
    }

    public static void injectGymUserManager(
            SettingsActivity instance, a_2<GymUserManager> gymUserManagerProvider) {
        instance.gymUserManager = gymUserManagerProvider.get();
    }

    public static void injectDranolioUserApi(
            SettingsActivity instance, a_2<DranolioUserApi> dranolioUserApiProvider) {
        instance.dranolioUserApi = dranolioUserApiProvider.get();
    }

    public static void injectGymUserApi(
            SettingsActivity instance, a_2<GymUserApi> gymUserApiProvider) {
        instance.gymUserApi = gymUserApiProvider.get();
    }

    public static void injectAuthManager(
            SettingsActivity instance, a_2<AuthManager> authManagerProvider) {
        instance.authManager = authManagerProvider.get();
    }

    public static void injectAssessmentApi(
            SettingsActivity instance, a_2<AssessmentApi> assessmentApiProvider) {
        instance.assessmentApi = assessmentApiProvider.get();
    }

    public static void injectGson(SettingsActivity instance, a_2<Gson> gsonProvider) {
        instance.gson = gsonProvider.get();
    }

    public static void injectCoachApi(
            SettingsActivity instance, a_2<CoachApi> coachApiProvider) {
        instance.coachApi = coachApiProvider.get();
    }

    public static void injectSaveWorkoutManagerLazy(
            SettingsActivity instance, a_2<SaveWorkoutManager> saveWorkoutManagerLazyProvider) {
        instance.saveWorkoutManagerLazy = b.a.b_2.a(saveWorkoutManagerLazyProvider);
    }

    public static void injectCoachDownloaderLazy(
            SettingsActivity instance, a_2<CoachDownloader> coachDownloaderLazyProvider) {
        instance.coachDownloaderLazy = b.a.b_2.a(coachDownloaderLazyProvider);
    }

    public static void injectLogoutManagerLazy(
            SettingsActivity instance, a_2<LogoutManager> logoutManagerLazyProvider) {
        instance.logoutManagerLazy = b.a.b_2.a(logoutManagerLazyProvider);
    }

    public static void injectLocale(SettingsActivity instance, a_2<String> localeProvider) {
        instance.locale = localeProvider.get();
    }
}
