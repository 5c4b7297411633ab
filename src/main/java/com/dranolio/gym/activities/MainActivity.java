/*
 * Runs the four-tab home screen: an adapter builds one fragment per tab, and the tab strip and
 * pager listeners keep the tab, page, toolbar title and screen tracking in step. onCreate sends
 * users without credentials to login, syncs the device locale to the profile, and picks the start
 * tab. Until workoutUpdateWasCalled is true, each onResume launches UpdateWorkoutDataActivity for
 * a result. That result sets the flag, rebuilds the pages and opens any first workout passed in.
 * The flag comes from an intent extra, then from saved state, and is saved again so recreation
 * skips the update.
 */
package com.dranolio.gym.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.f2prateek.dart.Dart;
import com.dranolio.core.util.tracking.DranolioTracking;
import com.dranolio.gym.R;
import com.dranolio.gym.assessment.data.AssessmentFirstWorkout;
import com.dranolio.gym.db.BarbellCouplet;
import com.dranolio.gym.db.BarbellCoupletDao;
import com.dranolio.gym.db.BarbellWorkout;
import com.dranolio.gym.db.BarbellWorkoutDao;
import com.dranolio.gym.db.DaoSession;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.CoachSubscriptionPurchaseFragment;
import com.dranolio.gym.fragments.ProfileFragment;
import com.dranolio.gym.fragments.TrainingTypeOverviewFragment;
import com.dranolio.gym.fragments.coach.WeekOverviewFragment;
import com.dranolio.gym.fragments.list.BarbellCoupletListFragment;
import com.dranolio.gym.fragments.list.BarbellWorkoutListFragment;
import com.dranolio.gym.fragments.list.ExerciseChallengeListFragment;
import com.dranolio.gym.fragments.list.MachineWorkoutListFragment;
import com.dranolio.gym.fragments.list.WorkoutOverviewFragment;
import com.dranolio.gym.fragments.movementTraining.MovementTrainingFragment;
import com.dranolio.gym.logging.TriageLogger;
import com.dranolio.gym.network.ErrorDialogAction;
import com.dranolio.gym.network.TranslationsDownloader;
import com.dranolio.gym.network.WorkoutDownloader;
import com.dranolio.gym.network.services.user.dranolio.DranolioUserApi;
import com.dranolio.gym.network.services.user.dranolio.UserProfileResponse;
import com.dranolio.gym.network.services.user.dranolio.UserUpdateParams;
import com.dranolio.gym.network.services.user.gym.GymUserApi;
import com.dranolio.gym.network.services.user.gym.UpdateGymUserAction;
import com.dranolio.gym.network.services.user.gym.UpdateUserWeightsAction;
import com.dranolio.gym.user.DranolioUserObject;
import com.dranolio.gym.views.LockableViewPager;
import com.dranolio.rateapp.RateAppDialog;
import com.dranolio.rateapp.RateAppManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.adapter.rxjava.HttpException;

import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MainActivity extends PurchaseBaseActivity
        implements CoachSubscriptionPurchaseFragment.CoachSubscriptionPurchaseFragmentListener {
    /**
     * Intent key for a Boolean read into workoutUpdateWasCalled. True skips the workout update on
     * resume.
     */
    public static final String EXTRA_WORKOUT_DATA_ALREADY_UPDATED = "extra_update_workouts";
    private static final String EXTRA_START_TAB = "start_tab";
    private static final String EXTRA_FIRST_WORKOUT = "extra_first_workout";
    /**
     * Request code for UpdateWorkoutDataActivity. onActivityResult matches on it to set the update
     * flag and refresh the pages.
     */
    private static final int REQUEST_UPDATE_WORKOUT = 1;

    /**
     * Training categories, each pairing its list fragment class with a section title and the title
     * and message of its short info dialog.
     */
    public enum ExerciseType {

        BARBELL_COUPLETS(BarbellCoupletListFragment.class, R.string.fl_mob_gym_training_types_section_strength_title,
                R.string.fl_mob_gym_training_type_short_info_strength_title, R.string.fl_mob_gym_training_type_short_info_strength_message),
        BARBELL_WORKOUTS(BarbellWorkoutListFragment.class, R.string.fl_mob_gym_training_types_section_conditioning_title,
                R.string.fl_mob_gym_training_type_short_info_conditioning_title, R.string.fl_mob_gym_training_type_short_info_conditioning_message),
        ROWING(MachineWorkoutListFragment.class, R.string.fl_mob_gym_training_types_section_endurance_title,
                R.string.fl_mob_gym_training_type_short_info_endurance_title, R.string.fl_mob_gym_training_type_short_info_endurance_message),
        EXERCISE(ExerciseChallengeListFragment.class, R.string.fl_mob_gym_training_types_section_challenges_title,
                R.string.fl_mob_gym_training_type_short_info_challenges_title, R.string.fl_mob_gym_training_type_short_info_challenges_message);

        private final Class<? extends WorkoutOverviewFragment> mWorkoutListFragmentClass;
        private final int mTitleStringId;
        private final int infoDialogTitle;
        private final int infoDialogText;

        ExerciseType(final Class<? extends WorkoutOverviewFragment> workoutListFragmentClass,
                final int titleStringId, final int infoDialogTitle, final int infoDialogText) {
            mWorkoutListFragmentClass = workoutListFragmentClass;
            mTitleStringId = titleStringId;
            this.infoDialogTitle = infoDialogTitle;
            this.infoDialogText = infoDialogText;
        }

        public Class<? extends WorkoutOverviewFragment> getWorkoutListFragmentClass() {
            return mWorkoutListFragmentClass;
        }

        public int getTitleStringId() {
            return mTitleStringId;
        }

        public int getInfoDialogTitle() {
            return infoDialogTitle;
        }

        public int getInfoDialogText() {
            return infoDialogText;
        }

    }

    /**
     * Tab entries holding a title, an icon and a pager position. Both profile variants share
     * position 3, and only PROFILE_MALE is put in the tab list below.
     */
    public enum TabNavigation {

        MOVEMENT_TRAINING(R.string.movement_training_title, R.drawable.tab_movement_training_icon, 0), TRAINING(
                R.string.training_overview_title, R.drawable.tab_training_icon, 1), COACH(R.string.coach_title, R.drawable.tab_coach_icon, 2),
        PROFILE_MALE(R.string.profile_page_title, R.drawable.tab_profile_male_icon, 3), PROFILE_FEMALE(
                R.string.profile_page_title, R.drawable.tab_profile_female_icon, 3);

        private final int mTitle;
        private final int mIcon;
        private final int mTabPosition;

        TabNavigation(final int title, final int icon, final int tabPosition) {
            mTitle = title;
            mIcon = icon;
            mTabPosition = tabPosition;
        }

        public int getTitle() {
            return mTitle;
        }

        public int getIcon() {
            return mIcon;
        }

        public int getTabPosition() {
            return mTabPosition;
        }
    }

    @Bind(R.id.toolbar) protected Toolbar toolbar;
    @Bind(R.id.tabLayout) protected TabLayout tabLayout;
    @Bind(R.id.viewPager) protected LockableViewPager viewPager;

    /**
     * Kept so onActivityResult can rebuild every page through notifyDataSetChanged.
     */
    private TabViewPager tabViewPager;
    /**
     * Seeded from the intent extra in onCreate, overridden by saved state, and set true once the
     * update activity returns. While it is false, onResume starts the update.
     */
    protected boolean workoutUpdateWasCalled = false;

    protected String locale;
    protected DranolioTracking tracking;
    protected TranslationsDownloader translationsDownloader;
    RateAppManager rateAppManager;
    protected WorkoutDownloader workoutDownloader;
    protected DranolioUserApi dranolioUserApi;
    protected GymUserApi gymUserApi;
    protected TriageLogger triageLogger;

    /**
     * Assessment workout to open after the update returns. openFirstWorkout clears it, so it is
     * opened at most once.
     */
    protected AssessmentFirstWorkout.FirstWorkout firstWorkout;
    protected DaoSession daoSession;

    protected static final String STATE_WORKOUT_DATA_UPDATED = "state_workout_data_updated";

    /**
     * Ordered tab list. Its size sets both the number of tabs added and the adapter's page count,
     * so index i must match page i in TabViewPager.getItem.
     */
    private static List<TabNavigation> sTabNavigationList = new ArrayList<>();

    static {
        sTabNavigationList.add(TabNavigation.MOVEMENT_TRAINING);
        sTabNavigationList.add(TabNavigation.TRAINING);
        sTabNavigationList.add(TabNavigation.COACH);
        sTabNavigationList.add(TabNavigation.PROFILE_MALE);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When launched with this flag, the activity finishes at once, before any injection, view
        // binding or network work.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }

        // Extras are read first so that the saved-state check below overrides the intent value on
        // recreation.
        Dart.inject(this);

        if (savedInstanceState != null) {
            workoutUpdateWasCalled = savedInstanceState.getBoolean(STATE_WORKOUT_DATA_UPDATED);
        }

        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        // Fields such as locale, tracking and the API clients are filled by this call, so nothing
        // above it may use them.
        DIProvider.getDI(getApplicationContext()).inject(this);

        DranolioUserObject user = userObjectStore.getDranolioUser();
        // Without a user, credentials or a refresh token, login is opened and this activity ends
        // before any tab setup.
        if (user == null || userObjectStore.getCredentials() == null
                || userObjectStore.getCredentials().getRefreshToken() == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        triageLogger.setUserId(user.id);
        // When the device locale differs from the stored one, it is pushed to the profile and the
        // returned user replaces the stored user. Only HTTP errors are logged; other failures are
        // dropped. The gym profile is refetched in the same case.
        if (!locale.equals(user.locale)) {
            UserUpdateParams params = new UserUpdateParams();
            params.setUpdateAttribute("locale", locale);
            dranolioUserApi.updateUserProfile(params, null).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).compose(
                    this.<UserProfileResponse>bindToLifecycle()).subscribe(new Action1<UserProfileResponse>() {
                        @Override
                        public void call(UserProfileResponse userProfileResponse) {
                            userObjectStore.updateUserObject(userProfileResponse.user);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(final Throwable throwable) {
                            if (throwable instanceof HttpException) {
                                timber.log.Timber.e(throwable, "Error when updating locale.");
                            }
                        }
                    });
            gymUserApi.getUserProfile(user.id, authManager.getAuthString()).observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
                    .subscribe(new UpdateGymUserAction(gymUserManager), new ErrorDialogAction(this, gson));
        }

        setSupportActionBar(toolbar);

        tabViewPager = new TabViewPager(getSupportFragmentManager());
        viewPager.setAdapter(tabViewPager);
        // Swiping selects the matching tab, which runs onTabSelected and updates the title and
        // tracking. On a tap, setCurrentItem leads here to reselect the already-selected tab,
        // which only reaches the empty onTabReselected.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(final int position) {
                TabLayout.Tab tab = tabLayout.getTabAt(position);
                if (tab != null) {
                    tab.select();
                }
            }

            @Override
            public void onPageScrolled(final int position, final float positionOffset,
                    final int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(final int state) {
                // do nothing
            }
        });
        // Each tab gets a fixed square ImageView with the icon as its background and the title
        // string as its content description.
        for (int i = 0; i < sTabNavigationList.size(); i++) {
            TabNavigation tabIcon = sTabNavigationList.get(i);
            final ImageView tabView = new ImageView(this);
            int size = getResources().getDimensionPixelSize(R.dimen.tabIconSize);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
            tabView.setLayoutParams(layoutParams);
            tabView.setContentDescription(getString(tabIcon.getTitle()));
            tabView.setBackgroundResource(tabIcon.getIcon());

            final TabLayout.Tab tab = tabLayout.newTab().setCustomView(tabView);
            tabLayout.addTab(tab);

        }
        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                int position = tab.getPosition();
                setTitleForPagePosition(position);
                viewPager.setCurrentItem(tab.getPosition(), true);
                // Every tab change also checks whether the rate-app dialog is due.
                if (rateAppManager.shouldShowRateApp()) {
                    RateAppDialog.newInstance().show(getSupportFragmentManager(), null);
                }
            }

            @Override
            public void onTabUnselected(final TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(final TabLayout.Tab tab) {

            }
        });

        boolean firstTimeUser = gymUserManager.isFirstTimeUser();
        // The default start page is the coach tab (2) for first-time or coach users and the
        // training tab (1) otherwise. An EXTRA_START_TAB value overrides it; for example,
        // newIntent with PROFILE_FEMALE gives 3.
        int startPosition = (firstTimeUser || isCoachUser()) ? 2 : 1;
        setTitleForPagePosition(getIntent().getIntExtra(EXTRA_START_TAB, startPosition));
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_START_TAB, startPosition));
    }

    /**
     * Maps a page position to a toolbar title and a tracked screen. The coach page tracks
     * differently for coach and non-coach users, the profile page tracks nothing, and unknown
     * positions fall back to the app name.
     */
    private void setTitleForPagePosition(final int position) {
        int titleRes;
        switch (position) {
            case 0:
                titleRes = R.string.movement_training_title;
                tracking.trackScreen(R.string.screen_movement_teaching_list);
                break;
            case 1:
                titleRes = R.string.training_overview_title;
                tracking.trackScreen(R.string.screen_training_types_list);
                break;
            case 2:
                titleRes = R.string.coach_title;
                if (isCoachUser()) {
                    tracking.trackScreen(R.string.screen_coach_week_overview);
                } else {
                    tracking.trackScreen(R.string.screen_coach_setup_start);
                }
                break;
            case 3:
                titleRes = R.string.profile_page_title;
                break;
            default:
                titleRes = R.string.app_name;
        }
        setActionbarTitle(titleRes);
    }

    private boolean isCoachUser() {
        return gymUserManager.isCoachUser();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Any result for the update request marks the update as done, so onResume will not launch
        // it again. Result code 99 finishes this activity instead of refreshing it.
        if (requestCode == REQUEST_UPDATE_WORKOUT) {
            workoutUpdateWasCalled = true;
            if (resultCode == 99) {
                finish();
            } else {
                // Because getItemPosition returns POSITION_NONE, this recreates every page, so the
                // coach tab can switch between the week overview and the purchase fragment.
                tabViewPager.notifyDataSetChanged();
                openFirstWorkout();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Opens the overview of the assessment's first workout once, when its handle is in the stored
     * catalog.
     */
    private void openFirstWorkout() {
        // Nothing happens when no first workout came in the intent or it has already been opened.
        if (firstWorkout == null) {
            return;
        }
        Intent intent = null;
        // Couplets are found by handle and opened with the assessment reps and the default set
        // count; any other type is looked up as a barbell workout. unique() yields null when no
        // row matches, and then nothing opens.
        if (firstWorkout.getType() == AssessmentFirstWorkout.WorkoutType.BARBELL_COUPLET) {
            BarbellCouplet couplet = daoSession.getBarbellCoupletDao().queryBuilder()
                    .where(BarbellCoupletDao.Properties.Handle.eq(firstWorkout.getName())).unique();
            if (couplet != null) {
                // The cast requires a BARBELL_COUPLET type to be backed by a FirstBarbellCouplet.
                intent = new Intent(this, BarbellCoupletActivity.class)
                        .putExtra(WorkoutActivity.EXTRA_WORKOUT_ID, couplet.getId())
                        .putExtra(BarbellCoupletActivity.EXTRA_COACH_REPS,
                                ((AssessmentFirstWorkout.FirstBarbellCouplet) firstWorkout).getReps())
                        .putExtra(BarbellCoupletActivity.EXTRA_WORK_SETS, AssessmentFirstWorkout.DEFAULT_FIRST_WORKOUT_SETS);
            }
        } else {
            BarbellWorkout workout = daoSession.getBarbellWorkoutDao().queryBuilder()
                    .where(BarbellWorkoutDao.Properties.Handle.eq(firstWorkout.getName())).unique();
            if (workout != null) {
                intent = new Intent(this, BarbellWorkoutActivity.class)
                        .putExtra(WorkoutActivity.EXTRA_WORKOUT_ID, workout.getId());
            }
        }
        // Cleared before starting, whether or not a row was found, so a later update result cannot
        // open it again.
        firstWorkout = null;
        if (intent != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The update is relaunched on every resume until its result arrives. A launch through
        // newIntent passes true and skips it.
        if (!workoutUpdateWasCalled) {
            startActivityForResult(UpdateWorkoutDataActivity.newIntent(this),
                    REQUEST_UPDATE_WORKOUT);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        // User weights are refetched each time the activity starts, independent of the update
        // flag.
        gymUserApi.getWeightsForUser(authManager.getUserId(), authManager.getAuthString()).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io()).subscribe(new UpdateUserWeightsAction(gymUserManager),
                new ErrorDialogAction(this, gson));
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the flag across recreation so that, for example, a rotation does not relaunch the
        // workout update.
        outState.putBoolean(STATE_WORKOUT_DATA_UPDATED, workoutUpdateWasCalled);
    }

    /**
     * Opens the given tab without forcing the workout update.
     */
    public static Intent newIntent(final Context context, final TabNavigation tab) {
        final Intent i = new Intent(context, MainActivity.class);
        i.putExtra(EXTRA_START_TAB, tab.getTabPosition());
        i.putExtra(EXTRA_WORKOUT_DATA_ALREADY_UPDATED, true);
        return i;
    }

    /**
     * Opens the given tab and forces the workout update on the next resume.
     */
    public static Intent newIntentWithUpdate(final Context context, final TabNavigation tab) {
        final Intent i = new Intent(context, MainActivity.class);
        i.putExtra(EXTRA_START_TAB, tab.getTabPosition());
        i.putExtra(EXTRA_WORKOUT_DATA_ALREADY_UPDATED, false);
        return i;
    }

    /**
     * Opens the training tab and forces the update. The first workout opens only after the update
     * result arrives.
     */
    public static Intent newIntentWithFirstWorkout(final Context context, final AssessmentFirstWorkout.FirstWorkout workout) {
        return newIntentWithUpdate(context, TabNavigation.TRAINING)
                .putExtra(EXTRA_FIRST_WORKOUT, workout);
    }

    /**
     * Locks pager swiping while the before/after image is being seeked. The stop callback below
     * unlocks it.
     */
    @Override
    public void onBeforeAfterImageSeekingStarted() {
        viewPager.lock();
    }

    @Override
    public void onBeforeAfterImageSeekingStopped() {
        viewPager.unlock();
    }

    /**
     * State-saving adapter whose pages follow the positions in sTabNavigationList. Positions
     * outside 0 to 3 return null.
     */
    private class TabViewPager extends FragmentStatePagerAdapter {

        public TabViewPager(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(final int position) {
            switch (position) {
            case 0:
                return MovementTrainingFragment.newInstance();
            case 1:
                return TrainingTypeOverviewFragment.newInstance();
            case 2:
                return getCoachFragment();
            case 3:
                return ProfileFragment.newInstance();
            default:
                return null;
            }
        }

        /**
         * Chosen when the page is created, so the coach page changes only after a rebuild such as
         * notifyDataSetChanged.
         */
        private Fragment getCoachFragment() {
            return isCoachUser() ? WeekOverviewFragment.newInstance() : CoachSubscriptionPurchaseFragment
                    .newInstance(false, true);
        }

        @Override
        public int getCount() {
            return sTabNavigationList.size();
        }

        /**
         * POSITION_NONE makes every existing page be dropped and recreated on
         * notifyDataSetChanged.
         */
        @Override
        public int getItemPosition(final Object object) {
            return POSITION_NONE;
        }
    }
}
