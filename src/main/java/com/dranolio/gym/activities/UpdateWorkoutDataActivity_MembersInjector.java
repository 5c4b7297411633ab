package com.dranolio.gym.activities;

import b.b_2;

import com.dranolio.gym.assessment.network.AssessmentApi;
import com.dranolio.gym.db.BarbellCoupletDao;
import com.dranolio.gym.db.BarbellWorkoutDao;
import com.dranolio.gym.db.ExerciseChallengeDao;
import com.dranolio.gym.db.MachineWorkoutDao;
import com.dranolio.gym.db.SetSettingsDao;
import com.dranolio.gym.db.TranslationDao;
import com.dranolio.gym.db.VariantDao;
import com.dranolio.gym.db.VersionDao;
import com.dranolio.gym.logging.TriageLogger;
import com.dranolio.gym.network.CoachDownloader;
import com.dranolio.gym.network.ConnectionStateManager;
import com.dranolio.gym.network.TranslationsDownloader;
import com.dranolio.gym.network.WorkoutDownloader;
import com.dranolio.gym.network.services.coach.CoachApi;
import com.dranolio.gym.network.services.user.gym.GymUserApi;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.usersettings.UserSettingsManager;

import javax.a.a_2;

/**
 * Assigns every dependency field of UpdateWorkoutDataActivity from its own provider. It keeps
 * providers rather than instances, so each injection calls get() again. Whether two injections see
 * the same object is up to each provider.
 */
public final class UpdateWorkoutDataActivity_MembersInjector implements b_2<UpdateWorkoutDataActivity> {
    /**
     * Adding a dependency needs a field, a constructor parameter, a create() parameter, a line in
     * injectMembers and a static injector, all kept in this same order.
     */
    private final a_2<TranslationsDownloader> translationsDownloaderProvider;
    private final a_2<WorkoutDownloader> workoutDownloaderProvider;
    private final a_2<CoachDownloader> coachDownloaderProvider;
    private final a_2<BarbellCoupletDao> barbellCoupletDaoProvider;
    private final a_2<BarbellWorkoutDao> barbellWorkoutDaoProvider;
    private final a_2<VersionDao> versionDaoProvider;
    private final a_2<SetSettingsDao> setSettingsDaoProvider;
    private final a_2<VariantDao> variantDaoProvider;
    /**
     * Typed MachineWorkoutDao despite the rowing name; it fills the activity's rowingDao field.
     */
    private final a_2<MachineWorkoutDao> rowingDaoProvider;
    private final a_2<ExerciseChallengeDao> exerciseChallengeDaoProvider;
    private final a_2<TranslationDao> translationDaoProvider;
    private final a_2<GymUserManager> gymUserManagerProvider;
    private final a_2<ConnectionStateManager> connectionStateManagerProvider;
    private final a_2<AuthManager> authManagerProvider;
    private final a_2<AssessmentApi> assessmentApiProvider;
    private final a_2<CoachApi> coachApiProvider;
    private final a_2<GymUserApi> userApiProvider;
    private final a_2<TriageLogger> triageLoggerProvider;
    private final a_2<UserSettingsManager> userSettingsManagerProvider;
    
    /**
     * Each provider has a distinct type argument, so swapping two arguments fails to compile.
     * Providers are not checked for null here, so a null one fails only when members are injected.
     */
    public UpdateWorkoutDataActivity_MembersInjector(final a_2<TranslationsDownloader> translationsDownloaderProvider, final a_2<WorkoutDownloader> workoutDownloaderProvider, final a_2<CoachDownloader> coachDownloaderProvider, final a_2<BarbellCoupletDao> barbellCoupletDaoProvider, final a_2<BarbellWorkoutDao> barbellWorkoutDaoProvider, final a_2<VersionDao> versionDaoProvider, final a_2<SetSettingsDao> setSettingsDaoProvider, final a_2<VariantDao> variantDaoProvider, final a_2<MachineWorkoutDao> rowingDaoProvider, final a_2<ExerciseChallengeDao> exerciseChallengeDaoProvider, final a_2<TranslationDao> translationDaoProvider, final a_2<GymUserManager> gymUserManagerProvider, final a_2<ConnectionStateManager> connectionStateManagerProvider, final a_2<AuthManager> authManagerProvider, final a_2<AssessmentApi> assessmentApiProvider, final a_2<CoachApi> coachApiProvider, final a_2<GymUserApi> userApiProvider, final a_2<TriageLogger> triageLoggerProvider, final a_2<UserSettingsManager> userSettingsManagerProvider) {
        this.translationsDownloaderProvider = translationsDownloaderProvider;
        this.workoutDownloaderProvider = workoutDownloaderProvider;
        this.coachDownloaderProvider = coachDownloaderProvider;
        this.barbellCoupletDaoProvider = barbellCoupletDaoProvider;
        this.barbellWorkoutDaoProvider = barbellWorkoutDaoProvider;
        this.versionDaoProvider = versionDaoProvider;
        this.setSettingsDaoProvider = setSettingsDaoProvider;
        this.variantDaoProvider = variantDaoProvider;
        this.rowingDaoProvider = rowingDaoProvider;
        this.exerciseChallengeDaoProvider = exerciseChallengeDaoProvider;
        this.translationDaoProvider = translationDaoProvider;
        this.gymUserManagerProvider = gymUserManagerProvider;
        this.connectionStateManagerProvider = connectionStateManagerProvider;
        this.authManagerProvider = authManagerProvider;
        this.assessmentApiProvider = assessmentApiProvider;
        this.coachApiProvider = coachApiProvider;
        this.userApiProvider = userApiProvider;
        this.triageLoggerProvider = triageLoggerProvider;
        this.userSettingsManagerProvider = userSettingsManagerProvider;
    }
    
    /**
     * Same parameters in the same order as the constructor; it adds no checks of its own.
     */
    public static b_2<UpdateWorkoutDataActivity> create(final a_2<TranslationsDownloader> translationsDownloaderProvider, final a_2<WorkoutDownloader> workoutDownloaderProvider, final a_2<CoachDownloader> coachDownloaderProvider, final a_2<BarbellCoupletDao> barbellCoupletDaoProvider, final a_2<BarbellWorkoutDao> barbellWorkoutDaoProvider, final a_2<VersionDao> versionDaoProvider, final a_2<SetSettingsDao> setSettingsDaoProvider, final a_2<VariantDao> variantDaoProvider, final a_2<MachineWorkoutDao> rowingDaoProvider, final a_2<ExerciseChallengeDao> exerciseChallengeDaoProvider, final a_2<TranslationDao> translationDaoProvider, final a_2<GymUserManager> gymUserManagerProvider, final a_2<ConnectionStateManager> connectionStateManagerProvider, final a_2<AuthManager> authManagerProvider, final a_2<AssessmentApi> assessmentApiProvider, final a_2<CoachApi> coachApiProvider, final a_2<GymUserApi> userApiProvider, final a_2<TriageLogger> triageLoggerProvider, final a_2<UserSettingsManager> userSettingsManagerProvider) {
        return new UpdateWorkoutDataActivity_MembersInjector(translationsDownloaderProvider, workoutDownloaderProvider, coachDownloaderProvider, barbellCoupletDaoProvider, barbellWorkoutDaoProvider, versionDaoProvider, setSettingsDaoProvider, variantDaoProvider, rowingDaoProvider, exerciseChallengeDaoProvider, translationDaoProvider, gymUserManagerProvider, connectionStateManagerProvider, authManagerProvider, assessmentApiProvider, coachApiProvider, userApiProvider, triageLoggerProvider, userSettingsManagerProvider);
    }
    
    @Override
    public void injectMembers(final UpdateWorkoutDataActivity updateWorkoutDataActivity) {
        // This check runs first, so a null target throws before any provider is asked for a value.
        if (updateWorkoutDataActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Providers are called once each, in this order. If one get() throws, the fields above it
        // are already assigned and the fields below keep their previous values, so the activity
        // can be left partly filled.
        updateWorkoutDataActivity.translationsDownloader = this.translationsDownloaderProvider.get();
        updateWorkoutDataActivity.workoutDownloader = this.workoutDownloaderProvider.get();
        updateWorkoutDataActivity.coachDownloader = this.coachDownloaderProvider.get();
        updateWorkoutDataActivity.barbellCoupletDao = this.barbellCoupletDaoProvider.get();
        updateWorkoutDataActivity.barbellWorkoutDao = this.barbellWorkoutDaoProvider.get();
        updateWorkoutDataActivity.versionDao = this.versionDaoProvider.get();
        updateWorkoutDataActivity.setSettingsDao = this.setSettingsDaoProvider.get();
        updateWorkoutDataActivity.variantDao = this.variantDaoProvider.get();
        updateWorkoutDataActivity.rowingDao = this.rowingDaoProvider.get();
        updateWorkoutDataActivity.exerciseChallengeDao = this.exerciseChallengeDaoProvider.get();
        updateWorkoutDataActivity.translationDao = this.translationDaoProvider.get();
        updateWorkoutDataActivity.gymUserManager = this.gymUserManagerProvider.get();
        updateWorkoutDataActivity.connectionStateManager = this.connectionStateManagerProvider.get();
        updateWorkoutDataActivity.authManager = this.authManagerProvider.get();
        updateWorkoutDataActivity.assessmentApi = this.assessmentApiProvider.get();
        updateWorkoutDataActivity.coachApi = this.coachApiProvider.get();
        updateWorkoutDataActivity.userApi = this.userApiProvider.get();
        updateWorkoutDataActivity.triageLogger = this.triageLoggerProvider.get();
        updateWorkoutDataActivity.userSettingsManager = this.userSettingsManagerProvider.get();
    }
    
    /**
     * These single-field injectors have no null check, unlike injectMembers. With a null activity,
     * provider.get() still runs first, and the NullPointerException comes from the field write.
     */
    public static void injectTranslationsDownloader(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final a_2<TranslationsDownloader> provider) {
        updateWorkoutDataActivity.translationsDownloader = provider.get();
    }
    
    public static void injectWorkoutDownloader(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final a_2<WorkoutDownloader> provider) {
        updateWorkoutDataActivity.workoutDownloader = provider.get();
    }
    
    public static void injectCoachDownloader(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final a_2<CoachDownloader> provider) {
        updateWorkoutDataActivity.coachDownloader = provider.get();
    }
    
    public static void injectBarbellCoupletDao(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final a_2<BarbellCoupletDao> provider) {
        updateWorkoutDataActivity.barbellCoupletDao = provider.get();
    }
    
    public static void injectBarbellWorkoutDao(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final a_2<BarbellWorkoutDao> provider) {
        updateWorkoutDataActivity.barbellWorkoutDao = provider.get();
    }
    
    public static void injectVersionDao(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final a_2<VersionDao> provider) {
        updateWorkoutDataActivity.versionDao = provider.get();
    }
    
    public static void injectSetSettingsDao(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final a_2<SetSettingsDao> provider) {
        updateWorkoutDataActivity.setSettingsDao = provider.get();
    }
    
    public static void injectVariantDao(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final a_2<VariantDao> provider) {
        updateWorkoutDataActivity.variantDao = provider.get();
    }
    
    /**
     * Takes a MachineWorkoutDao provider, matching the rowingDao field rather than its name.
     */
    public static void injectRowingDao(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final a_2<MachineWorkoutDao> provider) {
        updateWorkoutDataActivity.rowingDao = provider.get();
    }
    
    public static void injectExerciseChallengeDao(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final a_2<ExerciseChallengeDao> provider) {
        updateWorkoutDataActivity.exerciseChallengeDao = provider.get();
    }
    
    public static void injectTranslationDao(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final a_2<TranslationDao> provider) {
        updateWorkoutDataActivity.translationDao = provider.get();
    }
    
    public static void injectGymUserManager(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final a_2<GymUserManager> provider) {
        updateWorkoutDataActivity.gymUserManager = provider.get();
    }
    
    public static void injectConnectionStateManager(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final a_2<ConnectionStateManager> provider) {
        updateWorkoutDataActivity.connectionStateManager = provider.get();
    }
    
    public static void injectAuthManager(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final a_2<AuthManager> provider) {
        updateWorkoutDataActivity.authManager = provider.get();
    }
    
    public static void injectAssessmentApi(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final a_2<AssessmentApi> provider) {
        updateWorkoutDataActivity.assessmentApi = provider.get();
    }
    
    public static void injectCoachApi(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final a_2<CoachApi> provider) {
        updateWorkoutDataActivity.coachApi = provider.get();
    }
    
    public static void injectUserApi(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final a_2<GymUserApi> provider) {
        updateWorkoutDataActivity.userApi = provider.get();
    }
    
    public static void injectTriageLogger(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final a_2<TriageLogger> provider) {
        updateWorkoutDataActivity.triageLogger = provider.get();
    }
    
    public static void injectUserSettingsManager(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final a_2<UserSettingsManager> provider) {
        updateWorkoutDataActivity.userSettingsManager = provider.get();
    }
}
