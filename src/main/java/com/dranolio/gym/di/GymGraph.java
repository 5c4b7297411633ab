/*
 * Lists what the dependency graph exposes: an inject overload for each listed application,
 * activity, fragment, service, database helper and Glide module class, a plus method that turns a
 * RateAppModule into a RateAppComponent, and direct access to the Tracker. Under Dagger's
 * members-injection convention, an inject method fills the injectable members of an object that
 * was created elsewhere, such as by the Android system. Such objects cannot receive dependencies
 * through a constructor. DIProvider and GymComponent.Initializer build the graph; callers get it
 * from them and call the overload that matches their own type.
 */
package com.dranolio.gym.di;

import com.dranolio.gym.GymApplication;
import com.dranolio.gym.activities.BarbellCoupletActivity;
import com.dranolio.gym.activities.BarbellWorkoutActivity;
import com.dranolio.gym.activities.ExerciseChallengeActivity;
import com.dranolio.gym.activities.LoginActivity;
import com.dranolio.gym.activities.MachineWorkoutActivity;
import com.dranolio.gym.activities.MainActivity;
import com.dranolio.gym.activities.OnboardingOptionsActivity;
import com.dranolio.gym.activities.PurchaseBaseActivity;
import com.dranolio.gym.activities.SettingsActivity;
import com.dranolio.gym.activities.UpdateWorkoutDataActivity;
import com.dranolio.gym.assessment.AnalyzeFragment;
import com.dranolio.gym.assessment.OnboardingAssessmentActivity;
import com.dranolio.gym.db.GymOpenHelper;
import com.dranolio.gym.fragments.CoachSubscriptionPurchaseFragment;
import com.dranolio.gym.fragments.ProfileFragment;
import com.dranolio.gym.fragments.TrainingTypeOverviewFragment;
import com.dranolio.gym.fragments.VideoManagementFragment;
import com.dranolio.gym.fragments.coach.DayOverviewFragment;
import com.dranolio.gym.fragments.coach.WeekOverviewFragment;
import com.dranolio.gym.fragments.details.BarbellCoupletDetailFragment;
import com.dranolio.gym.fragments.details.BarbellWorkoutDetailFragment;
import com.dranolio.gym.fragments.details.ExerciseChallengeDetailFragment;
import com.dranolio.gym.fragments.details.MachineWorkoutDetailFragment;
import com.dranolio.gym.fragments.details.WarmUpCoolDownFragment;
import com.dranolio.gym.fragments.dialogs.DeleteUserAccountFragment;
import com.dranolio.gym.fragments.dialogs.EquipmentReminderDialogFragment;
import com.dranolio.gym.fragments.list.BarbellCoupletListFragment;
import com.dranolio.gym.fragments.list.BarbellWorkoutListFragment;
import com.dranolio.gym.fragments.list.ExerciseChallengeListFragment;
import com.dranolio.gym.fragments.list.MachineWorkoutListFragment;
import com.dranolio.gym.fragments.login.ChangeEmailFragment;
import com.dranolio.gym.fragments.login.ConfirmEmailFragment;
import com.dranolio.gym.fragments.login.EmailRegistrationFragment;
import com.dranolio.gym.fragments.login.FacebookEnabledFragment;
import com.dranolio.gym.fragments.login.ForgotPasswordFragment;
import com.dranolio.gym.fragments.login.LoginFragment;
import com.dranolio.gym.fragments.login.LoginStartFragment;
import com.dranolio.gym.fragments.login.NewsletterActivationFragment;
import com.dranolio.gym.fragments.movementTraining.MovementTrainingDetailFragment;
import com.dranolio.gym.fragments.movementTraining.TeachingOverviewFragment;
import com.dranolio.gym.fragments.onboarding.BaseOptionsOnboardingFragment;
import com.dranolio.gym.fragments.onboarding.SelectBodyPartsFragment;
import com.dranolio.gym.fragments.overview.BarbellCoupletOverviewFragment;
import com.dranolio.gym.fragments.overview.BarbellWorkoutOverviewFragment;
import com.dranolio.gym.fragments.overview.ExerciseChallengeOverviewFragment;
import com.dranolio.gym.fragments.overview.MachineWorkoutOverviewFragment;
import com.dranolio.gym.fragments.save.SaveWorkoutFragment;
import com.dranolio.gym.fragments.settings.CoachSettingsFragment;
import com.dranolio.gym.fragments.settings.PersonalDataSettingsFragment;
import com.dranolio.gym.fragments.settings.SettingsFragment;
import com.dranolio.gym.rateapp.dagger.RateAppComponent;
import com.dranolio.gym.rateapp.dagger.RateAppModule;
import com.dranolio.gym.services.SendStoredMeasurementsTaskService;
import com.dranolio.gym.usersettings.GcmUserSettingsTaskService;
import com.dranolio.gym.util.GymOkHttpGlideModule;
import com.google.android.gms.analytics.Tracker;

public interface GymGraph {
    /*
    * Main
    */
    void inject(GymApplication gymApplication);

    /**
     * Takes a RateAppModule instance from the caller and returns a RateAppComponent. This lets the
     * caller choose that module's state at call time, after this graph already exists.
     */
    RateAppComponent plus(RateAppModule rateAppModule);

    /*
     * Activities
     */
    void inject(BarbellCoupletActivity barbellCoupletActivity);

    /**
     * The compiler picks an overload by the argument's static type. A reference typed as a plain
     * Activity or Fragment matches none of these methods and will not compile unless one of its
     * supertypes is listed.
     */
    void inject(BarbellWorkoutActivity barbellWorkoutActivity);

    void inject(ExerciseChallengeActivity exerciseChallengeActivity);

    void inject(LoginActivity loginActivity);

    void inject(MachineWorkoutActivity machineWorkoutActivity);

    void inject(MainActivity mainActivity);

    void inject(OnboardingOptionsActivity onboardingOptionsActivity);

    /**
     * The parameter is named purchaseActivity but typed PurchaseBaseActivity. Under Dagger's
     * members injection, a subclass passed here gets only the members declared on
     * PurchaseBaseActivity and its supertypes. A subclass with injected fields of its own
     * therefore needs its own overload.
     */
    void inject(PurchaseBaseActivity purchaseActivity);

    void inject(SettingsActivity settingsActivity);

    void inject(UpdateWorkoutDataActivity updateWorkoutDataActivity);

    /*
     * Assessment
     */
    void inject(AnalyzeFragment analyzeFragment);

    /**
     * Section headers and method order mean nothing to the compiler. Each parameter type may
     * appear only once, because two identical inject signatures in one interface do not compile.
     */
    void inject(OnboardingAssessmentActivity onboardingAssessmentActivity);

    /*
     * db
     */
    void inject(GymOpenHelper gymOpenHelper);

    /*
    * Fragments
    */
    void inject(CoachSubscriptionPurchaseFragment coachSubscriptionPurchaseFragment);

    /**
     * A new class that needs injection needs a new overload here. Without one, its inject call
     * either fails to compile or falls back to a supertype overload that skips the class's own
     * fields.
     */
    void inject(ProfileFragment profileFragment);

    void inject(TrainingTypeOverviewFragment trainingTypeOverviewFragment);

    void inject(VideoManagementFragment videoManagementFragment);

    /*
     * Fragments - Coach
     */
    void inject(DayOverviewFragment dayOverviewFragment);

    void inject(WeekOverviewFragment weekOverviewFragment);

    /*
     * Fragments - Details
     */
    void inject(BarbellCoupletDetailFragment barbellCoupletDetailFragment);

    /**
     * Each inject returns void, so the caller must call it before reading any injected field.
     * Until then, reference fields keep their default null.
     */
    void inject(BarbellWorkoutDetailFragment barbellWorkoutDetailFragment);

    void inject(ExerciseChallengeDetailFragment exerciseChallengeDetailFragment);

    void inject(MachineWorkoutDetailFragment machineWorkoutDetailFragment);

    void inject(WarmUpCoolDownFragment warmUpCoolDownFragment);

    /*
     * Fragments - dialogs
     */
    void inject(DeleteUserAccountFragment deleteUserAccountFragment);

    /**
     * A recreated activity or fragment is a new object, so inject must run again on the new
     * instance. Fields from the earlier instance are not carried over.
     */
    void inject(EquipmentReminderDialogFragment equipmentReminderDialogFragment);

    /*
     * Fragments - List
     */
    void inject(BarbellCoupletListFragment barbellCoupletListFragment);

    void inject(BarbellWorkoutListFragment barbellWorkoutListFragment);

    void inject(ExerciseChallengeListFragment exerciseChallengeListFragment);

    void inject(MachineWorkoutListFragment machineWorkoutListFragment);

    /*
     * Fragments - Login
     */
    void inject(ChangeEmailFragment changeEmailFragment);

    void inject(ConfirmEmailFragment confirmEmailFragment);

    void inject(EmailRegistrationFragment emailRegistrationFragment);

    void inject(FacebookEnabledFragment facebookEnabledFragment);

    void inject(ForgotPasswordFragment forgotPasswordFragment);

    void inject(LoginFragment loginFragment);

    void inject(LoginStartFragment loginStartFragment);

    void inject(NewsletterActivationFragment newsletterActivationFragment);

    /*
     * Fragments - Movement training
     */
    void inject(MovementTrainingDetailFragment movementTrainingDetailFragment);

    void inject(TeachingOverviewFragment teachingOverviewFragment);

    /*
     * Fragments - onboarding
     */
    void inject(BaseOptionsOnboardingFragment baseOptionsOnboardingFragment);

    void inject(SelectBodyPartsFragment selectBodyPartsFragment);

    /*
     * Fragments - Overview
     */
    void inject(BarbellCoupletOverviewFragment barbellCoupletOverviewFragment);

    void inject(BarbellWorkoutOverviewFragment barbellWorkoutOverviewFragment);

    void inject(ExerciseChallengeOverviewFragment exerciseChallengeOverviewFragment);

    void inject(MachineWorkoutOverviewFragment machineWorkoutOverviewFragment);

    /*
     * Fragments - Save workout
     */
    void inject(SaveWorkoutFragment saveWorkoutFragment);

    /*
     * Fragments - Settings
     */
    void inject(CoachSettingsFragment coachSettingsFragment);

    void inject(PersonalDataSettingsFragment personalDataSettingsFragment);

    /**
     * SettingsFragment and SettingsActivity have separate overloads. Injecting an activity does
     * not reach the fragments it hosts, so each fragment must make its own call.
     */
    void inject(SettingsFragment settingsFragment);

    /*
     * Services
     */
    void inject(SendStoredMeasurementsTaskService sendStoredMeasurementsTaskService);

    /**
     * The Android system creates services, not this graph. Each service therefore has to obtain a
     * graph itself, for example from DIProvider.getDI, and call its own overload.
     */
    void inject(GcmUserSettingsTaskService gcmUserSettingsTaskService);

    /*
     * Glide
     */
    void inject(GymOkHttpGlideModule gymGlideModule);

    /**
     * Exposes the graph's Tracker binding directly, for callers that are not injected through one of
     * the methods above.
     */
    Tracker getTracker();

}
