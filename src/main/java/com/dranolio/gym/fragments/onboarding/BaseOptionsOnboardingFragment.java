/*
 * Shows a list of selectable option rows during onboarding, keeps the number of chosen rows
 * between a minimum and a maximum, and hands the chosen set either to a ContinueListener or back
 * to a calling settings screen. onViewCreated must run first: it injects the stores, binds the
 * views, reads the settings flag, and builds one row per adapter item, tagging each row with its
 * SelectionOption. Every click, preselection or saved-set replay goes through onOptionSelected.
 * That method updates selectedOptionsSet, reports it to the listener, switches the ViewSwitcher
 * between its two children, and enables or disables the other rows after the colour animation
 * ends. Subclasses supply the header, the adapter and the tracking event.
 */
package com.dranolio.gym.fragments.onboarding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.f2prateek.dart.Dart;
import com.f2prateek.dart.InjectExtra;
import android.support.annotation.Nullable;
import com.dranolio.gym.R;
import com.dranolio.gym.data.goals.SelectionOption;
import com.dranolio.gym.data.goals.TrainingGoals;
import com.dranolio.gym.di.DIProvider;
import com.dranolio.gym.fragments.DranolioBaseFragment;
import com.dranolio.gym.network.services.user.Gender;
import com.dranolio.gym.user.DranolioUserObject;
import com.dranolio.gym.user.GymUserManager;
import com.dranolio.gym.user.UserObjectStore;
import com.dranolio.gym.util.GaHelper;
import com.dranolio.gym.views.DranolioSansTextView;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;
import rx.functions.Func1;
import rx.Observable;

public abstract class BaseOptionsOnboardingFragment extends DranolioBaseFragment implements OnboardingOptionsListener {

    /**
     * Result code passed to setResult when the fragment finishes back to the settings screen.
     */
    public static final int RESULT_GOALS = 133;
    protected static final String ARG_IS_FROM_SETTINGS_SCREEN = "IS_FROM_SETTINGS_SCREEN";


    protected UserObjectStore userObjectStore;
    protected GymUserManager gymUserManager;

    /**
     * Stays false unless the arguments carry the extra. The gender fragment never sets that
     * argument, so it is always false there.
     */
    @Nullable @InjectExtra(ARG_IS_FROM_SETTINGS_SCREEN) boolean isFromSettingsScreen;

    @Bind(R.id.optionHeaderTitle) DranolioSansTextView goalsHeader;
    @Bind(R.id.optionHeaderSubTitle) TextView goalsSubHeader;
    @Bind(R.id.goalsContainer) LinearLayout goalsContainer;
    @Bind(R.id.viewSwitcher) ViewSwitcher viewSwitcher;
    @Bind(R.id.nextButton) TextView nextButton;
    @Bind(R.id.nextButtonAlt) TextView nextButtonAlt;

    /**
     * Both bounds are copied from the adapter in onViewCreated. Together they gate the next button
     * and the disabling of unselected rows.
     */
    private int minNumberofSelections;
    private int maxNumberOfSelections;
    /**
     * Current selection, matched to rows through each row's tag. proceed replaces it with a fresh
     * set after handing it to the listener.
     */
    private HashSet<SelectionOption> selectedOptionsSet = new HashSet<>();
    private ContinueListener listener;
    private OnboardingOptionsAdapter adapter;
    /**
     * Every option row added to goalsContainer, kept so the rows can be enabled or disabled as a
     * group.
     */
    private Set<View> buttonViews = new HashSet<>();
    private ColorStateList buttonSelectionColorStateList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding_options_selection, container, false);
    }


    @Override
    public void applySavedSet(Set<SelectionOption> set) {
        if (set != null && set.isEmpty() == false) {

            final Iterator<SelectionOption> iterator = set.iterator();

            // selects the saved options one after another, 50 ms apart
            Observable<SelectionOption> observable = Observable.interval(50L, TimeUnit.MILLISECONDS)
                    .map(new Func1<Long, SelectionOption>() {
                        @Override
                        public SelectionOption call(Long aLong) {
                            return iterator.next();
                        }
                    }).take(set.size());
            bindObservable(observable).subscribe(new Action1<SelectionOption>() {
                @Override
                public void call(SelectionOption selectionOption) {
                    // The row is found by its tag, so the rows built in onViewCreated must already
                    // exist. onOptionSelected toggles, so an option that is already selected would
                    // be deselected here.
                    onOptionSelected(goalsContainer.findViewWithTag(selectionOption));
                }
            });
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. Injection supplies userObjectStore and gymUserManager, which are
        // used below. Binding fills the view fields, and Dart reads isFromSettingsScreen before
        // the button text is chosen.
        DIProvider.getDI(getContext()).inject(this);
        ButterKnife.bind(this, view);
        Dart.inject(this, getArguments());

        buttonSelectionColorStateList =
                android.support.v4.content.ContextCompat.getColorStateList(getContext(), R.color.gym_goals_selection_background_colors);

        DranolioUserObject dranolioUser = userObjectStore.getDranolioUser();
        setHeaderForOptionType(dranolioUser);
        // The adapter fixes the rows and the selection bounds. The stored user's gender is passed
        // so a subclass can vary its options.
        adapter = getAdapterForType(gymUserManager.getUser().gender);
        minNumberofSelections = adapter.getMinSelections();
        maxNumberOfSelections = adapter.getMaxSelections();

        // Both buttons get the same label, so whichever child the ViewSwitcher shows reads the
        // same.
        int nextText = isFromSettingsScreen ? R.string.fl_mob_gym_settings_bodyparts_done : R.string.fl_mob_gym_goals_button_next_title;
        nextButton.setText(nextText);
        nextButtonAlt.setText(nextText);

        // Rows are built eagerly into a LinearLayout, one per adapter item. The tag is what links
        // a row back to its option for selection, preselection and the saved-set replay.
        for (int i = 0; i < adapter.getCount(); i++) {
            final View child = adapter.getView(i, null, goalsContainer);
            SelectionOption item = adapter.getItem(i);
            child.setTag(item);
            // RxLifecycle.bindView ends the click subscription when the row is detached, so a
            // removed row no longer feeds onOptionSelected.
            com.jakewharton.rxbinding.view.RxView.clicks(child)
                    .compose(com.trello.rxlifecycle.RxLifecycle.bindView(child))
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object o) {
                            onOptionSelected(child);
                        }
                    });

            goalsContainer.addView(child);
            buttonViews.add(child);
        }
    }

    @OnClick(R.id.nextButton)
    public void proceed() {
        if (isFromSettingsScreen) {
            // Arrays.toString produces a string such as [A, B] from each option's toString.
            // HashSet order is not fixed, so the order in the tracked string can vary.
            String trainingGoalSetString = Arrays.toString(selectedOptionsSet.toArray(new SelectionOption[selectedOptionsSet.size()]));
            GaHelper.trackAssessmentEvent(getActivity(), trackEvent(), trainingGoalSetString);

            Intent intent = new Intent();
            Bundle bundleData = new Bundle();
            bundleData.putSerializable("settingsDetailData", selectedOptionsSet);
            intent.putExtra("bundle", bundleData);
            getActivity().setResult(RESULT_GOALS, intent);
            getActivity().finish();
        }

        else if (listener != null) {
            String trainingGoalSetString = Arrays.toString(selectedOptionsSet.toArray(new SelectionOption[selectedOptionsSet.size()]));
            GaHelper.trackAssessmentEvent(getActivity(), trackEvent(), trainingGoalSetString);

            listener.next(adapter.getType(), null, rx.functions.Actions.empty());
            selectedOptionsSet = new HashSet<>();
        }
    }

    public void onOptionSelected(View optionView) {
        // The row's current selected state decides whether this call adds or removes the option,
        // so each call toggles the row.
        final boolean isSelectedAfterClick = !optionView.isSelected();

        // Deselecting is still allowed at the limit. For example, with max 2 and two options
        // chosen, tapping a third row returns here and nothing changes.
        if (selectedOptionsSet.size() >= maxNumberOfSelections && isSelectedAfterClick) { // max number of options are already selected
            return;
        }

        SelectionOption tag = (SelectionOption) optionView.getTag();
        if (isSelectedAfterClick) {
            selectedOptionsSet.add(tag);
        } else {
            selectedOptionsSet.remove(tag);
        }

        // The listener gets a read-only view of the live set, so clicks made later show through it
        // until proceed swaps in a new set.
        listener.optionChosen(getOptionType(), Collections.unmodifiableSet(selectedOptionsSet));


        // The enable and disable changes are decided now from the updated size, but they run only
        // when the animation ends.
        final HashSet<rx.functions.Action0> rxActions = prepareButtonActions(isSelectedAfterClick);

        // For goals, with min 1 and max 2, sizes 1 and 2 show child 1 and size 0 shows child 0.
        // The displayed-child checks avoid re-setting a child that is already showing.
        boolean enableButton = selectedOptionsSet.size() >= minNumberofSelections &&
                selectedOptionsSet.size() <= maxNumberOfSelections;


        if (enableButton && viewSwitcher.getDisplayedChild() != 1) {
            viewSwitcher.setDisplayedChild(1);
        } else if (!enableButton && viewSwitcher.getDisplayedChild() != 0) {
            viewSwitcher.setDisplayedChild(0);
        }
        // The selected state is updated before the animation starts, so the next toggle reads the
        // new state and stays in step with selectedOptionsSet.
        optionView.setSelected(isSelectedAfterClick);
        Animator animator = animateView(optionView, isSelectedAfterClick, buttonSelectionColorStateList, android.R.attr.state_selected, rxActions);
        animator.start();
    }

    /**
     * Only two boundary moves produce actions. Selecting up to max disables the unselected rows
     * that are still enabled, and deselecting from max down to max-1 re-enables the disabled rows.
     * For example, with max 2, picking the second option disables the rest, and dropping back to
     * one enables them again. With max 1, the other rows lock as soon as one is picked.
     */
    private HashSet<rx.functions.Action0> prepareButtonActions(boolean isSelectedAfterClick) {
        final HashSet<rx.functions.Action0> rxActions = new HashSet<>();

        boolean shouldDisableRemainingButtons = selectedOptionsSet.size() == maxNumberOfSelections && isSelectedAfterClick;
        if (shouldDisableRemainingButtons) {
            disableExtraOptions(rxActions);
        }

        boolean shouldEnableRemainingButtons = selectedOptionsSet.size() == maxNumberOfSelections - 1 && !isSelectedAfterClick;
        if (shouldEnableRemainingButtons) {
            enableExtraOptions(rxActions);
        }
        return rxActions;
    }

    private void enableExtraOptions(HashSet<rx.functions.Action0> rxActions) {
        for (View view : buttonViews) {
            if (!view.isEnabled()) {// only those which are disabled
                rx.functions.Action0 viewAction = getEnableViewAction(view, true);
                rxActions.add(viewAction);
            }
        }
    }

    private void disableExtraOptions(HashSet<rx.functions.Action0> rxActions) {
        for (View view : buttonViews) {
            // Selected rows are skipped so they stay clickable and can be deselected.
            if (!selectedOptionsSet.contains(view.getTag()) && view.isEnabled()) {// only those which are enabled
                rx.functions.Action0 viewAction = getEnableViewAction(view, false);
                rxActions.add(viewAction);
            }
        }
    }

    /**
     * Builds, but does not start, an ARGB animator between the colour list's default colour and
     * its colour for the given state, reversed when deselecting. With a duration of 0 the row
     * jumps straight to the end colour. The end listener then runs the queued enable and disable
     * actions.
     */
    private Animator animateView(final View view, boolean forward,
                                 ColorStateList buttonSelectionColorStateList,
                                 int states, final Collection<rx.functions.Action0> postRunActions) {

        int defColor = buttonSelectionColorStateList.getDefaultColor();
        // If the list defines no colour for the state, the default colour is used and the
        // animation shows no change.
        int selectedColor = buttonSelectionColorStateList.getColorForState(new int[]{states}, defColor);

        ValueAnimator colorAnimation;

        if (forward) {
            colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), defColor, selectedColor);
        } else {
            colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), selectedColor, defColor);
        }
        colorAnimation.setDuration(0);
        colorAnimation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                Integer value = (Integer) animator.getAnimatedValue();
                view.setBackgroundColor(value);
            }
        });
        colorAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // prepare buttons
                for (rx.functions.Action0 postRunAction : postRunActions) {
                    postRunAction.call();
                }
            }
        });
        return colorAnimation;
    }

    @Override
    public void registerListener(ContinueListener listener) {
        this.listener = listener;
        preselectEntries();
    }

    // function to preselect the goals based on data in the usermanager
    private void preselectEntries() {
        for (View view : buttonViews) {
            for (TrainingGoals goals : gymUserManager.getCoachGoalFoci()) {
                if (goals.name().equalsIgnoreCase(view.getTag().toString())) {
                    onOptionSelected(view);
                }
            }
        }
    }

    @Override
    public void unRegisterListener(ContinueListener listener) {
        // The argument is not compared, so any call clears whichever listener is set.
        this.listener = null;
    }

    /**
     * Wrapping the change in an action lets it be queued and run after the animation, not at click
     * time.
     */
    protected rx.functions.Action0 getEnableViewAction(final View view, final boolean enable) {
        return new rx.functions.Action0() {
            @Override
            public void call() {
                view.setEnabled(enable);
            }
        };
    }

    /**
     * Called in onViewCreated after binding, so the header views are already available.
     */
    public abstract void setHeaderForOptionType(DranolioUserObject dranolioUser);

    /**
     * Called once per view creation. The returned adapter's items and bounds define the whole
     * screen.
     */
    public abstract OnboardingOptionsAdapter getAdapterForType(Gender gender);

    public abstract GaHelper.Event trackEvent();

}
