package com.dranolio.gym.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.dranolio.core.util.RxSchedulerUtil;
import com.dranolio.gym.R;
import com.dranolio.gym.assessment.network.AssessmentManager;
import com.dranolio.gym.assessment.network.AssessmentResponse;
import com.dranolio.gym.data.goals.SelectionOption;
import com.dranolio.gym.data.goals.TrainingGoals;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.CoachSubscriptionPurchaseFragment;
import com.dranolio.gym.fragments.assessment.TrainingGoal;
import com.dranolio.gym.fragments.onboarding.GenderOptionsOnboardingFragment;
import com.dranolio.gym.fragments.onboarding.GoalOptionsOnboardingFragment;
import com.dranolio.gym.fragments.onboarding.OnboardingOptionsListener;
import com.dranolio.gym.fragments.onboarding.OnboardingOptionsListener.OptionType;
import com.dranolio.gym.fragments.onboarding.SelectBodyPartsFragment;
import com.dranolio.gym.network.services.user.Gender;
import com.dranolio.gym.user.GymUser;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Actions;

/**
 * Onboarding questions, one screen per option type: gender, goals, body parts and, for users
 * without the coach, the coach purchase. Each answer is sent to the assessment as soon as its
 * screen is left; the last screen sends everything once more and hands over to the assessment
 * through the action it passes to {@link #next}.
 *
 * Started for a single option type (from the coach settings), it shows only that screen; the
 * screen itself sets the result (RESULT_GOALS / RESULT_BODY_PARTS with the "bundle" extra) and
 * finishes the activity.
 */
public class OnboardingOptionsActivity extends PurchaseBaseActivity
        implements OnboardingOptionsListener.ContinueListener {

    private static final String EXTRA_SINGLE_OPTION_TYPE = "extra_single_option_type";
    private static final String STATE_CURRENT_OPTION_TYPE = "state_current_option_type";
    private static final String STATE_ANSWERS = "state_answers";

    protected AssessmentManager assessmentManager;

    /**
     * Null in the onboarding flow.
     */
    private OptionType singleOptionType;
    private OptionType currentOptionType;
    /**
     * Latest selection per option type, as reported by optionChosen. Each value is a copy owned
     * here, so a screen re-applying it never sees it change.
     */
    private HashMap<OptionType, HashSet<SelectionOption>> answers = new HashMap<>();

    public static Intent newIntentForOnboardingFlow(Context context) {
        return new Intent(context, OnboardingOptionsActivity.class);
    }

    public static Intent newIntentForSingleOptionType(Context context, OptionType optionType) {
        Intent intent = new Intent(context, OnboardingOptionsActivity.class);
        intent.putExtra(EXTRA_SINGLE_OPTION_TYPE, optionType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The superclass injects through inject(PurchaseBaseActivity), which leaves
        // assessmentManager unset.
        DIProvider.getDI(this).inject(this);
        setContentView(R.layout.activity_workout_detail);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        singleOptionType = (OptionType) getIntent().getSerializableExtra(EXTRA_SINGLE_OPTION_TYPE);

        // The screens need the listener once their views exist (the option screens preselect
        // rows through it), also when the system restores them.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                if (f instanceof OnboardingOptionsListener) {
                    OnboardingOptionsListener optionsScreen = (OnboardingOptionsListener) f;
                    // Taken before registering: a preselection reports its choice at once.
                    Set<SelectionOption> savedAnswer = answers.get(optionsScreen.getOptionType());
                    optionsScreen.registerListener(OnboardingOptionsActivity.this);
                    optionsScreen.applySavedSet(savedAnswer);
                }
            }
        }, false);

        if (savedInstanceState != null) {
            currentOptionType = (OptionType) savedInstanceState.getSerializable(STATE_CURRENT_OPTION_TYPE);
            //noinspection unchecked
            answers = (HashMap<OptionType, HashSet<SelectionOption>>) savedInstanceState.getSerializable(STATE_ANSWERS);
            assessmentManager.restoreState(savedInstanceState);
        } else {
            showOption(singleOptionType != null ? singleOptionType : OptionType.GENDER, 0, 0);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(STATE_CURRENT_OPTION_TYPE, currentOptionType);
        outState.putSerializable(STATE_ANSWERS, answers);
        assessmentManager.saveState(outState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * In the flow, steps back one screen, which shows the answer given there again; from the first
     * screen, and in single-option mode, it leaves.
     */
    @Override
    public void onBackPressed() {
        OptionType previous = singleOptionType == null ? previousOf(currentOptionType) : null;
        if (previous != null) {
            showOption(previous, R.anim.slide_right_in, R.anim.slide_right_out);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void optionChosen(OptionType optionType, Set<SelectionOption> selectionOptions) {
        answers.put(optionType, new HashSet<>(selectionOptions));
    }

    /**
     * Sends the answer of the screen just left, then shows next (or the step after justAnswered
     * when next is null). After the last step the whole update is sent again, onFinished runs and
     * the activity finishes without waiting for the network.
     */
    @Override
    public void next(OptionType justAnswered, OptionType next, Action0 onFinished) {
        sendAnswer(justAnswered);

        if (next == null) {
            next = nextOf(justAnswered);
        }
        if (next != null) {
            showOption(next, R.anim.slide_left_in, R.anim.slide_left_out);
            return;
        }

        // A failed update is dropped here: the answers stay in the manager's pending update, which
        // the assessment sends again at its end.
        assessmentManager.doNextUpdate()
                .onErrorResumeNext(Observable.<AssessmentResponse>empty())
                .compose(RxSchedulerUtil.<AssessmentResponse>applyIoSchedulers())
                .subscribe(Actions.empty());
        onFinished.call();
        finish();
    }

    /**
     * The gender is also stored on the local user at once, since the following screens (goal
     * texts, body images, purchase page) read it from there.
     */
    private void sendAnswer(OptionType optionType) {
        HashSet<SelectionOption> answer = answers.get(optionType);
        if (answer == null || optionType.getBackendKey().isEmpty()) {
            return;
        }

        Map<String, Object> update = new HashMap<>();
        if (optionType == OptionType.GENDER) {
            Gender gender = (Gender) answer.iterator().next();
            update.put(optionType.getBackendKey(), gender.backendValue);

            GymUser user = gymUserManager.getUser();
            if (user != null) {
                user.gender = gender;
                gymUserManager.saveUserObject(user);
            }
        } else {
            // Gson writes the options with their serialized names, e.g. ["lose_weight"].
            update.put(optionType.getBackendKey(), new HashSet<>(answer));
        }
        assessmentManager.addToNextUpdate(update);
    }

    private void showOption(OptionType optionType, int enterAnimation, int exitAnimation) {
        currentOptionType = optionType;
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(enterAnimation, exitAnimation)
                .replace(R.id.content, newOptionFragment(optionType))
                .commit();
    }

    private Fragment newOptionFragment(OptionType optionType) {
        boolean isFromSettingsScreen = singleOptionType != null;
        switch (optionType) {
            case GENDER:
                return GenderOptionsOnboardingFragment.newInstanceForGender();
            case GOALS:
                return GoalOptionsOnboardingFragment.newInstanceForTrainingGoals(isFromSettingsScreen);
            case BODY_PARTS:
                return SelectBodyPartsFragment.newInstance(trainingGoal(), isFromSettingsScreen);
            default:
                HashSet<SelectionOption> goals = answers.get(OptionType.GOALS);
                return CoachSubscriptionPurchaseFragment.newInstance(
                        goals != null && goals.contains(TrainingGoals.LOSE_WEIGHT), false);
        }
    }

    /**
     * From the goals answered in this flow, or else the coach goal stored before (may be null,
     * which only the settings screen accepts).
     */
    private TrainingGoal trainingGoal() {
        HashSet<SelectionOption> goals = answers.get(OptionType.GOALS);
        if (goals == null) {
            return gymUserManager.getCoachGoal();
        }
        SelectionOption[] options = goals.toArray(new SelectionOption[goals.size()]);
        GymUser user = gymUserManager.getUser();
        return TrainingGoals.convertTrainingGoal(options, user != null ? user.gender : null);
    }

    private static OptionType nextOf(OptionType optionType) {
        switch (optionType) {
            case GENDER:
                return OptionType.GOALS;
            case GOALS:
                return OptionType.BODY_PARTS;
            default:
                return null;
        }
    }

    private static OptionType previousOf(OptionType optionType) {
        switch (optionType) {
            case GOALS:
                return OptionType.GENDER;
            case BODY_PARTS:
                return OptionType.GOALS;
            case BUY_COACH:
                return OptionType.BODY_PARTS;
            default:
                return null;
        }
    }
}
