/*
 * Runs a multi-step onboarding assessment over an ordered list of screens passed in the launching
 * intent, showing one fragment per screen in a single container. The static factories build that
 * list for coach or free users, and onCreate injects extras and dependencies, restores the
 * position and the AssessmentManager state, then shows the current screen. Fragments report
 * completion through stepFinished, which queues their data on AssessmentManager and advances,
 * while onBackPressed and the back arrow step back. Leaving the step just before the last sends
 * the collected data and refetches the user's weights, and that move happens only while online.
 */
package com.dranolio.gym.assessment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.jakewharton.rxbinding.view.RxView;
import com.dranolio.core.util.RxSchedulerUtil;
import com.dranolio.gym.R;
import com.dranolio.gym.activities.DranolioBaseActivity;
import com.dranolio.gym.assessment.data.AssessmentFirstWorkout;
import com.dranolio.gym.assessment.data.AssessmentScreen;
import com.dranolio.gym.assessment.data.AssessmentStep;
import com.dranolio.gym.assessment.fragments.QuestionListFragment;
import com.dranolio.gym.assessment.fragments.TrainingDaysFragment;
import com.dranolio.gym.assessment.fragments.UserDetailsFragment;
import com.dranolio.gym.assessment.network.AssessmentManager;
import com.dranolio.gym.assessment.network.AssessmentResponse;
import com.dranolio.gym.assessment.views.CoachIconView;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.dialogs.GeneralErrorDialogFragment;
import com.dranolio.gym.network.ConnectionStateManager;
import com.dranolio.gym.network.services.user.Gender;
import com.dranolio.gym.network.services.user.gym.GymUserApi;
import com.dranolio.gym.network.services.user.gym.UpdateUserWeightsAction;
import com.dranolio.gym.network.services.user.gym.WeightResponse;
import com.dranolio.gym.user.AuthManager;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.view.ViewUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;

import static com.dranolio.gym.assessment.data.AssessmentScreen.Type.ANALYZE;
import static com.dranolio.gym.assessment.data.AssessmentScreen.Type.HEIGHT_AND_WEIGHT;
import static com.dranolio.gym.assessment.data.AssessmentScreen.Type.QUESTION;
import static com.dranolio.gym.assessment.data.AssessmentScreen.Type.TRAINING_DAYS;

public class OnboardingAssessmentActivity extends DranolioBaseActivity {

    /**
     * These key values must stay equal to the literal strings read by the extra injector, which
     * does not reference these constants.
     */
    protected static final String EXTRA_SCREENS_LIST = "EXTRA_SCREENS_LIST";
    protected static final String EXTRA_IS_COACH_USER = "EXTRA_IS_COACH_USER";
    protected static final String EXTRA_FIRST_WORKOUT = "EXTRA_FIRST_WORKOUT";
    /**
     * Bundle key under which the current screen index survives recreation.
     */
    protected static final String STATE_CURRENT_POSITION = "STATE_CURRENT_POSITION";

    /**
     * Sizes are in dp. A device whose real screen height is below COACH_ICON_THRESHOLD dp gets the
     * smaller coach icon, and APP_BAR_PADDING is added on top of the icon height for the expanded
     * app bar.
     */
    protected static final int HEIGHT_COACH_ICON_SMALL_DEVICE_IN_DP = 84;
    protected static final int HEIGHT_COACH_ICON_IN_DP = 126;
    protected static final int COACH_ICON_THRESHOLD = 600;
    protected static final int APP_BAR_PADDING = 150;

    @Bind(R.id.app_bar) AppBarLayout appBarLayout;
    @Bind(R.id.toolbar_layout) CollapsingToolbarLayout collapsingToolbarLayout;
    @Bind(R.id.backArrow) ImageView backArrow;
    @Bind(R.id.coachIcon) CoachIconView coachIconView;
    @Bind(R.id.scrollView) NestedScrollView scrollView;
    @Bind(R.id.assessmentSubtitle) TextView assessmentSubtitleView;

    /**
     * Filled by DIProvider injection in onCreate and null before that call.
     */
    AssessmentManager assessmentManager;
    GymUserApi gymUserApi;
    GymUserManager gymUserManager;
    ConnectionStateManager connectionStateManager;
    AuthManager authManager;
    protected Gson gson;

    /**
     * Filled from intent extras by Dart.inject. screensList and isCoachUser are required, and
     * firstWorkout may stay null.
     */
    protected ArrayList<AssessmentScreen> screensList;
    protected boolean isCoachUser;
    protected AssessmentFirstWorkout.FirstWorkout firstWorkout;

    /**
     * Index into screensList of the screen on show, saved and restored under
     * STATE_CURRENT_POSITION.
     */
    protected int currentPosition;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters. Extras and dependencies must be injected before restoreState and
        // screensList are used below, and ButterKnife.bind must follow setContentView so the views
        // exist.
        Dart.inject(this);
        DIProvider.getDI(getApplicationContext()).inject(this);
        setContentView(R.layout.activity_assessment);
        ButterKnife.bind(this);

        // On recreation, the position and the manager's queued data come back from the bundle, and
        // the coach icon progress is brought in line with the restored position.
        if (savedInstanceState != null) {
            currentPosition = savedInstanceState.getInt(STATE_CURRENT_POSITION, 0);
            assessmentManager.restoreState(savedInstanceState);
            updateCoachIconProgress();
        }

        if (isCoachUser) {
            assessmentSubtitleView.setText(R.string.fl_mob_gym_assessment_description);
        } else {
            assessmentSubtitleView.setText(R.string.fl_mob_gym_assessment_description_firstworkout);
        }

        // Real metrics include the system bars. For example, 1920 px at density 3.0 gives 640 dp,
        // which is not below the 600 threshold, so the 126 dp icon is used.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        final float heightInDp = displayMetrics.heightPixels / displayMetrics.density;

        // Waits for the first pre-draw of the scroll view, when layout sizes exist, to size the
        // toolbar once. The always-true callback lets that draw proceed, and first() ends the
        // subscription afterwards.
        RxView.preDraws(scrollView, new Func0<Boolean>() {
            @Override public Boolean call() {
                return true;
            }
        }).first().subscribe(buildSetToolbarHeightAction(heightInDp));

        // The back arrow is hidden on the first screen, where back would leave the activity.
        backArrow.setVisibility(currentPosition == 0 ? View.INVISIBLE : View.VISIBLE);

        // The initial or restored screen is shown without animation, so the isForward flag has no
        // effect here.
        getFragmentTransactionForScreen(screensList.get(currentPosition), false,
                false).commit();
    }

    /**
     * The expanded app bar height is APP_BAR_PADDING plus the icon size, for example 150 + 126 =
     * 276 dp on a tall screen. The collapsing toolbar's minimum height equals the icon size, so
     * collapsing stops at the icon height.
     */
    private Action1<Void> buildSetToolbarHeightAction(final float heightInDp) {
        return new Action1<Void>() {
            @Override public void call(Void v) {
                int coachIconSizeDp = heightInDp < COACH_ICON_THRESHOLD ? HEIGHT_COACH_ICON_SMALL_DEVICE_IN_DP
                        : HEIGHT_COACH_ICON_IN_DP;

                final int coachIconSizePx = ViewUtils.dpToPx(OnboardingAssessmentActivity.this,
                        coachIconSizeDp);
                ViewGroup.LayoutParams appBarLayoutParams = appBarLayout.getLayoutParams();
                appBarLayoutParams.height =
                        ViewUtils.dpToPx(OnboardingAssessmentActivity.this, APP_BAR_PADDING)
                                + coachIconSizePx;

                appBarLayout.setLayoutParams(appBarLayoutParams);
                collapsingToolbarLayout.setMinimumHeight(coachIconSizePx);

                ViewGroup.LayoutParams collapsingToolbarLayoutParams =
                        collapsingToolbarLayout.getLayoutParams();
                collapsingToolbarLayoutParams.height = appBarLayoutParams.height;

                collapsingToolbarLayout.setLayoutParams(collapsingToolbarLayoutParams);

                // Every child of the collapsing toolbar gets the icon height, except the
                // layoutAnchor view, which gets the padding height.
                for (int i = 0; i < collapsingToolbarLayout.getChildCount(); i++) {
                    final View child = collapsingToolbarLayout.getChildAt(i);

                    if (child != null) {
                        ViewGroup.LayoutParams childParams = child.getLayoutParams();
                        childParams.height = child.getId() == R.id.layoutAnchor ? ViewUtils.dpToPx(
                                OnboardingAssessmentActivity.this, APP_BAR_PADDING) : coachIconSizePx;
                        child.setLayoutParams(childParams);
                    }
                }
            }
        };
    }

    /**
     * Saves the position and the manager's pending data so that onCreate can restore both.
     */
    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CURRENT_POSITION, currentPosition);
        assessmentManager.saveState(outState);
    }

    /**
     * Collapses the app bar 1s after resuming while the first screen is shown.
     */
    @Override protected void onPostResume() {
        super.onPostResume();
        if (currentPosition == 0) {
            appBarLayout.postDelayed(new Runnable() {
                @Override public void run() {
                    appBarLayout.setExpanded(false, true);
                }
            }, 1000);
        }
    }

    /**
     * Progress is the current index against the last index. For example, position 2 in a
     * four-screen list gives updateProgress(2, 3).
     */
    private void updateCoachIconProgress() {
        coachIconView.updateProgress(currentPosition, screensList.size() - 1);
    }

    /**
     * Builds the eight-screen coach flow: three questions, with the strength question chosen by
     * gender, then height and weight, training days, two more questions, and ANALYZE last. Any
     * gender other than FEMALE, including null, gets the men's strength question.
     */
    public static Intent getIntentForCoachUsers(Context context, Gender gender) {
        Intent intent = new Intent(context, OnboardingAssessmentActivity.class);

        ArrayList<AssessmentScreen> screens = new ArrayList<>();
        screens.add(AssessmentScreen.create(QUESTION, AssessmentStep.GYM_EXPERIENCE));
        screens.add(AssessmentScreen.create(QUESTION, AssessmentStep.ENDURANCE));

        if (gender == Gender.FEMALE) {
            screens.add(AssessmentScreen.create(QUESTION, AssessmentStep.STRENGTH_WOMEN));
        } else {
            screens.add(AssessmentScreen.create(QUESTION, AssessmentStep.STRENGTH_MEN));
        }

        screens.add(AssessmentScreen.create(HEIGHT_AND_WEIGHT, null));
        screens.add(AssessmentScreen.create(TRAINING_DAYS, null));

        screens.add(AssessmentScreen.create(QUESTION, AssessmentStep.PULL_UPS));
        screens.add(AssessmentScreen.create(QUESTION, AssessmentStep.DIPS));

        screens.add(AssessmentScreen.create(ANALYZE, null));

        intent.putParcelableArrayListExtra(EXTRA_SCREENS_LIST, screens);
        intent.putExtra(EXTRA_IS_COACH_USER, true);

        return intent;
    }

    /**
     * Free users get four screens, the same three questions followed by ANALYZE, and the first
     * workout is passed on for the analyze screen.
     */
    public static Intent getIntentForFreeUsers(Context context, Gender gender,
            AssessmentFirstWorkout.FirstWorkout firstWorkout) {
        Intent intent = new Intent(context, OnboardingAssessmentActivity.class);

        ArrayList<AssessmentScreen> screens = new ArrayList<>();
        screens.add(AssessmentScreen.create(QUESTION, AssessmentStep.GYM_EXPERIENCE));
        screens.add(AssessmentScreen.create(QUESTION, AssessmentStep.ENDURANCE));

        if (gender == Gender.FEMALE) {
            screens.add(AssessmentScreen.create(QUESTION, AssessmentStep.STRENGTH_WOMEN));
        } else {
            screens.add(AssessmentScreen.create(QUESTION, AssessmentStep.STRENGTH_MEN));
        }

        screens.add(AssessmentScreen.create(ANALYZE, null));

        intent.putParcelableArrayListExtra(EXTRA_SCREENS_LIST, screens);
        intent.putExtra(EXTRA_IS_COACH_USER, false);
        intent.putExtra(EXTRA_FIRST_WORKOUT, firstWorkout);

        return intent;
    }

    /**
     * Animated variant, used for moves between screens.
     */
    protected FragmentTransaction getFragmentTransactionForScreen(AssessmentScreen screen,
            boolean isForward) {
        return getFragmentTransactionForScreen(screen, isForward, true);
    }

    protected FragmentTransaction getFragmentTransactionForScreen(AssessmentScreen screen,
            boolean isForward, boolean animated) {
        // ANALYZE turns off nested scrolling and drops the app bar elevation to 0, and every other
        // screen turns both back on. Each call sets both states because the same views stay across
        // all screens.
        if (screen.type() == ANALYZE) {
            scrollView.setNestedScrollingEnabled(false);
            appBarLayout.setTargetElevation(0.0f);
            appBarLayout.invalidate();
        } else {
            scrollView.setNestedScrollingEnabled(true);
            appBarLayout.setTargetElevation(4.0f);
            appBarLayout.invalidate();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (animated) {
            if (isForward) {
                transaction.setCustomAnimations(R.anim.slide_left_in, R.anim.slide_left_out);
            } else {
                transaction.setCustomAnimations(R.anim.slide_right_in, R.anim.slide_right_out);
            }
        }

        // Replace keeps a single fragment in assessmentDetail, tagged per screen. The caller must
        // commit the returned transaction.
        transaction.replace(
                R.id.assessmentDetail,
                getFragmentForFlowScreen(screen),
                createTag(screen));

        return transaction;
    }

    /**
     * Serves both the back arrow and the system back key. It moves one screen back with the
     * right-slide animation and leaves the activity only from the first screen.
     */
    @Override
    @OnClick(R.id.backArrow)
    public void onBackPressed() {
        if (currentPosition > 0) {
            currentPosition--;
            updateScreenToCurrentPosition(false);
            updateCoachIconProgress();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Maps the screen type to a new fragment. QUESTION passes the step, and ANALYZE gets the coach
     * flag and the possibly null first workout.
     */
    @SuppressWarnings("ConstantConditions")
    private Fragment getFragmentForFlowScreen(AssessmentScreen screen) {
        switch (screen.type()) {
            case HEIGHT_AND_WEIGHT:
                return UserDetailsFragment.newInstance();
            case TRAINING_DAYS:
                return TrainingDaysFragment.newInstance();
            case QUESTION:
                return QuestionListFragment.newInstance(screen.assessmentStep());
            case ANALYZE:
                return AnalyzeFragment.newInstance(isCoachUser, firstWorkout);
            default:
                throw new IllegalStateException("Got unknown AssessmentScreen.");
        }
    }

    /**
     * The tag is the type name, or the type and step joined by an underscore, such as
     * QUESTION_ENDURANCE. Locale.US keeps the format independent of the device language.
     */
    private String createTag(AssessmentScreen screen) {
        if (screen.assessmentStep() == null) {
            return screen.type().name();
        }
        return String.format(Locale.US, "%s_%s", screen.type().name(),
                screen.assessmentStep().name());
    }

    /**
     * Called by a screen when it finishes with its answers. The data is queued on
     * AssessmentManager before any navigation or sending happens.
     */
    public void stepFinished(Map<String, Object> partialDataMap) {
        assessmentManager.addToNextUpdate(partialDataMap);
        backArrow.setVisibility(View.VISIBLE);

        // At size - 2 the next screen is ANALYZE, so the queued data is sent first. When offline,
        // the position does not change and an error dialog is shown instead.
        if (currentPosition == screensList.size() - 2) { // the ANALYZE screen is last
            if (connectionStateManager.isOnline()) {
                // A send error is turned into an empty stream, so the weight request never runs.
                // On success, the user's weights are fetched with the schedulers from
                // applyIoSchedulers and passed to UpdateUserWeightsAction, and navigation below
                // does not wait for this chain.
                assessmentManager.doNextUpdate()
                        .onErrorResumeNext(Observable.<AssessmentResponse>empty())
                        .flatMap(new GetWeightsForUserFunc1(gymUserApi, authManager))
                        .compose(RxSchedulerUtil.<WeightResponse>applyIoSchedulers())
                        .subscribe(new UpdateUserWeightsAction(gymUserManager));

                currentPosition++;

                updateScreenToCurrentPosition(true);
                updateCoachIconProgress();
            } else {
                showNoInternetErrorDialog();
            }
        } else {
            currentPosition++;

            updateScreenToCurrentPosition(true);
            updateCoachIconProgress();
        }

        // The app bar collapses after every step, including the offline case.
        appBarLayout.setExpanded(false, true);
    }

    /**
     * Animated replace of the fragment at currentPosition, where isForward picks the left or right
     * slide.
     */
    private void updateScreenToCurrentPosition(boolean isForward) {
        getFragmentTransactionForScreen(screensList.get(currentPosition), isForward).commit();
    }

    private void showNoInternetErrorDialog() {
        GeneralErrorDialogFragment.createGeneralErrorDialog(
                R.string.fl_mob_gym_generic_error_no_internet_dialog_title,
                R.string.fl_mob_gym_generic_error_no_internet_dialog_message)
                .show(getSupportFragmentManager(), "internet error");
    }

    /**
     * Ignores the assessment response and requests the signed-in user's weights with the id and
     * auth string from AuthManager.
     */
    private static class GetWeightsForUserFunc1
            implements Func1<AssessmentResponse, Observable<WeightResponse>> {
        private final GymUserApi gymUserApi;
        private final AuthManager authManager;

        private GetWeightsForUserFunc1(GymUserApi gymUserApi, AuthManager authManager) {
            this.gymUserApi = gymUserApi;
            this.authManager = authManager;
        }

        @Override public Observable<WeightResponse> call(AssessmentResponse o) {
            return gymUserApi.getWeightsForUser(authManager.getUserId(),
                    authManager.getAuthString());
        }
    }
}
