/*
 * Contract between an onboarding option step and its host. The host registers a ContinueListener
 * and may replay a saved selection. It then receives each change and the final hand-off through
 * that listener.
 */
package com.dranolio.gym.fragments.onboarding;

import com.dranolio.gym.data.goals.SelectionOption;
import com.trello.rxlifecycle.FragmentLifecycleProvider;

import java.util.Set;

import rx.functions.Action0;

public interface OnboardingOptionsListener extends FragmentLifecycleProvider {

    void registerListener(ContinueListener listener);

    void unRegisterListener(ContinueListener listener);

    void applySavedSet(Set<SelectionOption> set);

    interface ContinueListener {

        /**
         * justAnswered names the finished step. The base fragment passes null for next and a no-op
         * action for onFinished.
         */
        void next(OptionType justAnswered, OptionType next, Action0 onFinished);
        void optionChosen(OptionType optionType, Set<SelectionOption> selectionOptions);
    }

    OptionType getOptionType();

    enum OptionType {
        GENDER("gender"),
        GOALS("goal_foci"),
        BODY_PARTS("body_parts"),
        BUY_COACH("");

        private final String backendKey;

        OptionType(String stepKey) {
            backendKey = stepKey;
        }

        public String getBackendKey() {
            return backendKey;
        }
    }
}
