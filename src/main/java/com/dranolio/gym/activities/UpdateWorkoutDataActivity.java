/*
 * Screen that blocks while workout data is refreshed online, then decides whether the user must go
 * through onboarding or an assessment. onCreate and retryClicked build the same chain. First
 * updateAll downloads texts, workout updates, the coach plan and the subscription status. Then
 * assessment data is fetched, and checkOnboardingOptionsFunc1 loads the profile, may open a screen
 * and emits whether it did. UpdateSubscriber drives the views from that chain. Offline, the screen
 * finishes at once only when the eight workout tables hold rows and the user's assessment fields
 * are set.
 */
package com.dranolio.gym.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dranolio.core.util.LogHelper;
import com.dranolio.gym.assessment.OnboardingAssessmentActivity;
import com.dranolio.gym.assessment.network.AssessmentApi;
import com.dranolio.gym.assessment.network.AssessmentResponse;
import com.dranolio.gym.logging.TriageLogger;
import com.dranolio.gym.network.CoachDownloader;
import com.dranolio.gym.network.services.coach.CoachApi;
import com.dranolio.gym.network.services.payment.GymPurchaseValidationResult;
import com.dranolio.gym.user.GymUser;
import com.dranolio.gym.user.GymUserManager;

import timber.log.Timber;

import rx.functions.Func1;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

public class UpdateWorkoutDataActivity extends com.dranolio.gym.activities.DranolioBaseActivity {

    /**
     * Code passed to setResult when checkOnboardingOptionsFunc1 opens the onboarding options
     * screen or the assessment for a missing level. The coach-only training-days branch does not
     * set it.
     */
    public static final int RESULT_FINISH_MAIN_ACTIVITY = 99;

    /**
     * These collaborators have no initializers, so they are null until the DI inject call in
     * onCreate; nothing reads them before that call.
     */
    com.dranolio.gym.user.GymUserManager gymUserManager;

    com.dranolio.gym.usersettings.UserSettingsManager userSettingsManager;

    com.dranolio.gym.network.WorkoutDownloader workoutDownloader;
    com.dranolio.gym.network.TranslationsDownloader translationsDownloader;
    com.dranolio.gym.network.CoachDownloader coachDownloader;

    com.dranolio.gym.network.ConnectionStateManager connectionStateManager;

    com.dranolio.gym.network.services.user.gym.GymUserApi userApi;

    AssessmentApi assessmentApi;

    CoachApi coachApi;

    com.dranolio.gym.user.AuthManager authManager;

    /**
     * The eight DAOs are used only through count() in isWorkoutDataCached.
     */
    com.dranolio.gym.db.TranslationDao translationDao;
    com.dranolio.gym.db.VersionDao versionDao;
    com.dranolio.gym.db.VariantDao variantDao;
    com.dranolio.gym.db.MachineWorkoutDao rowingDao;
    com.dranolio.gym.db.SetSettingsDao setSettingsDao;
    com.dranolio.gym.db.ExerciseChallengeDao exerciseChallengeDao;
    com.dranolio.gym.db.BarbellWorkoutDao barbellWorkoutDao;
    com.dranolio.gym.db.BarbellCoupletDao barbellCoupletDao;

    TriageLogger triageLogger;

    @Bind(com.dranolio.gym.R.id.progress)
    protected ProgressBar progressBar;
    @Bind(com.dranolio.gym.R.id.text)
    protected TextView textView;
    @Bind(com.dranolio.gym.R.id.retry_button)
    protected Button retryButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.dranolio.gym.R.layout.activity_update_workout_data);
        // Views must be bound before any path below calls showRetry, or before the subscriber's
        // onStart calls showProgress; otherwise those calls would meet null fields.
        ButterKnife.bind(this);

        // Injection must come before the connectivity check on the next line, which reads
        // connectionStateManager.
        com.dranolio.gym.di.DIProvider.getDI(getApplicationContext()).inject(this);

        // updateAll emits the subscription flag, but the next step ignores it and uses the
        // emission only as the trigger to request assessment data.
        if (connectionStateManager.isOnline()){
            bindObservable(updateAll()
                    .flatMap(new Func1<Boolean, Observable<AssessmentResponse>>() {
                        @Override
                        public Observable<AssessmentResponse> call(final Boolean coachUser) {
                            return assessmentApi.getAssessmentData(authManager.getAuthString());
                        }
                    })
                    .flatMap(checkOnboardingOptionsFunc1))
                    .subscribe(new UpdateSubscriber(this, this.gymUserManager, this.triageLogger));
        } else {
            // Offline, a user with all tables filled and a complete assessment simply leaves the
            // screen; otherwise both the retry view and a no-internet dialog are shown.
            if (isWorkoutDataCached() && hasCompleteAssessment()) {
                finish();
            } else {
                showRetry();
                showNoInternetErrorDialog();
            }
        }
    }

    /**
     * Coach users also need training days, and both kinds need goal foci and a barbell level.
     * Example: a coach user with goal foci and a barbell level but no training days gets false,
     * while a non-coach user in the same state gets true.
     */
    private boolean hasCompleteAssessment() {
        if (gymUserManager.isCoachUser()) {
            return gymUserManager.getCoachTrainingDays() != null
                    && gymUserManager.getCoachGoalFoci() != null
                    && gymUserManager.getUser().barbellLevel != null;
        } else {
            return gymUserManager.getCoachGoalFoci() != null
                    && gymUserManager.getUser().barbellLevel != null;
        }
    }

    private boolean isWorkoutDataCached() {
        // Every table must hold at least one row. && stops at the first empty table, so if
        // barbellCoupletDao counts 0, no other table is queried and the result is false.
        return barbellCoupletDao.count() > 0 && barbellWorkoutDao.count() > 0 && exerciseChallengeDao.count() > 0 && rowingDao.count() > 0 && variantDao.count() > 0 && versionDao.count() > 0 && setSettingsDao.count() > 0 && translationDao.count() > 0;
    }

    /**
     * Called from UpdateSubscriber.onStart each time a chain is subscribed, which hides any retry
     * button left by an earlier failure.
     */
    private void showProgress() {
        retryButton.setVisibility(View.GONE);
        textView.setText(com.dranolio.gym.R.string.fl_and_gym_download_workout_data_in_progress);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void showRetry() {
        progressBar.setVisibility(View.GONE);
        retryButton.setVisibility(View.VISIBLE);
        textView.setText(com.dranolio.gym.R.string.fl_and_gym_download_workout_data_failed);
    }

    @OnClick(com.dranolio.gym.R.id.retry_button)
    public void retryClicked() {
        // Starts a fresh chain with its own subscriber. Offline, it only shows the dialog and
        // leaves the retry view as it was.
        if (connectionStateManager.isOnline()){
            bindObservable(updateAll()
                    .flatMap(new Func1<Boolean, Observable<AssessmentResponse>>() {
                        @Override
                        public Observable<AssessmentResponse> call(final Boolean coachUser) {
                            return assessmentApi.getAssessmentData(authManager.getAuthString());
                        }
                    })
                    .flatMap(checkOnboardingOptionsFunc1))
                    .subscribe(new UpdateSubscriber(this, this.gymUserManager, this.triageLogger));
        } else {
            showNoInternetErrorDialog();
        }
    }

    @Override
    public void onBackPressed() {
        // Back leaves normally only when every table holds rows. Otherwise the login screen opens,
        // and the intent flags clear the task, so no earlier screen stays behind it.
        if (isWorkoutDataCached())
            super.onBackPressed();
        else {
            // we have no basic workout data, let's re-login
            Intent intent = new Intent(this, LoginActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Static nested class, so it holds the activity only through the explicit field. A new one is
     * created for each chain, so isOnboardingActive starts at false on every retry.
     */
    private static class UpdateSubscriber extends Subscriber<Boolean> {

        private boolean isOnboardingActive = false;
        final UpdateWorkoutDataActivity activity;
        final com.dranolio.gym.user.GymUserManager gymUserManager;
        final com.dranolio.gym.logging.TriageLogger triageLogger;

        public UpdateSubscriber(UpdateWorkoutDataActivity activity, GymUserManager gymUserManager, com.dranolio.gym.logging.TriageLogger triageLogger) {
            this.activity = activity;
            this.gymUserManager = gymUserManager;
            this.triageLogger = triageLogger;
        }

        @Override
        public void onStart() {
            activity.showProgress();
        }

        @Override
        public void onCompleted() {

            // Example: with the force flag set and onNext having delivered false, the main
            // activity starts and the flag is cleared. If onNext delivered true, an onboarding
            // screen is open, so the flag stays set and only this activity finishes.
            if (gymUserManager.getForceUpdateFlag() && !isOnboardingActive) {
                // open main activity as a new task, let update workout data activity finish
                // first (no unnecessary onBackPressed call)
                startMainActivityInNewTask();
                gymUserManager.setForceUpdateFlag(false);
            }

            activity.finish();
        }

        private void startMainActivityInNewTask() {
            // The main activity is asked to open on the COACH tab, with the boolean extra
            // extra_update_workouts set to true.
            Intent intent = com.dranolio.gym.activities.MainActivity.newIntent(activity,
                    com.dranolio.gym.activities.MainActivity.TabNavigation.COACH);
            intent.putExtra("extra_update_workouts",
                    true);
            activity.startActivity(intent);
        }

        @Override
        public void onError(Throwable e) {
            // SQLException failures also go to the triage logger, and the force flag is left
            // untouched. If the tables already hold data, the screen finishes with what it has;
            // otherwise the retry view replaces the progress view.
            Timber.e(e, "Exception while downloading workout data.");
            if (e instanceof android.database.SQLException) {
                triageLogger.addDatabaseError(e);
            }
            if (activity.isWorkoutDataCached())
                activity.finish();
            else
                activity.showRetry();
        }

        @Override
        public void onNext(Boolean shouldActivateOnboarding) {
            // Keeps the latest emitted value, which onCompleted reads to decide whether to open
            // the main activity.
            isOnboardingActive = shouldActivateOnboarding;
        }
    }

    private Observable<Boolean> updateAll() {
        // The force flag is read once, before any download, and passed to the workout download.
        boolean isForceUpdate = gymUserManager.getForceUpdateFlag();

        // Settings sync is subscribed separately and not waited on. Its errors only reach the
        // logging action, never the returned chain.
        userSettingsManager.syncUserSettings().subscribe(rx.functions.Actions.empty(), LogHelper.loggingAction());

        // concat runs the three downloads one after another, and a failure in the texts or workout
        // download ends the chain with an error. The coach plan download gets up to three
        // attempts, and a final failure becomes a single null item, so it cannot fail the chain.
        // last() passes on only the final item, and signals an error if the concatenation
        // completes without any.
        return Observable.concat(
                        translationsDownloader.downloadStaticTexts(),
                        workoutDownloader.downloadUpdates(isForceUpdate),
                        coachDownloader.downloadCurrentCoachPlan().retry(2L).onErrorResumeNext(Observable.just((Void) null /* ignore failure */)))
                        // update subscription status
                        .last()
                        .flatMap(new Func1<Void, Observable<Boolean>>() {
                            @Override
                            public Observable<Boolean> call(final Void ignored) {
                                // Subscription state is requested on the io scheduler. The
                                // userSubscribed flag is stored with setCoachStatus before it is
                                // emitted, so the isCoachUser checks in
                                // checkOnboardingOptionsFunc1 run after it is saved.
                                return userApi.getSubscriptionState(authManager.getUserId(),
                                        authManager.getAuthString()).subscribeOn(Schedulers.io())
                                        .flatMap(new Func1<GymPurchaseValidationResult, Observable<Boolean>>() {
                                            @Override
                                            public Observable<Boolean> call(
                                                    GymPurchaseValidationResult result) {
                                                gymUserManager.setCoachStatus(
                                                        result.userSubscribed);
                                                return Observable
                                                        .just(result.userSubscribed);
                                            }
                                        });
                            }
                        });
    }

    private void showNoInternetErrorDialog() {
        // Shown through the support fragment manager under the tag "internet error".
        com.dranolio.gym.fragments.dialogs.GeneralErrorDialogFragment
                .createGeneralErrorDialog(com.dranolio.gym.R.string.fl_mob_gym_generic_error_no_internet_dialog_title,
                        com.dranolio.gym.R.string.fl_mob_gym_generic_error_no_internet_dialog_message)
                .show(getSupportFragmentManager(), "internet error");
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, UpdateWorkoutDataActivity.class);
    }

    /**
     * Field initializers run during construction, so this is set before onCreate uses it even
     * though it is declared last. It emits true when an onboarding or assessment screen was opened,
     * and false otherwise.
     */
    private final Func1<AssessmentResponse, Observable<Boolean>> checkOnboardingOptionsFunc1 =
            new Func1<AssessmentResponse, Observable<Boolean>>() {
                // Fetches the profile with the current user id and auth string, then branches on
                // it together with the assessment response captured from the previous step.
                @Override
                public Observable<Boolean> call(final AssessmentResponse assessmentResponse) {
                    // download current barbell level
                    return userApi
                            .getUserProfile(authManager
                                    .getUserId(), authManager.getAuthString())
                            .flatMap(new Func1<GymUser, Observable<Boolean>>() {
                                @Override
                                public Observable<Boolean> call(GymUser gymUser) {
                                    // The fresh profile is saved before branching, so it is stored
                                    // whichever screen, if any, opens next.
                                    gymUserManager.saveUserObject(gymUser);

                                    // Example: with body parts and goals present, a user whose
                                    // strengthLevel is null gets the assessment, and true is
                                    // emitted. A coach user with all three levels but no training
                                    // days per week gets the coach assessment, also emitting true.
                                    // Anyone else gets their coach settings updated, and false is
                                    // emitted. Without body parts and goals, the onboarding
                                    // options screen opens instead.
                                    if (assessmentResponse.hasBodyPartsAndTrainingGoals()) {
                                        // a level is missing: show the assessment
                                        if (gymUser.barbellLevel == null
                                                || gymUser.strengthLevel == null
                                                || gymUser.conditioningLevel == null) {
                                            if (gymUserManager.isCoachUser()) {
                                                startActivity(OnboardingAssessmentActivity
                                                        .getIntentForCoachUsers(
                                                                UpdateWorkoutDataActivity.this, gymUser.gender));
                                            } else {
                                                startActivity(OnboardingAssessmentActivity
                                                        .getIntentForFreeUsers(
                                                                UpdateWorkoutDataActivity.this, gymUser.gender,
                                                                assessmentResponse
                                                                        .getFirstWorkout(
                                                                                gymUser.gender)));
                                            }
                                            // tell the caller to finish the main activity
                                            setResult(RESULT_FINISH_MAIN_ACTIVITY);
                                            return Observable.just(true);
                                        } else if (gymUserManager.isCoachUser()
                                                && assessmentResponse.getTrainingDaysPerWeek()
                                                == null) {
                                            //if we have a coach user: additionally check for trainings per week
                                            startActivity(OnboardingAssessmentActivity
                                                    .getIntentForCoachUsers(
                                                            UpdateWorkoutDataActivity.this, gymUser.gender));
                                            // The caller stays open, so no result is set here.
                                            return Observable.just(true);
                                        } else {
                                            CoachDownloader
                                                    .updateCoachAssessmentSettings(gymUserManager, assessmentResponse);
                                        }
                                        // Only the branch that updates the coach settings ends
                                        // here. It opens no screen and sets no result.
                                        return Observable.just(false);
                                    } else {
                                        // start onboarding activity
                                        startActivity(OnboardingOptionsActivity
                                                .newIntentForOnboardingFlow(UpdateWorkoutDataActivity.this));
                                        // tell the caller to finish the main activity
                                        setResult(RESULT_FINISH_MAIN_ACTIVITY);

                                        // Emitting true makes UpdateSubscriber skip opening the
                                        // main activity, even when the force flag is set.
                                        return Observable.just(true);
                                    }
                                }
                            });
                }
            };

}
