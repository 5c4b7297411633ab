/*
 * Fills the injectable fields of a SettingsActivity from twelve javax.inject Providers, through
 * Dagger's MembersInjector interface. create stores the providers in a new injector, and
 * injectMembers later assigns every field in one pass; each static inject method assigns a single
 * field from a provider passed in. Nine fields receive the provider's current value at injection
 * time, and the three backed by the saveWorkoutManager, coachDownloader and logoutManager
 * providers receive Dagger Lazy wrappers. The providers are kept for the injector's lifetime and
 * are asked again on every injection.
 */
package com.dranolio.gym.activities;

import dagger.MembersInjector;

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

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
    /**
     * Each field holds a Provider rather than a value, so nothing is resolved until injectMembers
     * or a static inject method runs; the provider decides whether two injections yield the same
     * object.
     */
    private final Provider<UserObjectStore> userObjectStoreProvider;

    private final Provider<GymUserManager> gymUserManagerProvider;

    private final Provider<DranolioUserApi> dranolioUserApiProvider;

    private final Provider<GymUserApi> gymUserApiProvider;

    private final Provider<AuthManager> authManagerProvider;

    private final Provider<AssessmentApi> assessmentApiProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<CoachApi> coachApiProvider;

    /**
     * The three providers named Lazy are stored like the rest and wrapped only at injection. A new
     * wrapper is built on each injection, so a value cached by an earlier wrapper is not carried
     * over.
     */
    private final Provider<SaveWorkoutManager> saveWorkoutManagerLazyProvider;

    private final Provider<CoachDownloader> coachDownloaderLazyProvider;

    private final Provider<LogoutManager> logoutManagerLazyProvider;

    /**
     * This is the only String dependency. All twelve provider types differ, so swapping two
     * arguments in create or in the constructor fails to compile rather than crossing fields.
     */
    private final Provider<String> localeProvider;

    /**
     * Stores the providers as given, with no null checks. A null provider among the nine read with
     * get() surfaces as a NullPointerException only when injectMembers runs.
     */
    public SettingsActivity_MembersInjector(
            Provider<UserObjectStore> userObjectStoreProvider,
            Provider<GymUserManager> gymUserManagerProvider,
            Provider<DranolioUserApi> dranolioUserApiProvider,
            Provider<GymUserApi> gymUserApiProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<AssessmentApi> assessmentApiProvider,
            Provider<Gson> gsonProvider,
            Provider<CoachApi> coachApiProvider,
            Provider<SaveWorkoutManager> saveWorkoutManagerLazyProvider,
            Provider<CoachDownloader> coachDownloaderLazyProvider,
            Provider<LogoutManager> logoutManagerLazyProvider,
            Provider<String> localeProvider) {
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
     * Static factory that forwards its arguments in the same order to the constructor and returns
     * the injector as a MembersInjector.
     */
    public static MembersInjector<SettingsActivity> create(
            Provider<UserObjectStore> userObjectStoreProvider,
            Provider<GymUserManager> gymUserManagerProvider,
            Provider<DranolioUserApi> dranolioUserApiProvider,
            Provider<GymUserApi> gymUserApiProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<AssessmentApi> assessmentApiProvider,
            Provider<Gson> gsonProvider,
            Provider<CoachApi> coachApiProvider,
            Provider<SaveWorkoutManager> saveWorkoutManagerLazyProvider,
            Provider<CoachDownloader> coachDownloaderLazyProvider,
            Provider<LogoutManager> logoutManagerLazyProvider,
            Provider<String> localeProvider) {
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
        // The null check runs before any provider is called, so a null activity triggers no
        // dependency lookups.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are assigned top to bottom with one get() each. If a provider throws, the fields
        // above it keep their new values and the ones below keep their old ones. Calling
        // injectMembers again calls every get() again and overwrites all twelve fields.
        instance.userObjectStore = userObjectStoreProvider.get();
        instance.gymUserManager = gymUserManagerProvider.get();
        instance.dranolioUserApi = dranolioUserApiProvider.get();
        instance.gymUserApi = gymUserApiProvider.get();
        instance.authManager = authManagerProvider.get();
        instance.assessmentApi = assessmentApiProvider.get();
        instance.gson = gsonProvider.get();
        instance.coachApi = coachApiProvider.get();
        // The three Lazy fields receive dagger.internal.DoubleCheckLazy.create applied to the provider instead of a get()
        // result, so injectMembers never calls get() on these three providers.
        instance.saveWorkoutManagerLazy = dagger.internal.DoubleCheckLazy.create(saveWorkoutManagerLazyProvider);
        instance.coachDownloaderLazy = dagger.internal.DoubleCheckLazy.create(coachDownloaderLazyProvider);
        instance.logoutManagerLazy = dagger.internal.DoubleCheckLazy.create(logoutManagerLazyProvider);
        instance.locale = localeProvider.get();
    }

    /**
     * These single-field methods do not check instance for null. By Java's evaluation order, the
     * provider's get() runs first, and only then does the assignment throw a NullPointerException.
     */
    public static void injectUserObjectStore(
            SettingsActivity instance, Provider<UserObjectStore> userObjectStoreProvider) {
        instance.userObjectStore = userObjectStoreProvider.get();
    }

    public static void injectGymUserManager(
            SettingsActivity instance, Provider<GymUserManager> gymUserManagerProvider) {
        instance.gymUserManager = gymUserManagerProvider.get();
    }

    public static void injectDranolioUserApi(
            SettingsActivity instance, Provider<DranolioUserApi> dranolioUserApiProvider) {
        instance.dranolioUserApi = dranolioUserApiProvider.get();
    }

    public static void injectGymUserApi(
            SettingsActivity instance, Provider<GymUserApi> gymUserApiProvider) {
        instance.gymUserApi = gymUserApiProvider.get();
    }

    public static void injectAuthManager(
            SettingsActivity instance, Provider<AuthManager> authManagerProvider) {
        instance.authManager = authManagerProvider.get();
    }

    public static void injectAssessmentApi(
            SettingsActivity instance, Provider<AssessmentApi> assessmentApiProvider) {
        instance.assessmentApi = assessmentApiProvider.get();
    }

    public static void injectGson(SettingsActivity instance, Provider<Gson> gsonProvider) {
        instance.gson = gsonProvider.get();
    }

    public static void injectCoachApi(
            SettingsActivity instance, Provider<CoachApi> coachApiProvider) {
        instance.coachApi = coachApiProvider.get();
    }

    /**
     * The Lazy wrapper calls get() at most once, on its own first get(), and returns that cached
     * value afterwards.
     */
    public static void injectSaveWorkoutManagerLazy(
            SettingsActivity instance, Provider<SaveWorkoutManager> saveWorkoutManagerLazyProvider) {
        instance.saveWorkoutManagerLazy = dagger.internal.DoubleCheckLazy.create(saveWorkoutManagerLazyProvider);
    }

    public static void injectCoachDownloaderLazy(
            SettingsActivity instance, Provider<CoachDownloader> coachDownloaderLazyProvider) {
        instance.coachDownloaderLazy = dagger.internal.DoubleCheckLazy.create(coachDownloaderLazyProvider);
    }

    public static void injectLogoutManagerLazy(
            SettingsActivity instance, Provider<LogoutManager> logoutManagerLazyProvider) {
        instance.logoutManagerLazy = dagger.internal.DoubleCheckLazy.create(logoutManagerLazyProvider);
    }

    /**
     * Reads the String provider once at injection, so the activity keeps that value even if the
     * provider would later return another.
     */
    public static void injectLocale(SettingsActivity instance, Provider<String> localeProvider) {
        instance.locale = localeProvider.get();
    }
}
