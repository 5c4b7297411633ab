/*
 * Fills the dependency fields of an UpdateWorkoutDataActivity from nineteen javax.inject providers
 * covering downloaders, DAOs, user and auth managers, network APIs, a logger and a settings
 * manager. The providers arrive once, through the constructor or the static create factory, and
 * are kept as fields. Nothing is fetched until injectMembers checks the target for null, calls get
 * on each provider in field order and writes each result into the matching activity field. The
 * static inject methods each set one field from a provider passed in on that call, and need no
 * instance of this class.
 */
package com.dranolio.gym.activities;

import dagger.MembersInjector;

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

import javax.inject.Provider;

/**
 * All fields are final and no method reassigns one, so one injector can serve many activity
 * instances, with each injection calling get afresh on every provider.
 */
public final class UpdateWorkoutDataActivity_MembersInjector implements MembersInjector<UpdateWorkoutDataActivity> {
    /**
     * Holding the Provider rather than the object defers the lookup to injection time; whether two
     * activities end up sharing one TranslationsDownloader depends on how that provider is bound,
     * not on this class.
     */
    private final Provider<TranslationsDownloader> translationsDownloaderProvider;
    private final Provider<WorkoutDownloader> workoutDownloaderProvider;
    private final Provider<CoachDownloader> coachDownloaderProvider;
    private final Provider<BarbellCoupletDao> barbellCoupletDaoProvider;
    private final Provider<BarbellWorkoutDao> barbellWorkoutDaoProvider;
    private final Provider<VersionDao> versionDaoProvider;
    private final Provider<SetSettingsDao> setSettingsDaoProvider;
    private final Provider<VariantDao> variantDaoProvider;
    /**
     * The provider type is MachineWorkoutDao while this field and the activity field are named
     * rowingDao, so that pairing has to be kept the same in the constructor, injectMembers and
     * injectRowingDao.
     */
    private final Provider<MachineWorkoutDao> rowingDaoProvider;
    private final Provider<ExerciseChallengeDao> exerciseChallengeDaoProvider;
    private final Provider<TranslationDao> translationDaoProvider;
    private final Provider<GymUserManager> gymUserManagerProvider;
    private final Provider<ConnectionStateManager> connectionStateManagerProvider;
    private final Provider<AuthManager> authManagerProvider;
    private final Provider<AssessmentApi> assessmentApiProvider;
    private final Provider<CoachApi> coachApiProvider;
    private final Provider<GymUserApi> userApiProvider;
    private final Provider<TriageLogger> triageLoggerProvider;
    private final Provider<UserSettingsManager> userSettingsManagerProvider;
    
    /**
     * Only stores references and checks none of them; a null provider is accepted here and fails
     * with NullPointerException only when injectMembers reaches its get call.
     */
    public UpdateWorkoutDataActivity_MembersInjector(final Provider<TranslationsDownloader> translationsDownloaderProvider, final Provider<WorkoutDownloader> workoutDownloaderProvider, final Provider<CoachDownloader> coachDownloaderProvider, final Provider<BarbellCoupletDao> barbellCoupletDaoProvider, final Provider<BarbellWorkoutDao> barbellWorkoutDaoProvider, final Provider<VersionDao> versionDaoProvider, final Provider<SetSettingsDao> setSettingsDaoProvider, final Provider<VariantDao> variantDaoProvider, final Provider<MachineWorkoutDao> rowingDaoProvider, final Provider<ExerciseChallengeDao> exerciseChallengeDaoProvider, final Provider<TranslationDao> translationDaoProvider, final Provider<GymUserManager> gymUserManagerProvider, final Provider<ConnectionStateManager> connectionStateManagerProvider, final Provider<AuthManager> authManagerProvider, final Provider<AssessmentApi> assessmentApiProvider, final Provider<CoachApi> coachApiProvider, final Provider<GymUserApi> userApiProvider, final Provider<TriageLogger> triageLoggerProvider, final Provider<UserSettingsManager> userSettingsManagerProvider) {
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
     * Static factory taking the same parameters in the same order as the constructor; it returns
     * the MembersInjector interface, so callers depend only on injectMembers.
     */
    public static MembersInjector<UpdateWorkoutDataActivity> create(final Provider<TranslationsDownloader> translationsDownloaderProvider, final Provider<WorkoutDownloader> workoutDownloaderProvider, final Provider<CoachDownloader> coachDownloaderProvider, final Provider<BarbellCoupletDao> barbellCoupletDaoProvider, final Provider<BarbellWorkoutDao> barbellWorkoutDaoProvider, final Provider<VersionDao> versionDaoProvider, final Provider<SetSettingsDao> setSettingsDaoProvider, final Provider<VariantDao> variantDaoProvider, final Provider<MachineWorkoutDao> rowingDaoProvider, final Provider<ExerciseChallengeDao> exerciseChallengeDaoProvider, final Provider<TranslationDao> translationDaoProvider, final Provider<GymUserManager> gymUserManagerProvider, final Provider<ConnectionStateManager> connectionStateManagerProvider, final Provider<AuthManager> authManagerProvider, final Provider<AssessmentApi> assessmentApiProvider, final Provider<CoachApi> coachApiProvider, final Provider<GymUserApi> userApiProvider, final Provider<TriageLogger> triageLoggerProvider, final Provider<UserSettingsManager> userSettingsManagerProvider) {
        return new UpdateWorkoutDataActivity_MembersInjector(translationsDownloaderProvider, workoutDownloaderProvider, coachDownloaderProvider, barbellCoupletDaoProvider, barbellWorkoutDaoProvider, versionDaoProvider, setSettingsDaoProvider, variantDaoProvider, rowingDaoProvider, exerciseChallengeDaoProvider, translationDaoProvider, gymUserManagerProvider, connectionStateManagerProvider, authManagerProvider, assessmentApiProvider, coachApiProvider, userApiProvider, triageLoggerProvider, userSettingsManagerProvider);
    }
    
    /**
     * Each call runs the full pass again and overwrites all nineteen activity fields, including
     * any value set earlier by the activity or by the single-field methods.
     */
    @Override
    public void injectMembers(final UpdateWorkoutDataActivity updateWorkoutDataActivity) {
        // The explicit check fails before any provider is touched; without it, the first
        // assignment would still throw, but only after translationsDownloaderProvider.get() had
        // already run, because Java evaluates the right-hand side before it rejects a null target.
        if (updateWorkoutDataActivity == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assignments follow field declaration order, so if one provider's get throws, the fields
        // above it are already set and the ones below keep their previous values, null on a fresh
        // activity.
        updateWorkoutDataActivity.translationsDownloader = this.translationsDownloaderProvider.get();
        updateWorkoutDataActivity.workoutDownloader = this.workoutDownloaderProvider.get();
        updateWorkoutDataActivity.coachDownloader = this.coachDownloaderProvider.get();
        updateWorkoutDataActivity.barbellCoupletDao = this.barbellCoupletDaoProvider.get();
        updateWorkoutDataActivity.barbellWorkoutDao = this.barbellWorkoutDaoProvider.get();
        updateWorkoutDataActivity.versionDao = this.versionDaoProvider.get();
        updateWorkoutDataActivity.setSettingsDao = this.setSettingsDaoProvider.get();
        updateWorkoutDataActivity.variantDao = this.variantDaoProvider.get();
        // rowingDao receives the value of the MachineWorkoutDao provider, the ninth constructor
        // argument.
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
        // Only after this line is every injected field set; activity code that reads these fields
        // before injection finds null in them.
        updateWorkoutDataActivity.userSettingsManager = this.userSettingsManagerProvider.get();
    }
    
    /**
     * Single-field variant: calls get on the provider passed in, not on any stored field, and does
     * no null check, so a null activity gives a plain NullPointerException after get has run.
     */
    public static void injectTranslationsDownloader(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final Provider<TranslationsDownloader> provider) {
        updateWorkoutDataActivity.translationsDownloader = provider.get();
    }
    
    /**
     * The value from get is stored unchecked, so a provider that returns null leaves
     * workoutDownloader null with no error here.
     */
    public static void injectWorkoutDownloader(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final Provider<WorkoutDownloader> provider) {
        updateWorkoutDataActivity.workoutDownloader = provider.get();
    }
    
    public static void injectCoachDownloader(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final Provider<CoachDownloader> provider) {
        updateWorkoutDataActivity.coachDownloader = provider.get();
    }
    
    public static void injectBarbellCoupletDao(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final Provider<BarbellCoupletDao> provider) {
        updateWorkoutDataActivity.barbellCoupletDao = provider.get();
    }
    
    public static void injectBarbellWorkoutDao(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final Provider<BarbellWorkoutDao> provider) {
        updateWorkoutDataActivity.barbellWorkoutDao = provider.get();
    }
    
    public static void injectVersionDao(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final Provider<VersionDao> provider) {
        updateWorkoutDataActivity.versionDao = provider.get();
    }
    
    public static void injectSetSettingsDao(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final Provider<SetSettingsDao> provider) {
        updateWorkoutDataActivity.setSettingsDao = provider.get();
    }
    
    public static void injectVariantDao(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final Provider<VariantDao> provider) {
        updateWorkoutDataActivity.variantDao = provider.get();
    }
    
    /**
     * Takes a Provider of MachineWorkoutDao but writes the rowingDao field, which is the same
     * pairing injectMembers uses.
     */
    public static void injectRowingDao(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final Provider<MachineWorkoutDao> provider) {
        updateWorkoutDataActivity.rowingDao = provider.get();
    }
    
    public static void injectExerciseChallengeDao(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final Provider<ExerciseChallengeDao> provider) {
        updateWorkoutDataActivity.exerciseChallengeDao = provider.get();
    }
    
    public static void injectTranslationDao(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final Provider<TranslationDao> provider) {
        updateWorkoutDataActivity.translationDao = provider.get();
    }
    
    /**
     * Calling this after injectMembers replaces the GymUserManager the full pass stored, since the
     * field is simply overwritten.
     */
    public static void injectGymUserManager(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final Provider<GymUserManager> provider) {
        updateWorkoutDataActivity.gymUserManager = provider.get();
    }
    
    public static void injectConnectionStateManager(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final Provider<ConnectionStateManager> provider) {
        updateWorkoutDataActivity.connectionStateManager = provider.get();
    }
    
    public static void injectAuthManager(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final Provider<AuthManager> provider) {
        updateWorkoutDataActivity.authManager = provider.get();
    }
    
    public static void injectAssessmentApi(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final Provider<AssessmentApi> provider) {
        updateWorkoutDataActivity.assessmentApi = provider.get();
    }
    
    public static void injectCoachApi(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final Provider<CoachApi> provider) {
        updateWorkoutDataActivity.coachApi = provider.get();
    }
    
    public static void injectUserApi(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final Provider<GymUserApi> provider) {
        updateWorkoutDataActivity.userApi = provider.get();
    }
    
    public static void injectTriageLogger(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final Provider<TriageLogger> provider) {
        updateWorkoutDataActivity.triageLogger = provider.get();
    }
    
    /**
     * Each single-field method writes exactly one field, so populating an activity through them
     * alone takes all nineteen calls.
     */
    public static void injectUserSettingsManager(final UpdateWorkoutDataActivity updateWorkoutDataActivity, final Provider<UserSettingsManager> provider) {
        updateWorkoutDataActivity.userSettingsManager = provider.get();
    }
}
