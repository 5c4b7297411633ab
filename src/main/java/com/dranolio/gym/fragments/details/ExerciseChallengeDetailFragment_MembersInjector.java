/*
 * Supplies the fragment's dependencies from Dagger providers. The constructor or create stores
 * four providers, and injectMembers fetches a value from each and assigns it, leaving the video
 * manager to the base fragment's injector helper. The two static helpers each set one field for
 * callers that inject fields one at a time.
 */
package com.dranolio.gym.fragments.details;

import dagger.MembersInjector;

import com.dranolio.gym.db.ExerciseChallengeDao;
import com.dranolio.gym.fragments.AbstractVideoEnabledFragment_MembersInjector;
import com.dranolio.gym.util.TranslationManager;
import com.dranolio.gym.util.VideoManager;
import com.dranolio.gym.util.WeightUtils;

import javax.inject.Provider;

public final class ExerciseChallengeDetailFragment_MembersInjector implements MembersInjector<ExerciseChallengeDetailFragment> {

    /**
     * Providers are stored instead of values, so get() is called on every injection; whether it
     * returns the same instance each time depends on how each binding is scoped.
     */
    private final Provider<VideoManager> videoManagerProvider;
    private final Provider<WeightUtils> weightUtilsProvider;
    private final Provider<ExerciseChallengeDao> exerciseChallengeDaoProvider;
    private final Provider<TranslationManager> translationManagerProvider;

    public ExerciseChallengeDetailFragment_MembersInjector(Provider<VideoManager> videoManagerProvider,
            Provider<WeightUtils> weightUtilsProvider, Provider<ExerciseChallengeDao> exerciseChallengeDaoProvider,
            Provider<TranslationManager> translationManagerProvider) {
        this.videoManagerProvider = videoManagerProvider;
        this.weightUtilsProvider = weightUtilsProvider;
        this.exerciseChallengeDaoProvider = exerciseChallengeDaoProvider;
        this.translationManagerProvider = translationManagerProvider;
    }

    public static MembersInjector<ExerciseChallengeDetailFragment> create(Provider<VideoManager> videoManagerProvider,
            Provider<WeightUtils> weightUtilsProvider, Provider<ExerciseChallengeDao> exerciseChallengeDaoProvider,
            Provider<TranslationManager> translationManagerProvider) {
        return new ExerciseChallengeDetailFragment_MembersInjector(videoManagerProvider, weightUtilsProvider,
                exerciseChallengeDaoProvider, translationManagerProvider);
    }

    @Override
    public void injectMembers(ExerciseChallengeDetailFragment instance) {
        // A null target is rejected before any provider is asked for a value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The video manager is assigned through the base fragment injector's static helper rather
        // than directly here.
        AbstractVideoEnabledFragment_MembersInjector
                .injectVideoManager(instance, videoManagerProvider);
        // weightUtils is later passed to the changed-weights dialog by showChangedWeightsDialog.
        instance.weightUtils = weightUtilsProvider.get();
        // onAttach calls load on this DAO, so it must be set before the fragment attaches.
        instance.exerciseChallengeDao = exerciseChallengeDaoProvider.get();
        instance.translationManager = translationManagerProvider.get();
    }

    public static void injectExerciseChallengeDao(ExerciseChallengeDetailFragment instance,
            Provider<ExerciseChallengeDao> exerciseChallengeDaoProvider) {
        instance.exerciseChallengeDao = exerciseChallengeDaoProvider.get();
    }

    public static void injectTranslationManager(ExerciseChallengeDetailFragment instance,
            Provider<TranslationManager> translationManagerProvider) {
        instance.translationManager = translationManagerProvider.get();
    }
}
