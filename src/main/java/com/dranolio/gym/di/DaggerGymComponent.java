/*
 * Builds and holds the app's dependency graph for one component instance. The Builder collects
 * nine module objects. Only the context module is required, and build() creates the other eight
 * with their no-argument constructors. The private constructor then runs initialize and
 * initialize2, which assign every provider and members-injector field in an order where each field
 * is set before a later step passes it on. The inject overloads and getTracker only read those
 * fields, so they depend on construction having finished. plus() builds a rate-app child graph
 * whose providers also read this object's fields and so share its scoped instances.
 */
package com.dranolio.gym.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import dagger.MembersInjector;
import dagger.internal.Preconditions;
import dagger.internal.ScopedProvider;
import dagger.internal.SetFactory;

import com.facebook.login.LoginManager;
import com.dranolio.core.user.network.UserSettingsApi;
import com.dranolio.core.util.tracking.DranolioTracker;
import com.dranolio.core.util.tracking.DranolioTracking;
import com.dranolio.core.util.tracking.DranolioTracking_Factory;
import com.dranolio.gym.GymApplication;
import com.dranolio.gym.GymApplication_MembersInjector;
import com.dranolio.gym.activities.BarbellCoupletActivity;
import com.dranolio.gym.activities.BarbellCoupletActivity_MembersInjector;
import com.dranolio.gym.activities.BarbellWorkoutActivity;
import com.dranolio.gym.activities.BarbellWorkoutActivity_MembersInjector;
import com.dranolio.gym.activities.ExerciseChallengeActivity;
import com.dranolio.gym.activities.ExerciseChallengeActivity_MembersInjector;
import com.dranolio.gym.activities.LoginActivity;
import com.dranolio.gym.activities.LoginActivity_MembersInjector;
import com.dranolio.gym.activities.MachineWorkoutActivity;
import com.dranolio.gym.activities.MachineWorkoutActivity_MembersInjector;
import com.dranolio.gym.activities.MainActivity;
import com.dranolio.gym.activities.MainActivity_MembersInjector;
import com.dranolio.gym.activities.OnboardingOptionsActivity;
import com.dranolio.gym.activities.OnboardingOptionsActivity_MembersInjector;
import com.dranolio.gym.activities.PurchaseBaseActivity;
import com.dranolio.gym.activities.PurchaseBaseActivity_MembersInjector;
import com.dranolio.gym.activities.SettingsActivity;
import com.dranolio.gym.activities.SettingsActivity_MembersInjector;
import com.dranolio.gym.activities.UpdateWorkoutDataActivity;
import com.dranolio.gym.activities.UpdateWorkoutDataActivity_MembersInjector;
import com.dranolio.gym.assessment.AnalyzeFragment;
import com.dranolio.gym.assessment.AnalyzeFragment_MembersInjector;
import com.dranolio.gym.assessment.OnboardingAssessmentActivity;
import com.dranolio.gym.assessment.OnboardingAssessmentActivity_MembersInjector;
import com.dranolio.gym.assessment.network.AssessmentApi;
import com.dranolio.gym.assessment.network.AssessmentManager;
import com.dranolio.gym.assessment.network.AssessmentManager_Factory;
import com.dranolio.gym.assessment.network.AssessmentManager_MembersInjector;
import com.dranolio.gym.assessment.network.RetrofitAssessmentApi;
import com.dranolio.gym.assessment.network.RetrofitAssessmentApi_Factory;
import com.dranolio.gym.assessment.network.RetrofitAssessmentApi_MembersInjector;
import com.dranolio.gym.db.BackendSaveQueueDao;
import com.dranolio.gym.db.BarbellCoupletDao;
import com.dranolio.gym.db.BarbellWorkoutDao;
import com.dranolio.gym.db.ChallengeVersionDao;
import com.dranolio.gym.db.CoachDayDao;
import com.dranolio.gym.db.CoachWeekDao;
import com.dranolio.gym.db.DaoMaster;
import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.db.DatabaseCleaner;
import com.dranolio.gym.db.DatabaseCleaner_Factory;
import com.dranolio.gym.db.DatabaseCleaner_MembersInjector;
import com.dranolio.gym.db.ExerciseChallengeDao;
import com.dranolio.gym.db.ExerciseDao;
import com.dranolio.gym.db.GymOpenHelper;
import com.dranolio.gym.db.GymOpenHelper_MembersInjector;
import com.dranolio.gym.db.MachineWorkoutDao;
import com.dranolio.gym.db.RoundDao;
import com.dranolio.gym.db.SetSettingsDao;
import com.dranolio.gym.db.TranslationDao;
import com.dranolio.gym.db.VariantDao;
import com.dranolio.gym.db.VersionDao;
import com.dranolio.gym.db.VideoDao;
import com.dranolio.gym.db.WarmUpCoolDownDao;
import com.dranolio.gym.db.WarmUpExerciseDao;
import com.dranolio.gym.db.WorkoutHistoryItemDao;
import com.dranolio.gym.db.fixed.CoachDayTrainingDao;
import com.dranolio.gym.fragments.CoachSubscriptionPurchaseFragment;
import com.dranolio.gym.fragments.CoachSubscriptionPurchaseFragment_MembersInjector;
import com.dranolio.gym.fragments.ProfileFragment;
import com.dranolio.gym.fragments.ProfileFragment_MembersInjector;
import com.dranolio.gym.fragments.TrainingTypeOverviewFragment;
import com.dranolio.gym.fragments.TrainingTypeOverviewFragment_MembersInjector;
import com.dranolio.gym.fragments.VideoManagementFragment;
import com.dranolio.gym.fragments.VideoManagementFragment_MembersInjector;
import com.dranolio.gym.fragments.coach.DayOverviewFragment;
import com.dranolio.gym.fragments.coach.DayOverviewFragment_MembersInjector;
import com.dranolio.gym.fragments.coach.WeekOverviewFragment;
import com.dranolio.gym.fragments.coach.WeekOverviewFragment_MembersInjector;
import com.dranolio.gym.fragments.details.BarbellCoupletDetailFragment;
import com.dranolio.gym.fragments.details.BarbellCoupletDetailFragment_MembersInjector;
import com.dranolio.gym.fragments.details.BarbellWorkoutDetailFragment;
import com.dranolio.gym.fragments.details.BarbellWorkoutDetailFragment_MembersInjector;
import com.dranolio.gym.fragments.details.ExerciseChallengeDetailFragment;
import com.dranolio.gym.fragments.details.ExerciseChallengeDetailFragment_MembersInjector;
import com.dranolio.gym.fragments.details.MachineWorkoutDetailFragment;
import com.dranolio.gym.fragments.details.MachineWorkoutDetailFragment_MembersInjector;
import com.dranolio.gym.fragments.details.WarmUpCoolDownFragment;
import com.dranolio.gym.fragments.details.WarmUpCoolDownFragment_MembersInjector;
import com.dranolio.gym.fragments.dialogs.DeleteUserAccountFragment;
import com.dranolio.gym.fragments.dialogs.DeleteUserAccountFragment_MembersInjector;
import com.dranolio.gym.fragments.dialogs.EquipmentReminderDialogFragment;
import com.dranolio.gym.fragments.dialogs.EquipmentReminderDialogFragment_MembersInjector;
import com.dranolio.gym.fragments.list.BarbellCoupletListFragment;
import com.dranolio.gym.fragments.list.BarbellCoupletListFragment_MembersInjector;
import com.dranolio.gym.fragments.list.BarbellWorkoutListFragment;
import com.dranolio.gym.fragments.list.BarbellWorkoutListFragment_MembersInjector;
import com.dranolio.gym.fragments.list.ExerciseChallengeListFragment;
import com.dranolio.gym.fragments.list.ExerciseChallengeListFragment_MembersInjector;
import com.dranolio.gym.fragments.list.MachineWorkoutListFragment;
import com.dranolio.gym.fragments.list.MachineWorkoutListFragment_MembersInjector;
import com.dranolio.gym.fragments.login.ChangeEmailFragment;
import com.dranolio.gym.fragments.login.ChangeEmailFragment_MembersInjector;
import com.dranolio.gym.fragments.login.ConfirmEmailFragment;
import com.dranolio.gym.fragments.login.ConfirmEmailFragment_MembersInjector;
import com.dranolio.gym.fragments.login.EmailRegistrationFragment;
import com.dranolio.gym.fragments.login.EmailRegistrationFragment_MembersInjector;
import com.dranolio.gym.fragments.login.FacebookEnabledFragment;
import com.dranolio.gym.fragments.login.FacebookEnabledFragment_MembersInjector;
import com.dranolio.gym.fragments.login.ForgotPasswordFragment;
import com.dranolio.gym.fragments.login.ForgotPasswordFragment_MembersInjector;
import com.dranolio.gym.fragments.login.LoginFragment;
import com.dranolio.gym.fragments.login.LoginFragment_MembersInjector;
import com.dranolio.gym.fragments.login.LoginStartFragment;
import com.dranolio.gym.fragments.login.LoginStartFragment_MembersInjector;
import com.dranolio.gym.fragments.login.NewsletterActivationFragment;
import com.dranolio.gym.fragments.login.NewsletterActivationFragment_MembersInjector;
import com.dranolio.gym.fragments.movementTraining.MovementTrainingDetailFragment;
import com.dranolio.gym.fragments.movementTraining.MovementTrainingDetailFragment_MembersInjector;
import com.dranolio.gym.fragments.movementTraining.TeachingOverviewFragment;
import com.dranolio.gym.fragments.movementTraining.TeachingOverviewFragment_MembersInjector;
import com.dranolio.gym.fragments.onboarding.BaseOptionsOnboardingFragment;
import com.dranolio.gym.fragments.onboarding.BaseOptionsOnboardingFragment_MembersInjector;
import com.dranolio.gym.fragments.onboarding.SelectBodyPartsFragment;
import com.dranolio.gym.fragments.onboarding.SelectBodyPartsFragment_MembersInjector;
import com.dranolio.gym.fragments.overview.BarbellCoupletOverviewFragment;
import com.dranolio.gym.fragments.overview.BarbellCoupletOverviewFragment_MembersInjector;
import com.dranolio.gym.fragments.overview.BarbellWorkoutOverviewFragment;
import com.dranolio.gym.fragments.overview.BarbellWorkoutOverviewFragment_MembersInjector;
import com.dranolio.gym.fragments.overview.ExerciseChallengeOverviewFragment;
import com.dranolio.gym.fragments.overview.ExerciseChallengeOverviewFragment_MembersInjector;
import com.dranolio.gym.fragments.overview.MachineWorkoutOverviewFragment;
import com.dranolio.gym.fragments.overview.MachineWorkoutOverviewFragment_MembersInjector;
import com.dranolio.gym.fragments.save.SaveWorkoutFragment;
import com.dranolio.gym.fragments.save.SaveWorkoutFragment_MembersInjector;
import com.dranolio.gym.fragments.settings.CoachSettingsFragment;
import com.dranolio.gym.fragments.settings.CoachSettingsFragment_MembersInjector;
import com.dranolio.gym.fragments.settings.PersonalDataSettingsFragment;
import com.dranolio.gym.fragments.settings.PersonalDataSettingsFragment_MembersInjector;
import com.dranolio.gym.fragments.settings.SettingsFragment;
import com.dranolio.gym.fragments.settings.SettingsFragment_MembersInjector;
import com.dranolio.gym.logging.TriageLogger;
import com.dranolio.gym.network.CheckAuthTokenObservableProvider;
import com.dranolio.gym.network.CheckAuthTokenObservableProvider_Factory;
import com.dranolio.gym.network.CheckAuthTokenObservableProvider_MembersInjector;
import com.dranolio.gym.network.CoachDownloader;
import com.dranolio.gym.network.CoachDownloader_Factory;
import com.dranolio.gym.network.CoachDownloader_MembersInjector;
import com.dranolio.gym.network.ConnectionStateManager;
import com.dranolio.gym.network.ConnectionStateManager_Factory;
import com.dranolio.gym.network.NetworkDatabaseConverter_Factory;
import com.dranolio.gym.network.NetworkDatabaseConverter_MembersInjector;
import com.dranolio.gym.network.SaveWorkoutManager;
import com.dranolio.gym.network.SaveWorkoutManager_Factory;
import com.dranolio.gym.network.SaveWorkoutManager_MembersInjector;
import com.dranolio.gym.network.TranslationsDownloader;
import com.dranolio.gym.network.TranslationsDownloader_Factory;
import com.dranolio.gym.network.TranslationsDownloader_MembersInjector;
import com.dranolio.gym.network.WorkoutDownloader;
import com.dranolio.gym.network.WorkoutDownloader_Factory;
import com.dranolio.gym.network.WorkoutDownloader_MembersInjector;
import com.dranolio.gym.network.services.coach.CoachApi;
import com.dranolio.gym.network.services.coach.RetrofitCoachService;
import com.dranolio.gym.network.services.coach.RetrofitCoachService_Factory;
import com.dranolio.gym.network.services.coach.RetrofitCoachService_MembersInjector;
import com.dranolio.gym.network.services.payment.PaymentApi;
import com.dranolio.gym.network.services.payment.RetrofitPaymentService;
import com.dranolio.gym.network.services.payment.RetrofitPaymentService_Factory;
import com.dranolio.gym.network.services.payment.RetrofitPaymentService_MembersInjector;
import com.dranolio.gym.network.services.staticResources.StaticTextService;
import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.network.services.user.dranolio.RetrofitDranolioUserService;
import com.dranolio.gym.network.services.user.dranolio.RetrofitDranolioUserService_Factory;
import com.dranolio.gym.network.services.user.dranolio.RetrofitDranolioUserService_MembersInjector;
import com.dranolio.gym.network.services.user.gym.GymUserApi;
import com.dranolio.gym.network.services.user.gym.RetrofitGymUserService;
import com.dranolio.gym.network.services.user.gym.RetrofitGymUserService_Factory;
import com.dranolio.gym.network.services.user.gym.RetrofitGymUserService_MembersInjector;
import com.dranolio.gym.network.services.workouts.RetrofitWorkoutService;
import com.dranolio.gym.network.services.workouts.RetrofitWorkoutService_Factory;
import com.dranolio.gym.network.services.workouts.RetrofitWorkoutService_MembersInjector;
import com.dranolio.gym.network.services.workouts.WorkoutService;
import com.dranolio.gym.payment.CorePaymentManager;
import com.dranolio.gym.payment.CorePaymentManager_Factory;
import com.dranolio.gym.rateapp.dagger.RateAppComponent;
import com.dranolio.gym.rateapp.dagger.RateAppModule;
import com.dranolio.gym.rateapp.dagger.RateAppModule_ProvideAppNameFactory;
import com.dranolio.gym.rateapp.dagger.RateAppModule_ProvideBuildConfigInfoFactory;
import com.dranolio.gym.rateapp.dagger.RateAppModule_ProvidePlayStoreUriFactory;
import com.dranolio.gym.rateapp.dagger.RateAppModule_ProvideRateAppModelFactory;
import com.dranolio.gym.rateapp.dagger.RateAppModule_ProvideRateAppPresenterFactory;
import com.dranolio.gym.services.SendStoredMeasurementsTaskService;
import com.dranolio.gym.services.SendStoredMeasurementsTaskService_MembersInjector;
import com.dranolio.gym.tools.DevicePreferencesHelper;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.AuthManager_Factory;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserObjectStore;
import com.dranolio.gym.user.UserObjectStore_Factory;
import com.dranolio.gym.user.WorkoutTypeInfoManager;
import com.dranolio.gym.user.WorkoutTypeInfoManager_Factory;
import com.dranolio.gym.user.WorkoutTypeInfoManager_MembersInjector;
import com.dranolio.gym.usersettings.GcmUserSettingsTaskService;
import com.dranolio.gym.usersettings.GcmUserSettingsTaskService_MembersInjector;
import com.dranolio.gym.usersettings.UserSettingsManager;
import com.dranolio.gym.usersettings.UserSettingsPreferencesHelper;
import com.dranolio.gym.usersettings.dagger.UserSettingsModule;
import com.dranolio.gym.usersettings.dagger.UserSettingsModule_ProvideUserSettingsApiFactory;
import com.dranolio.gym.usersettings.dagger.UserSettingsModule_ProvideUserSettingsManagerFactory;
import com.dranolio.gym.usersettings.dagger.UserSettingsModule_ProvideUserSettingsPreferenceChangeListenerFactory;
import com.dranolio.gym.usersettings.dagger.UserSettingsModule_ProvideUserSettingsPreferencesHelperFactory;
import com.dranolio.gym.util.GymOkHttpGlideModule;
import com.dranolio.gym.util.GymOkHttpGlideModule_MembersInjector;
import com.dranolio.gym.util.LanguageChangeManager;
import com.dranolio.gym.util.LanguageChangeManager_Factory;
import com.dranolio.gym.util.LanguageChangeManager_MembersInjector;
import com.dranolio.gym.util.LogoutManager;
import com.dranolio.gym.util.LogoutManager_Factory;
import com.dranolio.gym.util.LogoutManager_MembersInjector;
import com.dranolio.gym.util.NetworkManager;
import com.dranolio.gym.util.PackageUtils;
import com.dranolio.gym.util.PersonalBestManager;
import com.dranolio.gym.util.PersonalBestManager_Factory;
import com.dranolio.gym.util.PersonalBestManager_MembersInjector;
import com.dranolio.gym.util.TranslationManager;
import com.dranolio.gym.util.TranslationManager_Factory;
import com.dranolio.gym.util.VideoDownloadEvent;
import com.dranolio.gym.util.VideoManager;
import com.dranolio.gym.util.VideoManager_Factory;
import com.dranolio.gym.util.VideoManager_MembersInjector;
import com.dranolio.gym.util.WeightUtils;
import com.dranolio.gym.util.WeightUtils_Factory;
import com.dranolio.rateapp.RateAppDialog;
import com.dranolio.rateapp.RateAppDialog_MembersInjector;
import com.dranolio.rateapp.RateAppManager;
import com.dranolio.rateapp.RateAppMvp;
import com.dranolio.rateapp.models.BuildConfigInfo;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.gson.Gson;

import java.util.Set;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import rx.subjects.PublishSubject;

public final class DaggerGymComponent implements GymComponent {
  /**
   * Each MembersInjector field is built once during construction and is read only by its matching
   * inject overload. It holds providers rather than finished objects, so the dependencies are
   * drawn from those providers each time a target is injected.
   */
  private MembersInjector<AnalyzeFragment> analyzeFragmentMembersInjector;

  private MembersInjector<AssessmentManager> assessmentManagerMembersInjector;

  /**
   * Wrapped in ScopedProvider, so the first get() creates the AssessmentManager and every later
   * get() on this component returns that same object. Coach settings and both onboarding
   * activities receive this provider, so they share one manager.
   */
  private Provider<AssessmentManager> assessmentManagerProvider;

  /**
   * Not wrapped in ScopedProvider, so nothing in this component caches its result and each get()
   * goes back to AuthManager_Factory. Its only input is the scoped UserObjectStore, so every
   * AuthManager it yields sits on the same store.
   */
  private Provider<AuthManager> authManagerProvider;

  private MembersInjector<BarbellCoupletActivity> barbellCoupletActivityMembersInjector;

  private MembersInjector<BarbellCoupletDetailFragment> barbellCoupletDetailFragmentMembersInjector;

  private MembersInjector<BarbellCoupletListFragment> barbellCoupletListFragmentMembersInjector;

  private MembersInjector<BarbellCoupletOverviewFragment> barbellCoupletOverviewFragmentMembersInjector;

  private MembersInjector<BarbellWorkoutActivity> barbellWorkoutActivityMembersInjector;

  private MembersInjector<BarbellWorkoutDetailFragment> barbellWorkoutDetailFragmentMembersInjector;

  private MembersInjector<BarbellWorkoutListFragment> barbellWorkoutListFragmentMembersInjector;

  private MembersInjector<BarbellWorkoutOverviewFragment> barbellWorkoutOverviewFragmentMembersInjector;

  private MembersInjector<BaseOptionsOnboardingFragment> baseOptionsOnboardingFragmentMembersInjector;

  private MembersInjector<ChangeEmailFragment> changeEmailFragmentMembersInjector;

  /**
   * Every Retrofit*Service wrapper in this file (payment, gym user, workout, Dranolio user,
   * assessment, coach) receives this provider next to its pure API. MainActivity,
   * OnboardingOptionsActivity and PurchaseBaseActivity also receive it directly.
   */
  private Provider<CheckAuthTokenObservableProvider> checkAuthTokenObservableProvider;

  private MembersInjector<CheckAuthTokenObservableProvider> checkAuthTokenObservableProviderMembersInjector;

  private MembersInjector<CoachDownloader> coachDownloaderMembersInjector;

  private Provider<CoachDownloader> coachDownloaderProvider;

  private MembersInjector<CoachSettingsFragment> coachSettingsFragmentMembersInjector;

  private MembersInjector<CoachSubscriptionPurchaseFragment> coachSubscriptionPurchaseFragmentMembersInjector;

  private MembersInjector<ConfirmEmailFragment> confirmEmailFragmentMembersInjector;

  /**
   * Unscoped and built from the context alone. Login start, settings, onboarding, purchase, main
   * and update screens each get it through their injectors.
   */
  private Provider<ConnectionStateManager> connectionStateManagerProvider;

  /**
   * Scoped payment manager. Its inputs are the wrapped PaymentApi, AuthManager, context and
   * locale, so it can only be assigned after all four.
   */
  private Provider<CorePaymentManager> corePaymentManagerProvider;

  private MembersInjector<DatabaseCleaner> databaseCleanerMembersInjector;

  private Provider<DatabaseCleaner> databaseCleanerProvider;

  private MembersInjector<DayOverviewFragment> dayOverviewFragmentMembersInjector;

  private MembersInjector<DeleteUserAccountFragment> deleteUserAccountFragmentMembersInjector;

  private MembersInjector<EmailRegistrationFragment> emailRegistrationFragmentMembersInjector;

  private MembersInjector<EquipmentReminderDialogFragment> equipmentReminderDialogFragmentMembersInjector;

  private MembersInjector<ExerciseChallengeActivity> exerciseChallengeActivityMembersInjector;

  private MembersInjector<ExerciseChallengeDetailFragment> exerciseChallengeDetailFragmentMembersInjector;

  private MembersInjector<ExerciseChallengeListFragment> exerciseChallengeListFragmentMembersInjector;

  private MembersInjector<ExerciseChallengeOverviewFragment> exerciseChallengeOverviewFragmentMembersInjector;

  private MembersInjector<FacebookEnabledFragment> facebookEnabledFragmentMembersInjector;

  private MembersInjector<ForgotPasswordFragment> forgotPasswordFragmentMembersInjector;

  /**
   * Scoped tracking object built from the merged tracker set. MainActivity and the rate-app
   * presenter both read this field, so for the life of one component they see the same instance.
   */
  private Provider<DranolioTracking> dranolioTrackingProvider;

  private MembersInjector<GcmUserSettingsTaskService> gcmUserSettingsTaskServiceMembersInjector;

  private MembersInjector<GymApplication> gymApplicationMembersInjector;

  private MembersInjector<GymOkHttpGlideModule> gymOkHttpGlideModuleMembersInjector;

  private MembersInjector<GymOpenHelper> gymOpenHelperMembersInjector;

  private MembersInjector<LanguageChangeManager> languageChangeManagerMembersInjector;

  private Provider<LanguageChangeManager> languageChangeManagerProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private MembersInjector<LoginStartFragment> loginStartFragmentMembersInjector;

  private MembersInjector<LogoutManager> logoutManagerMembersInjector;

  private Provider<LogoutManager> logoutManagerProvider;

  private MembersInjector<MachineWorkoutActivity> machineWorkoutActivityMembersInjector;

  private MembersInjector<MachineWorkoutDetailFragment> machineWorkoutDetailFragmentMembersInjector;

  private MembersInjector<MachineWorkoutListFragment> machineWorkoutListFragmentMembersInjector;

  private MembersInjector<MachineWorkoutOverviewFragment> machineWorkoutOverviewFragmentMembersInjector;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<MovementTrainingDetailFragment> movementTrainingDetailFragmentMembersInjector;

  // Raw types: NetworkDatabaseConverter itself is not accessible from this package
  private MembersInjector networkDatabaseConverterMembersInjector;

  /**
   * Its only consumer is WorkoutDownloader's members injector. Because the field is raw, a wrong
   * argument here would not be caught by type checks.
   */
  private Provider networkDatabaseConverterProvider;

  private MembersInjector<NewsletterActivationFragment> newsletterActivationFragmentMembersInjector;

  private MembersInjector<OnboardingAssessmentActivity> onboardingAssessmentActivityMembersInjector;

  private MembersInjector<OnboardingOptionsActivity> onboardingOptionsActivityMembersInjector;

  private MembersInjector<PersonalBestManager> personalBestManagerMembersInjector;

  private Provider<PersonalBestManager> personalBestManagerProvider;

  private MembersInjector<PersonalDataSettingsFragment> personalDataSettingsFragmentMembersInjector;

  private MembersInjector<ProfileFragment> profileFragmentMembersInjector;

  private Provider<GoogleAnalytics> provideAnalyticsProvider;

  /**
   * All Context values in the graph come through this provider. It is the only provider built from
   * the mandatory GymContextModule, so build() refuses to continue without that module.
   */
  private Provider<Context> provideApplicationContextProvider;

  private Provider<AssessmentApi> provideAssessmentApiProvider;

  private Provider<BackendSaveQueueDao> provideBackendSaveQueueDaoProvider;

  private Provider<BarbellCoupletDao> provideBarbellCoupletDaoProvider;

  private Provider<BarbellWorkoutDao> provideBarbellWorkoutDaoProvider;

  /**
   * Scoped HTTP cache shared by the Gym OkHttp client and LanguageChangeManager. Both therefore
   * refer to the same cache object.
   */
  private Provider<Cache> provideCacheProvider;

  private Provider<ChallengeVersionDao> provideChallengeVersionProvider;

  private Provider<CoachApi> provideCoachApiProvider;

  private Provider<CoachDayDao> provideCoachDayDaoProvider;

  private Provider<CoachDayTrainingDao> provideCoachDayTrainingDaoProvider;

  private Provider<CoachWeekDao> provideCoachWeekProvider;

  private Provider<WarmUpCoolDownDao> provideCoolDownDaoProvider;

  /**
   * Scoped, and the sole input of the scoped DaoSession. Every DAO provider in this file is built
   * on that one session.
   */
  private Provider<DaoMaster> provideDaoMasterProvider;

  /**
   * Each DAO provider and several consumers (DatabaseCleaner, CoachDownloader,
   * WeekOverviewFragment, MainActivity) read this one session. Because it is scoped, they all
   * refer to the same session object.
   */
  private Provider<DaoSession> provideDaoSessionProvider;

  private Provider<DevicePreferencesHelper> provideDevicePreferencesProvider;

  /**
   * Scoped endpoint configuration. It feeds all three Retrofit instances, plus GymApplication,
   * TeachingOverviewFragment and MovementTrainingDetailFragment.
   */
  private Provider<EndpointConfig> provideEndpointProvider;

  private Provider<ExerciseChallengeDao> provideExerciseChallengeDaoProvider;

  private Provider<ExerciseDao> provideExerciseDaoProvider;

  private Provider<LoginManager> provideFacebookLoginManagerProvider;

  private Provider<DranolioUserApi> provideDranolioApiProvider;

  private Provider<GcmNetworkManager> provideGcmNetworkManagerProvider;

  /**
   * This is the single Set<DranolioTracker> contribution. setOfDranolioTrackerProvider merges the
   * contributions, and that merged provider is what DranolioTracking receives.
   */
  private Provider<Set<DranolioTracker>> provideGoogleTrackerProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<GymUserApi> provideGymUserApiProvider;

  /**
   * Scoped String derived from the context. ScopedProvider keeps the value from the first get(),
   * so every later consumer in this component receives that same string.
   */
  private Provider<String> provideLocaleProvider;

  private Provider<MachineWorkoutDao> provideMachineWorkoutDaoProvider;

  private Provider<NetworkManager> provideNetworkManagerProvider;

  /**
   * The plain Dranolio client. It is built only from the context, and the Dranolio Retrofit
   * instance, the authorized client, the image module and LanguageChangeManager all use it.
   */
  private Provider<OkHttpClient> provideOKHttpClientDranolioProvider;

  /**
   * The Gym client, built from the context, the shared cache and Gson. Only the Gym Retrofit
   * instance uses it.
   */
  private Provider<OkHttpClient> provideOKHttpClientGymProvider;

  /**
   * Built on top of the plain Dranolio client plus AuthManager. Only the authorized Retrofit
   * instance uses it.
   */
  private Provider<OkHttpClient> provideOkHttpClientAuthorizedDranolioProvider;

  private Provider<PackageUtils> providePackageUtilsProvider;

  private Provider<PaymentApi> providePaymentApiProvider;

  /**
   * The Pure* fields hold Retrofit interfaces with no wrapper around them. Apart from the wrapper
   * that is built from each one, only the raw Dranolio API has another reader: the token check.
   */
  private Provider<CoachApi> providePureCoachApiProvider;

  private Provider<DranolioUserApi> providePureFlApiProvider;

  private Provider<GymUserApi> providePureGymUserApiProvider;

  private Provider<PaymentApi> providePurePaymentApiProvider;

  private Provider<WorkoutService> providePureWorkoutServiceProvider;

  private Provider<RateAppManager> provideRateAppManagerProvider;

  private Provider<AssessmentApi> provideRetrofitAssessmentApiProvider;

  /**
   * Three Retrofit instances share Gson and the endpoint and differ only in their client:
   * authorized Dranolio, plain Dranolio, and Gym.
   */
  private Provider<Retrofit> provideRetrofitInstanceAuthorizedDranolioProvider;

  private Provider<Retrofit> provideRetrofitInstanceDranolioProvider;

  private Provider<Retrofit> provideRetrofitInstanceGymProvider;

  private Provider<RoundDao> provideRoundDaoProvider;

  private Provider<SetSettingsDao> provideSetSettingsDaoProvider;

  private Provider<StaticTextService> provideStaticTextServiceProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<TranslationDao> provideTranslationDaoProvider;

  private Provider<TriageLogger> provideTriageLoggerProvider;

  private Provider<GymUserManager> provideUserManagerProvider;

  private Provider<UserSettingsApi> provideUserSettingsApiProvider;

  private Provider<UserSettingsManager> provideUserSettingsManagerProvider;

  private Provider<SharedPreferences.OnSharedPreferenceChangeListener> provideUserSettingsPreferenceChangeListenerProvider;

  private Provider<UserSettingsPreferencesHelper> provideUserSettingsPreferencesHelperProvider;

  private Provider<VariantDao> provideVariantDaoProvider;

  private Provider<VersionDao> provideVersionDaoProvider;

  private Provider<VideoDao> provideVideoDaoProvider;

  private Provider<WarmUpExerciseDao> provideWarmUpExerciseDaoProvider;

  private Provider<WorkoutHistoryItemDao> provideWorkoutHistoryItemDaoProvider;

  private Provider<WorkoutService> provideWorkoutServiceProvider;

  /**
   * Scoped Rx subject for video download events. Within this component it reaches only
   * VideoManager's members injector, so one subject serves that scoped manager.
   */
  private Provider<PublishSubject<VideoDownloadEvent>> providesVideoEventBusProvider;

  private MembersInjector<PurchaseBaseActivity> purchaseBaseActivityMembersInjector;

  private MembersInjector<RetrofitAssessmentApi> retrofitAssessmentApiMembersInjector;

  private Provider<RetrofitAssessmentApi> retrofitAssessmentApiProvider;

  private MembersInjector<RetrofitCoachService> retrofitCoachServiceMembersInjector;

  private Provider<RetrofitCoachService> retrofitCoachServiceProvider;

  private MembersInjector<RetrofitDranolioUserService> retrofitDranolioUserServiceMembersInjector;

  private Provider<RetrofitDranolioUserService> retrofitDranolioUserServiceProvider;

  private MembersInjector<RetrofitGymUserService> retrofitGymUserServiceMembersInjector;

  private Provider<RetrofitGymUserService> retrofitGymUserServiceProvider;

  private MembersInjector<RetrofitPaymentService> retrofitPaymentServiceMembersInjector;

  private Provider<RetrofitPaymentService> retrofitPaymentServiceProvider;

  private MembersInjector<RetrofitWorkoutService> retrofitWorkoutServiceMembersInjector;

  private Provider<RetrofitWorkoutService> retrofitWorkoutServiceProvider;

  private MembersInjector<SaveWorkoutFragment> saveWorkoutFragmentMembersInjector;

  private MembersInjector<SaveWorkoutManager> saveWorkoutManagerMembersInjector;

  private Provider<SaveWorkoutManager> saveWorkoutManagerProvider;

  private MembersInjector<SelectBodyPartsFragment> selectBodyPartsFragmentMembersInjector;

  private MembersInjector<SendStoredMeasurementsTaskService> sendStoredMeasurementsTaskServiceMembersInjector;

  /**
   * Not wrapped in ScopedProvider. What it returns is assembled from provideGoogleTrackerProvider,
   * which is scoped, so repeated get() calls contain the same tracker objects.
   */
  private Provider<Set<DranolioTracker>> setOfDranolioTrackerProvider;

  private MembersInjector<SettingsActivity> settingsActivityMembersInjector;

  private MembersInjector<SettingsFragment> settingsFragmentMembersInjector;

  private MembersInjector<TeachingOverviewFragment> teachingOverviewFragmentMembersInjector;

  private MembersInjector<TrainingTypeOverviewFragment> trainingTypeOverviewFragmentMembersInjector;

  private Provider<TranslationManager> translationManagerProvider;

  private MembersInjector<TranslationsDownloader> translationsDownloaderMembersInjector;

  private Provider<TranslationsDownloader> translationsDownloaderProvider;

  private MembersInjector<UpdateWorkoutDataActivity> updateWorkoutDataActivityMembersInjector;

  /**
   * Scoped user store built from context and Gson. It is read by the token check, AuthManager,
   * WeightUtils, the Google tracker set and many screens, so all of them refer to one store.
   */
  private Provider<UserObjectStore> userObjectStoreProvider;

  private MembersInjector<VideoManagementFragment> videoManagementFragmentMembersInjector;

  private MembersInjector<VideoManager> videoManagerMembersInjector;

  private Provider<VideoManager> videoManagerProvider;

  private MembersInjector<WarmUpCoolDownFragment> warmUpCoolDownFragmentMembersInjector;

  private MembersInjector<WeekOverviewFragment> weekOverviewFragmentMembersInjector;

  private Provider<WeightUtils> weightUtilsProvider;

  private MembersInjector<WorkoutDownloader> workoutDownloaderMembersInjector;

  private Provider<WorkoutDownloader> workoutDownloaderProvider;

  private MembersInjector<WorkoutTypeInfoManager> workoutTypeInfoManagerMembersInjector;

  private Provider<WorkoutTypeInfoManager> workoutTypeInfoManagerProvider;

  /**
   * initialize must run before initialize2. The second method reads many fields the first one
   * assigns, such as provideDranolioApiProvider, provideGsonProvider, userObjectStoreProvider
   * and provideDaoSessionProvider. Passing a field copies its current value, so swapping the calls
   * would hand null providers to every factory in initialize2.
   */
  private DaggerGymComponent(Builder builder) {
    initialize(builder);
    initialize2(builder);
  }

  /**
   * This is the only way to get a Builder, because its constructor is private. Each call starts
   * with all nine module fields null.
   */
  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Unscoped, so each get() calls the module method again instead of returning a cached value.
    this.provideApplicationContextProvider =
        GymContextModule_ProvideApplicationContextFactory.create(builder.gymContextModule);

    // Scoped Gson. It is created on first get() and shared by the user manager, the user store,
    // the Gym client, all three Retrofit instances and most screens.
    this.provideGsonProvider = ScopedProvider.create(GymModule_ProvideGsonFactory.create(builder.gymModule));

    // Reads the context and Gson fields assigned in the two steps just above. Moving this line
    // higher would capture null providers. The result is unscoped, so each get() goes back to
    // UserModule.
    this.provideUserManagerProvider = UserModule_ProvideUserManagerFactory.create(builder.userModule, provideApplicationContextProvider, provideGsonProvider);

    // This screen depends only on the user manager, so its injector can be built as soon as that
    // field exists.
    this.trainingTypeOverviewFragmentMembersInjector =
        TrainingTypeOverviewFragment_MembersInjector.create(provideUserManagerProvider);

    // There are two plain OkHttp clients. The Dranolio one here is built only from the context.
    // The Gym one (652) also gets the response cache and Gson. Each Retrofit instance below is
    // tied to exactly one of them.
    this.provideOKHttpClientDranolioProvider =
        ScopedProvider.create(NetworkModule_ProvideOKHttpClientDranolioFactory.create(builder.networkModule, provideApplicationContextProvider));

    // Scoped and derived from the context. It must be assigned before any Retrofit instance,
    // because those factories capture the field's value at creation.
    this.provideEndpointProvider =
        ScopedProvider.create(EnvironmentConfigModule_ProvideEndpointFactory.create(builder.environmentConfigModule, provideApplicationContextProvider));

    // The Dranolio and Gym Retrofit instances share the same Gson and endpoint providers and
    // differ only in their client.
    this.provideRetrofitInstanceDranolioProvider =
        ScopedProvider.create(NetworkModule_ProvideRetrofitInstanceDranolioFactory.create(builder.networkModule, provideGsonProvider, provideOKHttpClientDranolioProvider, provideEndpointProvider));

    // Unlike the other pure APIs, this one is not scoped, so each get() asks the module again for
    // a PaymentApi built on the shared Dranolio Retrofit instance.
    this.providePurePaymentApiProvider =
        NetworkModule_ProvidePurePaymentApiFactory.create(builder.networkModule, provideRetrofitInstanceDranolioProvider);

    // Must precede the token check and AuthManager, which both capture this field on the following
    // lines.
    this.userObjectStoreProvider =
        ScopedProvider.create(UserObjectStore_Factory.create(provideApplicationContextProvider, provideGsonProvider));

    this.providePureFlApiProvider =
        ScopedProvider.create(NetworkModule_ProvidePureFlApiFactory.create(builder.networkModule, provideRetrofitInstanceDranolioProvider));

    // The token check is given providePureFlApiProvider, the raw Dranolio interface, not
    // provideDranolioApiProvider. The wrapped Dranolio service (752) itself takes
    // checkAuthTokenObservableProvider, so handing the wrapped API here would make the two depend
    // on each other. Also, provideDranolioApiProvider is not assigned until 757, so at this
    // point it still holds null.
    this.checkAuthTokenObservableProviderMembersInjector =
        CheckAuthTokenObservableProvider_MembersInjector.create(userObjectStoreProvider, providePureFlApiProvider);

    // The factory is given the members injector just built, so whatever it returns has its fields
    // filled from the user store and the raw Dranolio API.
    this.checkAuthTokenObservableProvider =
        CheckAuthTokenObservableProvider_Factory.create(checkAuthTokenObservableProviderMembersInjector);

    // The same pattern repeats for each remote API: a pure interface, then a Retrofit*Service
    // wrapper given that interface and the token check, then a module method that exposes the
    // wrapper under the API type that screens receive.
    this.retrofitPaymentServiceMembersInjector =
        RetrofitPaymentService_MembersInjector.create(providePurePaymentApiProvider, checkAuthTokenObservableProvider);

    this.retrofitPaymentServiceProvider = RetrofitPaymentService_Factory.create(retrofitPaymentServiceMembersInjector);

    // Not scoped, so each get() goes back to the module with the wrapper provider. The wrapper
    // factory itself is also unscoped.
    this.providePaymentApiProvider =
        NetworkModule_ProvidePaymentApiFactory.create(builder.networkModule, retrofitPaymentServiceProvider);

    // Must come before the payment manager, the authorized client and the screens that take
    // AuthManager.
    this.authManagerProvider = AuthManager_Factory.create(userObjectStoreProvider);

    this.provideLocaleProvider =
        ScopedProvider.create(GymModule_ProvideLocaleFactory.create(builder.gymModule, provideApplicationContextProvider));

    // Captures the wrapped payment API, AuthManager, context and locale. All four are assigned
    // above, which is why the locale step sits directly before this one.
    this.corePaymentManagerProvider =
        ScopedProvider.create(CorePaymentManager_Factory.create(providePaymentApiProvider, authManagerProvider, provideApplicationContextProvider, provideLocaleProvider));

    // Scoped cache from the context. The Gym client below and LanguageChangeManager receive the
    // same object.
    this.provideCacheProvider =
        ScopedProvider.create(NetworkModule_ProvideCacheFactory.create(builder.networkModule, provideApplicationContextProvider));

    // Needs the cache assigned just above. Swapping these two steps would hand the client factory
    // a null cache provider.
    this.provideOKHttpClientGymProvider =
        ScopedProvider.create(NetworkModule_ProvideOKHttpClientGymFactory.create(builder.networkModule, provideApplicationContextProvider, provideCacheProvider, provideGsonProvider));

    this.provideRetrofitInstanceGymProvider =
        ScopedProvider.create(NetworkModule_ProvideRetrofitInstanceGymFactory.create(builder.networkModule, provideGsonProvider, provideOKHttpClientGymProvider, provideEndpointProvider));

    // Scoped pure GymUserApi built on the Gym Retrofit instance.
    this.providePureGymUserApiProvider =
        ScopedProvider.create(NetworkModule_ProvidePureGymUserApiFactory.create(builder.networkModule, provideRetrofitInstanceGymProvider));

    this.retrofitGymUserServiceMembersInjector =
        RetrofitGymUserService_MembersInjector.create(providePureGymUserApiProvider, checkAuthTokenObservableProvider);

    this.retrofitGymUserServiceProvider = RetrofitGymUserService_Factory.create(retrofitGymUserServiceMembersInjector);

    // Scoped wrapper, so profile, settings, login, onboarding, purchase and update screens, plus
    // PersonalBestManager, all share one GymUserApi.
    this.provideGymUserApiProvider =
        ScopedProvider.create(NetworkModule_ProvideGymUserApiFactory.create(builder.networkModule, retrofitGymUserServiceProvider));

    // Unscoped connection-state object taking only the context.
    this.connectionStateManagerProvider = ConnectionStateManager_Factory.create(provideApplicationContextProvider);

    // The workout interface is built on the Gym Retrofit instance, not the Dranolio one.
    this.providePureWorkoutServiceProvider =
        ScopedProvider.create(NetworkModule_ProvidePureWorkoutServiceFactory.create(builder.networkModule, provideRetrofitInstanceGymProvider));

    this.retrofitWorkoutServiceMembersInjector =
        RetrofitWorkoutService_MembersInjector.create(providePureWorkoutServiceProvider, checkAuthTokenObservableProvider);

    this.retrofitWorkoutServiceProvider = RetrofitWorkoutService_Factory.create(retrofitWorkoutServiceMembersInjector);

    // Scoped wrapped workout service. WorkoutDownloader, SaveWorkoutManager and
    // WarmUpCoolDownFragment all receive this same instance.
    this.provideWorkoutServiceProvider =
        ScopedProvider.create(NetworkModule_ProvideWorkoutServiceFactory.create(builder.networkModule, retrofitWorkoutServiceProvider));

    // DaoMaster must exist before DaoSession, which takes this provider as its only input.
    this.provideDaoMasterProvider =
        ScopedProvider.create(PersistenceModule_ProvideDaoMasterFactory.create(builder.persistenceModule, provideApplicationContextProvider));

    this.provideDaoSessionProvider =
        ScopedProvider.create(PersistenceModule_ProvideDaoSessionFactory.create(builder.persistenceModule, provideDaoMasterProvider));

    // None of the DAO providers from here on is scoped. Each one is built from the single scoped
    // session, so they all work against the same DaoSession.
    this.provideExerciseDaoProvider =
        PersistenceModule_ProvideExerciseDaoFactory.create(builder.persistenceModule, provideDaoSessionProvider);

    this.provideBarbellCoupletDaoProvider =
        PersistenceModule_ProvideBarbellCoupletDaoFactory.create(builder.persistenceModule, provideDaoSessionProvider);

    this.provideBarbellWorkoutDaoProvider =
        PersistenceModule_ProvideBarbellWorkoutDaoFactory.create(builder.persistenceModule, provideDaoSessionProvider);

    this.provideMachineWorkoutDaoProvider =
        PersistenceModule_ProvideMachineWorkoutDaoFactory.create(builder.persistenceModule, provideDaoSessionProvider);

    this.provideExerciseChallengeDaoProvider =
        PersistenceModule_ProvideExerciseChallengeDaoFactory.create(builder.persistenceModule, provideDaoSessionProvider);

    this.provideRoundDaoProvider =
        PersistenceModule_ProvideRoundDaoFactory.create(builder.persistenceModule, provideDaoSessionProvider);

    this.provideVersionDaoProvider =
        PersistenceModule_ProvideVersionDaoFactory.create(builder.persistenceModule, provideDaoSessionProvider);

    this.provideChallengeVersionProvider =
        PersistenceModule_ProvideChallengeVersionFactory.create(builder.persistenceModule, provideDaoSessionProvider);

    this.provideSetSettingsDaoProvider =
        PersistenceModule_ProvideSetSettingsDaoFactory.create(builder.persistenceModule, provideDaoSessionProvider);

    this.provideVariantDaoProvider =
        PersistenceModule_ProvideVariantDaoFactory.create(builder.persistenceModule, provideDaoSessionProvider);

    this.provideCoolDownDaoProvider =
        PersistenceModule_ProvideCoolDownDaoFactory.create(builder.persistenceModule, provideDaoSessionProvider);

    this.provideWarmUpExerciseDaoProvider =
        PersistenceModule_ProvideWarmUpExerciseDaoFactory.create(builder.persistenceModule, provideDaoSessionProvider);

    // Positional list of twelve DAO providers plus Gson. Each DAO type is distinct, so passing two
    // of them in swapped order fails to compile, unlike the same-typed API pairs.
    this.networkDatabaseConverterMembersInjector =
        NetworkDatabaseConverter_MembersInjector.create(provideExerciseDaoProvider, provideBarbellCoupletDaoProvider, provideBarbellWorkoutDaoProvider, provideMachineWorkoutDaoProvider, provideExerciseChallengeDaoProvider, provideRoundDaoProvider, provideVersionDaoProvider, provideChallengeVersionProvider, provideSetSettingsDaoProvider, provideVariantDaoProvider, provideCoolDownDaoProvider, provideWarmUpExerciseDaoProvider, provideGsonProvider);

    this.networkDatabaseConverterProvider = NetworkDatabaseConverter_Factory.create(networkDatabaseConverterMembersInjector);

    // The same twelve DAOs as the converter, in a different order, plus the DaoSession itself. The
    // order must match DatabaseCleaner_MembersInjector.create, but distinct DAO types make a
    // mismatch a compile error.
    this.databaseCleanerMembersInjector = DatabaseCleaner_MembersInjector.create(provideBarbellWorkoutDaoProvider, provideExerciseDaoProvider, provideRoundDaoProvider, provideBarbellCoupletDaoProvider, provideMachineWorkoutDaoProvider, provideExerciseChallengeDaoProvider, provideVersionDaoProvider, provideVariantDaoProvider, provideChallengeVersionProvider, provideSetSettingsDaoProvider, provideCoolDownDaoProvider, provideWarmUpExerciseDaoProvider, provideDaoSessionProvider);

    this.databaseCleanerProvider = DatabaseCleaner_Factory.create(databaseCleanerMembersInjector);

    // Assigned here because WorkoutDownloader, the next injector, needs the coach week DAO. The
    // other coach DAOs are only set in initialize2.
    this.provideCoachWeekProvider =
        PersistenceModule_ProvideCoachWeekFactory.create(builder.persistenceModule, provideDaoSessionProvider);

    // WorkoutDownloader takes the wrapped workout service, the converter, the cleaner, the user
    // manager and the coach week DAO. It is unscoped, and MainActivity and
    // UpdateWorkoutDataActivity each read it.
    this.workoutDownloaderMembersInjector = WorkoutDownloader_MembersInjector.create(provideWorkoutServiceProvider, networkDatabaseConverterProvider, databaseCleanerProvider, provideUserManagerProvider, provideCoachWeekProvider);

    this.workoutDownloaderProvider = WorkoutDownloader_Factory.create(workoutDownloaderMembersInjector);

    // Unscoped static-text service on the Gym Retrofit instance. TranslationsDownloader is its
    // only reader.
    this.provideStaticTextServiceProvider =
        NetworkModule_ProvideStaticTextServiceFactory.create(builder.networkModule, provideRetrofitInstanceGymProvider);

    this.provideTranslationDaoProvider =
        PersistenceModule_ProvideTranslationDaoFactory.create(builder.persistenceModule, provideDaoSessionProvider);

    // The translations downloader combines the static-text service, the translation DAO and the
    // locale, so downloaded text goes through the same locale string that every other consumer
    // sees.
    this.translationsDownloaderMembersInjector = TranslationsDownloader_MembersInjector.create(provideStaticTextServiceProvider, provideTranslationDaoProvider, provideLocaleProvider);

    this.translationsDownloaderProvider = TranslationsDownloader_Factory.create(translationsDownloaderMembersInjector);

    // Scoped logger needing only its module, so it could move anywhere above its first reader, the
    // MainActivity injector.
    this.provideTriageLoggerProvider = ScopedProvider.create(LoggerModule_ProvideTriageLoggerFactory.create(builder.loggerModule));

    this.retrofitDranolioUserServiceMembersInjector =
        RetrofitDranolioUserService_MembersInjector.create(providePureFlApiProvider, checkAuthTokenObservableProvider);

    this.retrofitDranolioUserServiceProvider = RetrofitDranolioUserService_Factory.create(retrofitDranolioUserServiceMembersInjector);

    // From this point provideDranolioApiProvider is non-null. Every screen injector that takes it,
    // including MainActivity and the login fragments, is built after this line.
    this.provideDranolioApiProvider =
        ScopedProvider.create(NetworkModule_ProvideDranolioApiFactory.create(builder.networkModule, retrofitDranolioUserServiceProvider));

    // Analytics must be assigned before the Tracker, and the Tracker before the Google tracker
    // set, because each step captures the previous field.
    this.provideAnalyticsProvider =
        ScopedProvider.create(GymModule_ProvideAnalyticsFactory.create(builder.gymModule, provideApplicationContextProvider));

    this.provideTrackerProvider =
        ScopedProvider.create(GymModule_ProvideTrackerFactory.create(builder.gymModule, provideAnalyticsProvider));

    // Scoped, with inputs context, Tracker, GoogleAnalytics and the user store, so the tracker set
    // is built only once per component.
    this.provideGoogleTrackerProvider =
        ScopedProvider.create(GymModule_ProvideGoogleTrackerFactory.create(builder.gymModule, provideApplicationContextProvider, provideTrackerProvider, provideAnalyticsProvider, userObjectStoreProvider));

    // DranolioTracking only sees the trackers merged here. A new Set<DranolioTracker>
    // contribution has to be added to this SetFactory.create call, or DranolioTracking and the
    // rate-app presenter will not receive it.
    this.setOfDranolioTrackerProvider = SetFactory.create(provideGoogleTrackerProvider);

    // Scoped, so the rate-app presenter in the child component and MainActivity both get this one
    // instance.
    this.dranolioTrackingProvider =
        ScopedProvider.create(DranolioTracking_Factory.create(setOfDranolioTrackerProvider));

    // The four scoped helpers below (device preferences, package utils, network manager, user
    // settings preferences) exist mainly to feed RateAppManager. Device preferences and the
    // settings helper are also read by logout, user settings and the rate-app child.
    this.provideDevicePreferencesProvider =
        ScopedProvider.create(PersistenceModule_ProvideDevicePreferencesFactory.create(builder.persistenceModule, provideApplicationContextProvider));

    this.providePackageUtilsProvider =
        ScopedProvider.create(GymModule_ProvidePackageUtilsFactory.create(builder.gymModule, provideApplicationContextProvider));

    this.provideNetworkManagerProvider =
        ScopedProvider.create(GymModule_ProvideNetworkManagerFactory.create(builder.gymModule, provideApplicationContextProvider));

    this.provideUserSettingsPreferencesHelperProvider =
        ScopedProvider.create(UserSettingsModule_ProvideUserSettingsPreferencesHelperFactory.create(builder.userSettingsModule, provideApplicationContextProvider));

    // Scoped rate-app manager. Its four inputs are assigned in the steps directly above.
    this.provideRateAppManagerProvider =
        ScopedProvider.create(GymModule_ProvideRateAppManagerFactory.create(builder.gymModule, provideDevicePreferencesProvider, providePackageUtilsProvider, provideNetworkManagerProvider, provideUserSettingsPreferencesHelperProvider));

    // The arguments are positional, with seventeen providers in the order
    // MainActivity_MembersInjector.create declares. Three of them (checkAuthToken,
    // workoutDownloader, translationsDownloader) must already be assigned above.
    this.mainActivityMembersInjector = MainActivity_MembersInjector.create(providePaymentApiProvider, corePaymentManagerProvider, provideGsonProvider, provideGymUserApiProvider, userObjectStoreProvider, provideUserManagerProvider, authManagerProvider, connectionStateManagerProvider, checkAuthTokenObservableProvider, workoutDownloaderProvider, translationsDownloaderProvider, provideTriageLoggerProvider, provideDranolioApiProvider, dranolioTrackingProvider, provideLocaleProvider, provideRateAppManagerProvider, provideDaoSessionProvider);

    // Scoped translation lookup over the translation DAO. It is shared by list, detail, profile,
    // coach, warm-up and video screens and by CoachDownloader.
    this.translationManagerProvider = ScopedProvider.create(TranslationManager_Factory.create(provideTranslationDaoProvider));

    this.workoutTypeInfoManagerMembersInjector = WorkoutTypeInfoManager_MembersInjector.create(provideUserManagerProvider);

    // Unscoped, and built on the user manager through its members injector. Each list and overview
    // fragment receives it.
    this.workoutTypeInfoManagerProvider = WorkoutTypeInfoManager_Factory.create(workoutTypeInfoManagerMembersInjector);

    // The four list fragments take the same four kinds of input in the same order: Gson, their own
    // workout-type DAO, translations and workout-type info. Only the DAO differs between them.
    this.barbellCoupletListFragmentMembersInjector = BarbellCoupletListFragment_MembersInjector.create(provideGsonProvider, provideBarbellCoupletDaoProvider, translationManagerProvider, workoutTypeInfoManagerProvider);

    // Each workout-type activity takes its own DAO and translations. Only BarbellWorkoutActivity
    // also takes the user manager.
    this.barbellCoupletActivityMembersInjector = BarbellCoupletActivity_MembersInjector.create(provideBarbellCoupletDaoProvider, translationManagerProvider);

    this.provideVideoDaoProvider =
        PersistenceModule_ProvideVideoDaoFactory.create(builder.persistenceModule, provideDaoSessionProvider);

    this.providesVideoEventBusProvider =
        ScopedProvider.create(GymModule_ProvidesVideoEventBusFactory.create(builder.gymModule));

    this.videoManagerMembersInjector = VideoManager_MembersInjector.create(provideVideoDaoProvider, providesVideoEventBusProvider);

    // Scoped VideoManager. The factory passes the context at creation, and the injector then fills
    // the video DAO and the event bus, so all video screens share one manager and one bus.
    this.videoManagerProvider = ScopedProvider.create(VideoManager_Factory.create(videoManagerMembersInjector, provideApplicationContextProvider));

    // Unscoped weight helper from the context and the user store. The overview, detail, save,
    // warm-up, equipment-reminder and personal-data screens each read it.
    this.weightUtilsProvider = WeightUtils_Factory.create(provideApplicationContextProvider, userObjectStoreProvider);

    // Unscoped manager built on the wrapped GymUserApi, the user manager and AuthManager.
    this.personalBestManagerMembersInjector = PersonalBestManager_MembersInjector.create(provideGymUserApiProvider, provideUserManagerProvider, authManagerProvider);

    this.personalBestManagerProvider = PersonalBestManager_Factory.create(personalBestManagerMembersInjector);

    // The overview injectors do not share one shape. Barbell couplet adds the logger, machine
    // omits the user manager, and exercise challenge puts weight utils before the video manager,
    // so each call must follow its own create signature.
    this.barbellCoupletOverviewFragmentMembersInjector =
        BarbellCoupletOverviewFragment_MembersInjector.create(videoManagerProvider, weightUtilsProvider, provideUserManagerProvider, personalBestManagerProvider, provideGsonProvider, workoutTypeInfoManagerProvider, provideTriageLoggerProvider);

    this.barbellWorkoutListFragmentMembersInjector = BarbellWorkoutListFragment_MembersInjector.create(provideGsonProvider, provideBarbellWorkoutDaoProvider, translationManagerProvider, workoutTypeInfoManagerProvider);

    this.barbellWorkoutActivityMembersInjector = BarbellWorkoutActivity_MembersInjector.create(provideBarbellWorkoutDaoProvider, translationManagerProvider, provideUserManagerProvider);

    this.machineWorkoutListFragmentMembersInjector = MachineWorkoutListFragment_MembersInjector.create(provideGsonProvider, provideMachineWorkoutDaoProvider, translationManagerProvider, workoutTypeInfoManagerProvider);

    this.machineWorkoutActivityMembersInjector = MachineWorkoutActivity_MembersInjector.create(provideMachineWorkoutDaoProvider, translationManagerProvider);

    this.exerciseChallengeListFragmentMembersInjector = ExerciseChallengeListFragment_MembersInjector.create(provideGsonProvider, provideExerciseChallengeDaoProvider, translationManagerProvider, workoutTypeInfoManagerProvider);

    this.exerciseChallengeActivityMembersInjector = ExerciseChallengeActivity_MembersInjector.create(provideExerciseChallengeDaoProvider, translationManagerProvider);

    this.barbellWorkoutOverviewFragmentMembersInjector =
        BarbellWorkoutOverviewFragment_MembersInjector.create(videoManagerProvider, weightUtilsProvider, provideUserManagerProvider, personalBestManagerProvider, provideGsonProvider, workoutTypeInfoManagerProvider);

    this.machineWorkoutOverviewFragmentMembersInjector =
        MachineWorkoutOverviewFragment_MembersInjector.create(videoManagerProvider, weightUtilsProvider, personalBestManagerProvider, provideGsonProvider, workoutTypeInfoManagerProvider);

    this.exerciseChallengeOverviewFragmentMembersInjector =
        ExerciseChallengeOverviewFragment_MembersInjector.create(weightUtilsProvider, videoManagerProvider, personalBestManagerProvider, provideGsonProvider, provideUserManagerProvider, workoutTypeInfoManagerProvider);

    // The four detail fragments share one shape: video manager, weight utils, their own DAO,
    // translations.
    this.barbellCoupletDetailFragmentMembersInjector =
        BarbellCoupletDetailFragment_MembersInjector.create(videoManagerProvider, weightUtilsProvider, provideBarbellCoupletDaoProvider, translationManagerProvider);

    this.barbellWorkoutDetailFragmentMembersInjector =
        BarbellWorkoutDetailFragment_MembersInjector.create(videoManagerProvider, weightUtilsProvider, provideBarbellWorkoutDaoProvider, translationManagerProvider);

    this.machineWorkoutDetailFragmentMembersInjector =
        MachineWorkoutDetailFragment_MembersInjector.create(videoManagerProvider, weightUtilsProvider, provideMachineWorkoutDaoProvider, translationManagerProvider);

    this.exerciseChallengeDetailFragmentMembersInjector =
        ExerciseChallengeDetailFragment_MembersInjector.create(videoManagerProvider, weightUtilsProvider, provideExerciseChallengeDaoProvider, translationManagerProvider);

    // The image-loading module gets the Dranolio client, not the Gym client that carries the
    // cache.
    this.gymOkHttpGlideModuleMembersInjector = GymOkHttpGlideModule_MembersInjector.create(provideOKHttpClientDranolioProvider);

    // Unscoped Facebook login manager taking only its module. The three fragments that use it are
    // email registration, login and Facebook-enabled.
    this.provideFacebookLoginManagerProvider = FacebookModule_ProvideFacebookLoginManagerFactory.create(builder.facebookModule);

    // Takes the same six providers in the same order as LoginFragment and FacebookEnabledFragment
    // in initialize2.
    this.emailRegistrationFragmentMembersInjector =
        EmailRegistrationFragment_MembersInjector.create(userObjectStoreProvider, provideDranolioApiProvider, provideGsonProvider, provideTriageLoggerProvider, provideFacebookLoginManagerProvider, provideLocaleProvider);

    this.confirmEmailFragmentMembersInjector = ConfirmEmailFragment_MembersInjector.create(provideDranolioApiProvider, userObjectStoreProvider, provideGsonProvider);
  }

  /**
   * This method continues the wiring from initialize. It reads fields assigned there, for example
   * provideDranolioApiProvider, provideCoachWeekProvider and translationManagerProvider, so it
   * has to run second.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {

    // The first injector in this method already reads provideDranolioApiProvider and
    // authManagerProvider from the first pass.
    this.newsletterActivationFragmentMembersInjector =
        NewsletterActivationFragment_MembersInjector.create(provideDranolioApiProvider, authManagerProvider, provideGsonProvider, userObjectStoreProvider);

    this.loginFragmentMembersInjector = LoginFragment_MembersInjector.create(userObjectStoreProvider, provideDranolioApiProvider, provideGsonProvider, provideTriageLoggerProvider, provideFacebookLoginManagerProvider, provideLocaleProvider);

    // Assigned before the profile injector, its first reader. CoachDownloader, LogoutManager and
    // the profile screen are its readers.
    this.provideWorkoutHistoryItemDaoProvider =
        PersistenceModule_ProvideWorkoutHistoryItemDaoFactory.create(builder.persistenceModule, provideDaoSessionProvider);

    // Eight positional providers. Two of them, gym-user and Dranolio API, are different interface
    // types, so swapping them is a compile error.
    this.profileFragmentMembersInjector = ProfileFragment_MembersInjector.create(userObjectStoreProvider, provideUserManagerProvider, provideGymUserApiProvider, provideDranolioApiProvider, authManagerProvider, translationManagerProvider, provideGsonProvider, provideWorkoutHistoryItemDaoProvider);

    this.facebookEnabledFragmentMembersInjector = FacebookEnabledFragment_MembersInjector.create(userObjectStoreProvider, provideDranolioApiProvider, provideGsonProvider, provideTriageLoggerProvider, provideFacebookLoginManagerProvider, provideLocaleProvider);

    this.changeEmailFragmentMembersInjector = ChangeEmailFragment_MembersInjector.create(userObjectStoreProvider, provideDranolioApiProvider, provideGsonProvider, provideLocaleProvider);

    // The save-queue DAO and the GCM manager must both exist before SaveWorkoutManager's injector
    // below captures them.
    this.provideBackendSaveQueueDaoProvider =
        PersistenceModule_ProvideBackendSaveQueueDaoFactory.create(builder.persistenceModule, provideDaoSessionProvider);

    this.provideGcmNetworkManagerProvider =
        ScopedProvider.create(GymModule_ProvideGcmNetworkManagerFactory.create(builder.gymModule, provideApplicationContextProvider));

    this.saveWorkoutManagerMembersInjector = SaveWorkoutManager_MembersInjector.create(provideBackendSaveQueueDaoProvider, provideWorkoutServiceProvider, provideGsonProvider, provideGcmNetworkManagerProvider);

    // Unscoped. The factory takes the context directly and the injector fills the queue DAO, the
    // workout service, Gson and the GCM manager. CoachDownloader, LogoutManager and several
    // screens each read it.
    this.saveWorkoutManagerProvider = SaveWorkoutManager_Factory.create(saveWorkoutManagerMembersInjector, provideApplicationContextProvider);

    this.saveWorkoutFragmentMembersInjector =
        SaveWorkoutFragment_MembersInjector.create(saveWorkoutManagerProvider, provideGsonProvider, weightUtilsProvider);

    this.forgotPasswordFragmentMembersInjector = ForgotPasswordFragment_MembersInjector.create(provideDranolioApiProvider, provideGsonProvider);

    // Here the pure assessment interface is the field named provideAssessmentApiProvider, and the
    // wrapped one is provideRetrofitAssessmentApiProvider. AssessmentManager and the screens take
    // the wrapped field.
    this.provideAssessmentApiProvider =
        ScopedProvider.create(NetworkModule_ProvideAssessmentApiFactory.create(builder.networkModule, provideRetrofitInstanceGymProvider));

    this.retrofitAssessmentApiMembersInjector = RetrofitAssessmentApi_MembersInjector.create(provideAssessmentApiProvider, checkAuthTokenObservableProvider);

    this.retrofitAssessmentApiProvider = RetrofitAssessmentApi_Factory.create(retrofitAssessmentApiMembersInjector);

    // Scoped wrapped assessment API. It is read by AssessmentManager, SettingsActivity,
    // LoginActivity and UpdateWorkoutDataActivity.
    this.provideRetrofitAssessmentApiProvider =
        ScopedProvider.create(NetworkModule_ProvideRetrofitAssessmentApiFactory.create(builder.networkModule, retrofitAssessmentApiProvider));

    this.providePureCoachApiProvider =
        ScopedProvider.create(NetworkModule_ProvidePureCoachApiFactory.create(builder.networkModule, provideRetrofitInstanceGymProvider));

    this.retrofitCoachServiceMembersInjector =
        RetrofitCoachService_MembersInjector.create(providePureCoachApiProvider, checkAuthTokenObservableProvider);

    this.retrofitCoachServiceProvider = RetrofitCoachService_Factory.create(retrofitCoachServiceMembersInjector);

    // Scoped wrapped CoachApi used by the coach screens, settings, login, update and
    // CoachDownloader. The pure CoachApi above has the same type, so only the field name tells
    // them apart.
    this.provideCoachApiProvider =
        ScopedProvider.create(NetworkModule_ProvideCoachApiFactory.create(builder.networkModule, retrofitCoachServiceProvider));

    this.provideCoachDayDaoProvider =
        PersistenceModule_ProvideCoachDayDaoFactory.create(builder.persistenceModule, provideDaoSessionProvider);

    this.provideCoachDayTrainingDaoProvider =
        PersistenceModule_ProvideCoachDayTrainingDaoFactory.create(builder.persistenceModule, provideDaoSessionProvider);

    // Sixteen positional providers. This call needs the coach day DAOs and the save manager from
    // the few steps above, and the translation manager and coach week DAO from initialize.
    this.coachDownloaderMembersInjector = CoachDownloader_MembersInjector.create(provideCoachWeekProvider, provideCoachDayDaoProvider, provideCoachDayTrainingDaoProvider, provideCoachApiProvider, provideBarbellCoupletDaoProvider, provideMachineWorkoutDaoProvider, provideBarbellWorkoutDaoProvider, provideExerciseChallengeDaoProvider, provideCoolDownDaoProvider, translationManagerProvider, provideWorkoutHistoryItemDaoProvider, authManagerProvider, provideUserManagerProvider, provideDaoSessionProvider, saveWorkoutManagerProvider, provideGsonProvider);

    this.coachDownloaderProvider = CoachDownloader_Factory.create(coachDownloaderMembersInjector);

    // The authorized Dranolio client is derived from provideOKHttpClientDranolioProvider plus
    // AuthManager. In this file only the user settings API (932) is built on the Retrofit instance
    // that uses it.
    this.provideOkHttpClientAuthorizedDranolioProvider =
        ScopedProvider.create(NetworkModule_ProvideOkHttpClientAuthorizedDranolioFactory.create(builder.networkModule, provideOKHttpClientDranolioProvider, authManagerProvider));

    this.provideRetrofitInstanceAuthorizedDranolioProvider =
        ScopedProvider.create(NetworkModule_ProvideRetrofitInstanceAuthorizedDranolioFactory.create(builder.networkModule, provideGsonProvider, provideOkHttpClientAuthorizedDranolioProvider, provideEndpointProvider));

    // Scoped user settings API on the authorized Retrofit instance. The preference listener,
    // UserSettingsManager and GcmUserSettingsTaskService all share it.
    this.provideUserSettingsApiProvider =
        ScopedProvider.create(UserSettingsModule_ProvideUserSettingsApiFactory.create(builder.userSettingsModule, provideRetrofitInstanceAuthorizedDranolioProvider));

    // Scoped listener. LogoutManager and UserSettingsManager both receive this provider, so they
    // hold the same listener object.
    this.provideUserSettingsPreferenceChangeListenerProvider =
        ScopedProvider.create(UserSettingsModule_ProvideUserSettingsPreferenceChangeListenerFactory.create(builder.userSettingsModule, provideUserSettingsApiProvider, provideApplicationContextProvider, provideNetworkManagerProvider));

    // Ten inputs that span user state, coach and history DAOs, the save manager, the preference
    // helpers and the shared listener. All ten must already be assigned above.
    this.logoutManagerMembersInjector = LogoutManager_MembersInjector.create(provideUserManagerProvider, provideCoachWeekProvider, provideCoachDayDaoProvider, provideCoachDayTrainingDaoProvider, provideWorkoutHistoryItemDaoProvider, saveWorkoutManagerProvider, userObjectStoreProvider, provideDevicePreferencesProvider, provideUserSettingsPreferencesHelperProvider, provideUserSettingsPreferenceChangeListenerProvider);

    // Scoped, so the single LogoutManager given to SettingsActivity is created once per component.
    this.logoutManagerProvider =
        ScopedProvider.create(LogoutManager_Factory.create(logoutManagerMembersInjector));

    // Twelve providers, including the scoped CoachDownloader and the LogoutManager from the two
    // previous steps.
    this.settingsActivityMembersInjector = SettingsActivity_MembersInjector.create(userObjectStoreProvider, provideUserManagerProvider, provideDranolioApiProvider, provideGymUserApiProvider, authManagerProvider, provideRetrofitAssessmentApiProvider, provideGsonProvider, provideCoachApiProvider, saveWorkoutManagerProvider, coachDownloaderProvider, logoutManagerProvider, provideLocaleProvider);

    this.personalDataSettingsFragmentMembersInjector =
        PersonalDataSettingsFragment_MembersInjector.create(userObjectStoreProvider, provideUserManagerProvider, weightUtilsProvider, provideDranolioApiProvider, authManagerProvider, provideGsonProvider);

    this.assessmentManagerMembersInjector = AssessmentManager_MembersInjector.create(provideRetrofitAssessmentApiProvider);

    // Scoped AssessmentManager, assigned before the three readers below: coach settings,
    // onboarding assessment and onboarding options.
    this.assessmentManagerProvider =
        ScopedProvider.create(AssessmentManager_Factory.create(assessmentManagerMembersInjector));

    this.coachSettingsFragmentMembersInjector = CoachSettingsFragment_MembersInjector.create(userObjectStoreProvider, provideCoachApiProvider, provideGsonProvider, coachDownloaderProvider, assessmentManagerProvider, provideUserManagerProvider);

    this.weekOverviewFragmentMembersInjector =
        WeekOverviewFragment_MembersInjector.create(coachDownloaderProvider, provideCoachWeekProvider, provideCoachApiProvider, provideGsonProvider, authManagerProvider, translationManagerProvider, provideUserManagerProvider, provideDaoSessionProvider);

    // Reads translations, the coach week DAO, Gson, CoachDownloader and the user manager. All of
    // them are assigned above.
    this.dayOverviewFragmentMembersInjector = DayOverviewFragment_MembersInjector.create(translationManagerProvider, provideCoachWeekProvider, provideGsonProvider, coachDownloaderProvider, provideUserManagerProvider);

    // Teaching and movement detail screens need only the endpoint, and teaching also needs the
    // video manager.
    this.teachingOverviewFragmentMembersInjector =
        TeachingOverviewFragment_MembersInjector.create(videoManagerProvider, provideEndpointProvider);

    // Nine inputs. Both the save manager and the wrapped workout service are passed, so the save
    // path and direct service calls are both available to this screen.
    this.warmUpCoolDownFragmentMembersInjector =
        WarmUpCoolDownFragment_MembersInjector.create(videoManagerProvider, weightUtilsProvider, provideCoolDownDaoProvider, translationManagerProvider, saveWorkoutManagerProvider, provideUserManagerProvider, provideGsonProvider, authManagerProvider, provideWorkoutServiceProvider);

    // This task service receives only SaveWorkoutManager. It is unscoped, so whatever the factory
    // yields at injection is what the service gets.
    this.sendStoredMeasurementsTaskServiceMembersInjector = SendStoredMeasurementsTaskService_MembersInjector.create(saveWorkoutManagerProvider);

    // Takes the wrapped gym-user, coach and assessment APIs together with AuthManager and the user
    // manager.
    this.loginActivityMembersInjector = LoginActivity_MembersInjector.create(provideGymUserApiProvider, authManagerProvider, provideCoachApiProvider, provideUserManagerProvider, provideRetrofitAssessmentApiProvider, provideGsonProvider);

    this.equipmentReminderDialogFragmentMembersInjector = EquipmentReminderDialogFragment_MembersInjector.create(weightUtilsProvider);

    // Reads the Dranolio API, AuthManager and connection state, all assigned earlier.
    this.settingsFragmentMembersInjector = SettingsFragment_MembersInjector.create(userObjectStoreProvider, provideDranolioApiProvider, authManagerProvider, provideGsonProvider, connectionStateManagerProvider);

    this.movementTrainingDetailFragmentMembersInjector =
        MovementTrainingDetailFragment_MembersInjector.create(provideEndpointProvider);

    this.videoManagementFragmentMembersInjector =
        VideoManagementFragment_MembersInjector.create(videoManagerProvider, provideExerciseDaoProvider, translationManagerProvider);

    // The cache and client arguments are positional. Both OkHttpClient providers have the same
    // type, so passing the Gym client instead of the Dranolio one would still compile. The same
    // holds for the pure and wrapped CoachApi, AssessmentApi and every other pair of same-typed
    // providers in this file.
    this.languageChangeManagerMembersInjector =
        LanguageChangeManager_MembersInjector.create(provideCacheProvider, translationsDownloaderProvider, provideOKHttpClientDranolioProvider);

    // Unscoped manager. GymApplication is its only reader in this file.
    this.languageChangeManagerProvider = LanguageChangeManager_Factory.create(languageChangeManagerMembersInjector);

    // GymApplication receives the language manager, endpoint, logger and user store, so this line
    // must follow all four assignments.
    this.gymApplicationMembersInjector = GymApplication_MembersInjector.create(languageChangeManagerProvider, provideEndpointProvider, provideTriageLoggerProvider, userObjectStoreProvider);

    // Scoped, with five inputs: context, settings API, device preferences, settings helper and the
    // shared listener. It must precede UpdateWorkoutDataActivity, its only reader.
    this.provideUserSettingsManagerProvider =
        ScopedProvider.create(UserSettingsModule_ProvideUserSettingsManagerFactory.create(builder.userSettingsModule, provideApplicationContextProvider, provideUserSettingsApiProvider, provideDevicePreferencesProvider, provideUserSettingsPreferencesHelperProvider, provideUserSettingsPreferenceChangeListenerProvider));

    // Nineteen positional providers, the longest list in this file. It reuses the downloaders,
    // several DAOs, wrapped APIs and the UserSettingsManager just assigned.
    this.updateWorkoutDataActivityMembersInjector =
        UpdateWorkoutDataActivity_MembersInjector.create(translationsDownloaderProvider, workoutDownloaderProvider, coachDownloaderProvider, provideBarbellCoupletDaoProvider, provideBarbellWorkoutDaoProvider, provideVersionDaoProvider, provideSetSettingsDaoProvider, provideVariantDaoProvider, provideMachineWorkoutDaoProvider, provideExerciseChallengeDaoProvider, provideTranslationDaoProvider, provideUserManagerProvider, connectionStateManagerProvider, authManagerProvider, provideRetrofitAssessmentApiProvider, provideCoachApiProvider, provideGymUserApiProvider, provideTriageLoggerProvider, provideUserSettingsManagerProvider);

    this.loginStartFragmentMembersInjector = LoginStartFragment_MembersInjector.create(connectionStateManagerProvider);

    this.onboardingAssessmentActivityMembersInjector =
        OnboardingAssessmentActivity_MembersInjector.create(assessmentManagerProvider, provideGymUserApiProvider, provideUserManagerProvider, connectionStateManagerProvider, authManagerProvider, provideGsonProvider);

    this.coachSubscriptionPurchaseFragmentMembersInjector =
        CoachSubscriptionPurchaseFragment_MembersInjector.create(userObjectStoreProvider, provideUserManagerProvider, corePaymentManagerProvider);

    // The database helper is injected with only the user manager.
    this.gymOpenHelperMembersInjector = GymOpenHelper_MembersInjector.create(provideUserManagerProvider);

    // The first nine providers match PurchaseBaseActivity's list exactly, and MainActivity begins
    // with the same nine. This one then adds AssessmentManager.
    this.onboardingOptionsActivityMembersInjector =
        OnboardingOptionsActivity_MembersInjector.create(providePaymentApiProvider, corePaymentManagerProvider, provideGsonProvider, provideGymUserApiProvider, userObjectStoreProvider, provideUserManagerProvider, authManagerProvider, connectionStateManagerProvider, checkAuthTokenObservableProvider, assessmentManagerProvider);

    this.selectBodyPartsFragmentMembersInjector = SelectBodyPartsFragment_MembersInjector.create(provideUserManagerProvider, userObjectStoreProvider);

    this.baseOptionsOnboardingFragmentMembersInjector = BaseOptionsOnboardingFragment_MembersInjector.create(userObjectStoreProvider, provideUserManagerProvider);

    // Needs only the barbell couplet and barbell workout DAOs, both assigned in initialize.
    this.analyzeFragmentMembersInjector = AnalyzeFragment_MembersInjector.create(provideBarbellCoupletDaoProvider, provideBarbellWorkoutDaoProvider);

    this.purchaseBaseActivityMembersInjector = PurchaseBaseActivity_MembersInjector.create(providePaymentApiProvider, corePaymentManagerProvider, provideGsonProvider, provideGymUserApiProvider, userObjectStoreProvider, provideUserManagerProvider, authManagerProvider, connectionStateManagerProvider, checkAuthTokenObservableProvider);

    this.deleteUserAccountFragmentMembersInjector = DeleteUserAccountFragment_MembersInjector.create(provideDranolioApiProvider);

    // This is the last assignment in construction. After it returns, every field read by an inject
    // method or by RateAppComponentImpl is set.
    this.gcmUserSettingsTaskServiceMembersInjector = GcmUserSettingsTaskService_MembersInjector.create(provideUserSettingsApiProvider, userObjectStoreProvider);
  }

  @Override
  public void inject(TrainingTypeOverviewFragment target) {
    // Each inject overload only delegates to its injector field. Calling one before the
    // constructor has finished would hit a null field, which can only happen from code running
    // inside initialize.
    trainingTypeOverviewFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MainActivity target) {
    // The same injector serves every MainActivity instance, so scoped entries such as Gson, the
    // payment manager and DranolioTracking resolve to the same objects across them.
    mainActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BarbellCoupletListFragment target) {
    barbellCoupletListFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BarbellCoupletActivity target) {
    barbellCoupletActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BarbellCoupletOverviewFragment target) {
    barbellCoupletOverviewFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BarbellWorkoutListFragment target) {
    barbellWorkoutListFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BarbellWorkoutActivity target) {
    barbellWorkoutActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MachineWorkoutListFragment target) {
    machineWorkoutListFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MachineWorkoutActivity target) {
    machineWorkoutActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ExerciseChallengeListFragment target) {
    exerciseChallengeListFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ExerciseChallengeActivity target) {
    exerciseChallengeActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BarbellWorkoutOverviewFragment target) {
    barbellWorkoutOverviewFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MachineWorkoutOverviewFragment target) {
    machineWorkoutOverviewFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ExerciseChallengeOverviewFragment target) {
    exerciseChallengeOverviewFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BarbellCoupletDetailFragment target) {
    barbellCoupletDetailFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BarbellWorkoutDetailFragment target) {
    barbellWorkoutDetailFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MachineWorkoutDetailFragment target) {
    machineWorkoutDetailFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ExerciseChallengeDetailFragment target) {
    exerciseChallengeDetailFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(GymOkHttpGlideModule target) {
    // Injects the plain Dranolio OkHttp client into the image-loading module.
    gymOkHttpGlideModuleMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(EmailRegistrationFragment target) {
    emailRegistrationFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ConfirmEmailFragment target) {
    confirmEmailFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(NewsletterActivationFragment target) {
    newsletterActivationFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(LoginFragment target) {
    loginFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ProfileFragment target) {
    profileFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FacebookEnabledFragment target) {
    facebookEnabledFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ChangeEmailFragment target) {
    changeEmailFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SaveWorkoutFragment target) {
    saveWorkoutFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(ForgotPasswordFragment target) {
    forgotPasswordFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SettingsActivity target) {
    settingsActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PersonalDataSettingsFragment target) {
    personalDataSettingsFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CoachSettingsFragment target) {
    coachSettingsFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(WeekOverviewFragment target) {
    weekOverviewFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(DayOverviewFragment target) {
    dayOverviewFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(TeachingOverviewFragment target) {
    teachingOverviewFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(WarmUpCoolDownFragment target) {
    warmUpCoolDownFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SendStoredMeasurementsTaskService target) {
    sendStoredMeasurementsTaskServiceMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(LoginActivity target) {
    loginActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(EquipmentReminderDialogFragment target) {
    equipmentReminderDialogFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SettingsFragment target) {
    settingsFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(MovementTrainingDetailFragment target) {
    movementTrainingDetailFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(VideoManagementFragment target) {
    videoManagementFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(GymApplication target) {
    // Gives the application object the endpoint, logger, user store and language manager wired
    // above.
    gymApplicationMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(UpdateWorkoutDataActivity target) {
    updateWorkoutDataActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(LoginStartFragment target) {
    loginStartFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(OnboardingAssessmentActivity target) {
    onboardingAssessmentActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(CoachSubscriptionPurchaseFragment target) {
    coachSubscriptionPurchaseFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(GymOpenHelper target) {
    // GymOpenHelper receives only the user manager.
    gymOpenHelperMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(OnboardingOptionsActivity target) {
    onboardingOptionsActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(SelectBodyPartsFragment target) {
    selectBodyPartsFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(BaseOptionsOnboardingFragment target) {
    baseOptionsOnboardingFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(AnalyzeFragment target) {
    analyzeFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(PurchaseBaseActivity target) {
    purchaseBaseActivityMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(DeleteUserAccountFragment target) {
    deleteUserAccountFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public Tracker getTracker() {
    // Scoped, so the first call builds GoogleAnalytics and the Tracker, and later calls on this
    // component return that same Tracker.
    return provideTrackerProvider.get();
  }

  @Override
  public void inject(GcmUserSettingsTaskService target) {
    gcmUserSettingsTaskServiceMembersInjector.injectMembers(target);
  }

  @Override
  public RateAppComponent plus(RateAppModule module) {
    // Each call creates a fresh child component with its own scoped rate-app providers. Two calls
    // therefore give two presenters, while both still read this component's tracking and
    // preference providers.
    return new RateAppComponentImpl(module);
  }

  /**
   * Holds the module objects until build(). Every setter returns the builder for chaining, and a
   * second call to the same setter replaces the earlier module.
   */
  public static final class Builder {
    private EnvironmentConfigModule environmentConfigModule;

    private FacebookModule facebookModule;

    private GymContextModule gymContextModule;

    private GymModule gymModule;

    private LoggerModule loggerModule;

    private NetworkModule networkModule;

    private PersistenceModule persistenceModule;

    private UserModule userModule;

    private UserSettingsModule userSettingsModule;

    private Builder() {
    }

    /**
     * Can be called more than once. Each call builds a new component with its own scoped
     * instances, but the module objects held here are passed to every one of them.
     */
    public GymComponent build() {
      // GymContextModule is the only module without a default. A missing one fails here with
      // IllegalStateException rather than later during wiring.
      if (gymContextModule == null) {
        throw new IllegalStateException(GymContextModule.class.getCanonicalName() + " must be set");
      }
      if (gymModule == null) {
        // The remaining eight modules are created with their no-argument constructors when not
        // supplied. For example, setting only gymContextModule yields eight default modules plus
        // that one.
        this.gymModule = new GymModule();
      }
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (environmentConfigModule == null) {
        this.environmentConfigModule = new EnvironmentConfigModule();
      }
      if (persistenceModule == null) {
        this.persistenceModule = new PersistenceModule();
      }
      if (loggerModule == null) {
        this.loggerModule = new LoggerModule();
      }
      if (userSettingsModule == null) {
        this.userSettingsModule = new UserSettingsModule();
      }
      if (facebookModule == null) {
        this.facebookModule = new FacebookModule();
      }
      // Passes the builder itself. The constructor reads each module field from it while wiring.
      return new DaggerGymComponent(this);
    }

    public Builder gymModule(GymModule gymModule) {
      // Null is rejected right away with Preconditions.checkNotNull, so a null module never
      // reaches build(), where it would be replaced by a default.
      this.gymModule = Preconditions.checkNotNull(gymModule);
      return this;
    }

    public Builder environmentConfigModule(EnvironmentConfigModule environmentConfigModule) {
      this.environmentConfigModule = Preconditions.checkNotNull(environmentConfigModule);
      return this;
    }

    public Builder persistenceModule(PersistenceModule persistenceModule) {
      this.persistenceModule = Preconditions.checkNotNull(persistenceModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * This is the required module. Its value becomes the source of
     * provideApplicationContextProvider.
     */
    public Builder gymContextModule(GymContextModule gymContextModule) {
      this.gymContextModule = Preconditions.checkNotNull(gymContextModule);
      return this;
    }

    public Builder facebookModule(FacebookModule facebookModule) {
      this.facebookModule = Preconditions.checkNotNull(facebookModule);
      return this;
    }

    public Builder loggerModule(LoggerModule loggerModule) {
      this.loggerModule = Preconditions.checkNotNull(loggerModule);
      return this;
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder userSettingsModule(UserSettingsModule userSettingsModule) {
      this.userSettingsModule = Preconditions.checkNotNull(userSettingsModule);
      return this;
    }
  }

  /**
   * This is an inner, non-static class. Its initialize reads the outer fields
   * provideDevicePreferencesProvider, provideUserSettingsPreferencesHelperProvider and
   * dranolioTrackingProvider directly. It is created only through plus() on a component whose
   * constructor has already finished, so those fields are set by then.
   */
  private final class RateAppComponentImpl implements RateAppComponent {
    /**
     * Every provider in this child component except the model is built from the RateAppModule
     * alone, and all of them are scoped to this child instance.
     */
    private Provider<String> provideAppNameProvider;

    private Provider<BuildConfigInfo> provideBuildConfigInfoProvider;

    private Provider<Uri> providePlayStoreUriProvider;

    private Provider<RateAppMvp.Model> provideRateAppModelProvider;

    private Provider<RateAppMvp.Presenter> provideRateAppPresenterProvider;

    private MembersInjector<RateAppDialog> rateAppDialogMembersInjector;

    /**
     * Set once in the constructor and read only by initialize, which must run after it.
     */
    private final RateAppModule rateAppModule;

    private RateAppComponentImpl(RateAppModule module) {
      // A null module fails here with NullPointerException before initialize runs, so the
      // factories below never receive null.
      this.rateAppModule = Preconditions.checkNotNull(module);
      initialize();
    }

    @SuppressWarnings("unchecked")
    private void initialize() {

      // The model reads the parent's device-preferences and user-settings-preferences providers,
      // so it shares those scoped objects with the rest of the app.
      this.provideRateAppModelProvider =
          ScopedProvider.create(RateAppModule_ProvideRateAppModelFactory.create(rateAppModule, provideDevicePreferencesProvider, provideUserSettingsPreferencesHelperProvider));

      this.provideAppNameProvider =
          ScopedProvider.create(RateAppModule_ProvideAppNameFactory.create(rateAppModule));

      this.provideBuildConfigInfoProvider =
          ScopedProvider.create(RateAppModule_ProvideBuildConfigInfoFactory.create(rateAppModule));

      // Needs the model, app name and build info assigned above, plus the parent's
      // DranolioTracking. Moving this step before those three would capture nulls.
      this.provideRateAppPresenterProvider =
          ScopedProvider.create(RateAppModule_ProvideRateAppPresenterFactory.create(rateAppModule, provideRateAppModelProvider, provideAppNameProvider, provideBuildConfigInfoProvider, dranolioTrackingProvider));

      this.providePlayStoreUriProvider =
          ScopedProvider.create(RateAppModule_ProvidePlayStoreUriFactory.create(rateAppModule));

      // The dialog's injector is built last because it reads the presenter, Play Store URI and
      // app-name fields.
      this.rateAppDialogMembersInjector = RateAppDialog_MembersInjector.create(provideRateAppPresenterProvider, providePlayStoreUriProvider, provideAppNameProvider);
    }

    @Override
    public void inject(RateAppDialog target) {
      // Each RateAppDialog injected through this child gets the same scoped presenter. A dialog
      // injected through another plus() result gets a different presenter.
      rateAppDialogMembersInjector.injectMembers(target);
    }
  }
}
